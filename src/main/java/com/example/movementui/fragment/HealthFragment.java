/*
 * Runs a BMI check and a weight-goal screen. Height in centimetres and weight typed into two
 * fields are turned into a BMI by calculateBmi, mapped to a category 1 to 4 by getBmiCategory, and
 * rendered by showResult, which uses the category as an index into three parallel arrays of
 * suggestions, labels and colours, with index 0 meaning no result. Valid inputs are saved through
 * AppPrefs and restored in initView, and clearing or invalidating an input resets the saved values
 * to zero. Two seek bars hold start and target weights persisted in SportsPrefs, and lazyLoad
 * fills in the last weight update time.
 */
package com.example.movementui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.SportsPrefs;
import com.jalleno.seasons.AppPrefs;
import com.jalleno.seasons.ToastUtils;
import com.example.exerciseui.bean.BmiResultBean;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 健康测试
 */
public class HealthFragment extends BaseMvpFragment {
    private ImageView diaryButton;
    private TextView suggestText;
    private EditText heightInput;
    private EditText weightInput;
    private TextView healthCountText;
    private TextView healthStateText;
    private SeekBar startSeekBar;
    private TextView startKgText;
    private SeekBar targetSeekBar;
    private TextView targetKgText;
    private TextView recordTimeText;
    /**
     * Follows the start seek bar's progress while dragging; it is saved to SportsPrefs only when
     * the drag ends.
     */
    private int startWeight = 0;
    /**
     * Same role for the target seek bar.
     */
    private int targetWeight = 0;


    public static HealthFragment newInstance() {
        Bundle args = new Bundle();
        HealthFragment fragment = new HealthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Indexed by the level from getBmiCategory, 1 to 4, with index 0 shown when there is no valid
     * result; all three arrays must keep five entries in the same order.
     */
    private String[] suggestions = {"/", "您的身体偏瘦，建议平时多吃高脂肪、高热量、高蛋白食物，多一些有氧锻炼如快走、慢跑等以促进饮食，日常饮食中吃清淡少盐食物，适当的补充红肉类，深海鱼类食物，可以补充锌，增强身体机能。", "您的身体很健康，继续保持饮食搭配均衡，保持良好的生活习惯哦~", "您的身体偏重，建议您开始运动，并且结合科学搭配的饮食进行合理的减重", "您的身体超重，建议通过饮食控制和科学运动来改善。避免进食油腻肥厚食物，避免进食油炸烧烤食物。避免进食膨化食品及动物内脏。坚持有氧运动，慢跑，快走，骑车，跳绳，游泳等都是不错的选择。",};
    private String[] stateLabels = {"/", "偏瘦", "正常", "过重", "肥胖",};
    private int[] stateColors = {R.color.color_999999, R.color.color_EA84E6, R.color.color_46D2A1, R.color.color_FFB155, R.color.color_F67B7B,};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    //监听Edittext变化
    private TextWatcher heightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Each watcher is attached only while its field has focus, so setText calls on an
        // unfocused field, such as restoring saved values in initView, do not trigger a
        // calculation.
        @Override
        public void afterTextChanged(Editable editable) {
            //身高、体重输入更改时计算结果
            calculateBmi();
        }
    };
    private TextWatcher weightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            //身高、体重输入更改时计算结果
            calculateBmi();
        }
    };

    @Override
    public void initView(View deckView) {
        diaryButton = deckView.findViewById(R.id.img_weight_diary_in);
        recordTimeText = deckView.findViewById(R.id.tv_record_time);
        diaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the weight diary through showFragment, which depends on the host activity
                // type.
                showFragment(WeightDiaryFragment.newInstance());
            }
        });
        suggestText = deckView.findViewById(R.id.tv_suggest);
        heightInput = deckView.findViewById(R.id.et_height);
        weightInput = deckView.findViewById(R.id.et_weight);
        healthCountText = deckView.findViewById(R.id.tv_health_count);
        healthStateText = deckView.findViewById(R.id.tv_health_state);

        //输入框焦点监听
        heightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View view, boolean b) {
                VdsAgent.onFocusChange(this, view, b);
                // Adding on focus gain and removing on focus loss means only edits made while this
                // field is focused recalculate the BMI.
                if (b) {
                    heightInput.addTextChangedListener(heightWatcher);
                } else {
                    heightInput.removeTextChangedListener(heightWatcher);
                }
            }
        });
        weightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View view, boolean b) {
                VdsAgent.onFocusChange(this, view, b);
                if (b) {
                    weightInput.addTextChangedListener(weightWatcher);
                } else {
                    weightInput.removeTextChangedListener(weightWatcher);
                }
            }
        });
        BmiResultBean bmiResultBean = AppPrefs.getBmiResult();
        // Zero height or weight is what showResult(-1, 0) stores when clearing, so zeros count as
        // no saved result.
        if (null != bmiResultBean && 0.0 < bmiResultBean.getHeight() && 0.0 < bmiResultBean.getWeight()) {
            heightInput.setText(String.valueOf(bmiResultBean.getHeight()));
            weightInput.setText(String.valueOf(bmiResultBean.getWeight()));
            // Height is stored in centimetres: 170 and 65 give 1.7 m, and 65 / 2.89 ≈ 22.5, which
            // is category 2.
            double heightM = bmiResultBean.getHeight() / 100.0;
            double result = bmiResultBean.getWeight() / Math.pow(heightM, 2);
            int level = getBmiCategory(result);
            showResult(result, level);
        } else {
            // -1 marks no result; showResult also forces the level to 0 for it.
            showResult(-1, 0);//显示结果区
        }

        startSeekBar = deckView.findViewById(R.id.seekBar_start);
        startKgText = deckView.findViewById(R.id.tv_start_kg);
        int seekBarStartWeight = SportsPrefs.getSeekbarStartWeight();
        startWeight = seekBarStartWeight;
        // Range 0 to 100; the saved value is applied before the listener is set, so this initial
        // setProgress does not pass through it.
        startSeekBar.setMax(100);
        startSeekBar.setProgress(seekBarStartWeight);
        startKgText.setText(String.valueOf(seekBarStartWeight));
        startSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Fires for every progress change, including programmatic ones, but only the field
                // is updated here.
                startWeight = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                // The value is persisted and the label refreshed only when a drag ends, so the
                // label lags behind while dragging.
                SportsPrefs.setSeekbarStartWeight(startWeight);
                startKgText.setText(String.valueOf(startWeight));
            }
        });

        targetSeekBar = deckView.findViewById(R.id.seekBar_target);
        targetKgText = deckView.findViewById(R.id.tv_target_kg);
        int seekbarTargetWeight = SportsPrefs.getSeekbarTargetWeight();
        targetWeight = seekbarTargetWeight;
        // Same 0 to 100 range and setup order as the start seek bar.
        targetSeekBar.setMax(100);
        targetSeekBar.setProgress(seekbarTargetWeight);
        targetKgText.setText(String.valueOf(seekbarTargetWeight));
        targetSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                targetWeight = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                SportsPrefs.setSeekbarTargetWeight(targetWeight);
                targetKgText.setText(String.valueOf(targetWeight));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View deckView) {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    private void calculateBmi() {
        String ht = heightInput.getText().toString().trim();
        String wt = weightInput.getText().toString().trim();
        // Either field being empty clears the result and the saved BMI through showResult(-1, 0).
        if (TextUtils.isEmpty(ht)) {
            showResult(-1, 0);
            return;
        } else if (TextUtils.isEmpty(wt)) {
            showResult(-1, 0);
            return;
        }

        // A lone dot cannot be parsed as a number; returning here leaves the previous result on
        // screen until more digits are typed.
        if (".".equals(ht) || ".".equals(wt)) return;
        double height = Double.parseDouble(ht);
        double weight = Double.parseDouble(wt);
        // A zero value empties the offending field and clears the result; when that field has
        // focus, emptying it fires its watcher again, which takes the empty-text branch above and
        // calls showResult(-1, 0) a second time.
        if (0 == height) {
            heightInput.setText("");//身高数据异常
            showResult(-1, 0);
            ToastUtils.show("请输入正确的身高");
            return;
        } else if (0 == weight) {
            weightInput.setText("");//体重数据异常
            showResult(-1, 0);
            ToastUtils.show("请输入正确的体重");
            return;
        }
        //保存bmi数据
        AppPrefs.saveBmi(height, weight);

        double heightM = height / 100.0;
        double result = weight / Math.pow(heightM, 2);

        int level = getBmiCategory(result);
        showResult(result, level);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        String lastWeightUpdateTime = SportsPrefs.getLastWeightUpdateTime();
        // Read during lazyLoad rather than in initView, so the label reflects SportsPrefs at the
        // moment the base class triggers lazyLoad, not at view creation.
        recordTimeText.setText(String.format("更新于%s", lastWeightUpdateTime));
    }

    /**
     * 健康测试结果
     */
    private void showResult(double count, int level) {
        // The -1 sentinel wipes any saved BMI by storing zeros, which the restore check in
        // initView treats as absent, and it overrides the level to 0.
        if (count == -1) {
            if (null != AppPrefs.getBmiResult()) {
                AppPrefs.saveBmi(0.0, 0.0);
            }
            level = 0;
        }

        int suggestTextColor = getResources().getColor(stateColors[level]);

        //健康结果
        healthCountText.setText(level == 0 ? stateLabels[level] : String.format("%.1f", count));
        healthStateText.setText(stateLabels[level]);
        suggestText.setText(suggestions[level]);
        healthStateText.setTextColor(suggestTextColor);
    }

    /*将BMI转化成相应的分类*/
    public int getBmiCategory(double bmi) {
        // Below 18.5 gives 1, below 24.0 gives 2, below 28.0 gives 3, anything else returns 4.
        if (18.5 > bmi) {
            return 1;
        }
        // Boundaries fall upward: exactly 18.5 returns 2, exactly 24.0 returns 3 and exactly 28.0
        // returns 4; 0 is never returned, which leaves index 0 to mean no result.
        if (24.0 > bmi) {
            return 2;
        }
        if (28.0 > bmi) {
            return 3;
        }
        return 4;
    }

    /**
     * 切换到指定页面
     */
    public void showFragment(BaseMvpFragment fragment) {
        // Does nothing unless the host activity is a BaseMvpActivity, which performs the actual
        // switch.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity)
            ((BaseMvpActivity) activity).startFragment(this, fragment);
    }
}
