/*
 * Computes body mass index from a height in centimetres and a weight in kilograms typed into two
 * fields, and shows the value with a colored category label. Text watchers, attached only to the
 * focused field, call calculateBmi on each edit. That method validates both fields, saves the pair
 * through AppPrefs, and passes the BMI and its category from getBmiCategory to updateResult. On
 * start, initView restores a saved pair and shows its result without saving again, while
 * updateResult with -1 means no result: it shows the placeholder and overwrites any saved pair
 * with zeros.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalleno.seasons.AppPrefs;
import com.jalleno.seasons.ToastUtils;
import com.example.exerciseui.bean.BmiResultBean;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

import java.util.List;

public class CrazyBmiFragment extends BaseMvpFragment {

    public EditText heightInput, weightInput;
    public TextView healthCountView, healthStateView;

    /**
     * Both watchers act only after the edit is applied, so calculateBmi reads the fields' new
     * text.
     */
    public TextWatcher heightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            calculateBmi();
        }
    };

    public TextWatcher weightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            calculateBmi();
        }
    };

    /**
     * Index 0 is the placeholder shown when there is no result; indexes 1 to 4 are underweight,
     * normal, overweight and obese, matching the values getBmiCategory returns.
     */
    public String stateLabels[] = new String[]{
            "/",
            "偏瘦",
            "正常",
            "过重",
            "肥胖"
    };

    /**
     * Parallel to stateLabels: the color at the same index tints both the number and the label.
     */
    public int stateColors[] = new int[]{
            R.color.color_999999,
            R.color.color_EA84E6,
            R.color.color_67D372,
            R.color.color_FFB155,
            R.color.color_F67B7B
    };

    public static CrazyBmiFragment newInstance() {
        Bundle args = new Bundle();
        CrazyBmiFragment fragment = new CrazyBmiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.v_status)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // When the soft keyboard closes, focus is requested for the fragment's
                        // root view, which can take focus off an input and so detach its watcher.
                        if (!isPopup && getView() != null) {
                            getView().requestFocus();
                        }
                    }
                })
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crazy_bmo_layout_bmi;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        heightInput = view.findViewById(R.id.et_height);
        weightInput = view.findViewById(R.id.et_weight);
        healthCountView = view.findViewById(R.id.tv_health_count);
        healthStateView = view.findViewById(R.id.tv_health_state);

        // Watch text changes only while the field has focus
        heightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // Because the watcher is added only on focus, the setText calls that restore saved
                // values in initView do not run calculateBmi or save again, as long as neither
                // field has focus at that moment.
                if (hasFocus) {
                    heightInput.addTextChangedListener(heightWatcher);
                } else {
                    heightInput.removeTextChangedListener(heightWatcher);
                }
            }
        });

        weightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    weightInput.addTextChangedListener(weightWatcher);
                } else {
                    weightInput.removeTextChangedListener(weightWatcher);
                }
            }
        });

        BmiResultBean bmiResultBean = AppPrefs.getBmiResult();
        if (null != bmiResultBean) {
            // Both saved values must be positive; a stored pair of zeros, written by updateResult
            // after invalid input, falls through to the empty result below.
            if (0 < bmiResultBean.getHeight() && 0 < bmiResultBean.getWeight()) {
                heightInput.setText(String.valueOf(bmiResultBean.getHeight()));
                weightInput.setText(String.valueOf(bmiResultBean.getWeight()));

                double height = bmiResultBean.getHeight();
                double weight = bmiResultBean.getWeight();
                // Height is in centimetres, so dividing by 100 gives metres; for example 170 cm
                // and 65 kg give 2.89 and 65 / 2.89 ≈ 22.49, shown as 22.5 in the normal color.
                double heightCount = Math.pow(height / 100, 2);

                //根据公式：体质量（kg）÷身高^2（m）-->BMI指数
                double bmiCount = weight / heightCount;

                //BMI指数（体质量指数）理想范围：18.5~23.9
                updateResult(bmiCount, getBmiCategory(bmiCount));
                // Returning here skips the reset below, which would otherwise overwrite the saved
                // pair with zeros.
                return;
            }
        }

        // Reached with no saved record or a non-positive value; if a record exists it is rewritten
        // as zeros.
        updateResult(-1, 0);
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initPresenters(List<BasePresenter> basePresenters) {

    }

    /**
     * Any empty or unparsable field, such as a lone ".", shows the placeholder and clears the
     * saved pair instead of keeping the last valid result.
     */
    public final void calculateBmi() {
        String strHeight = heightInput.getText().toString().trim();
        String strWeight = weightInput.getText().toString().trim();
        if (TextUtils.isEmpty(strHeight)) {
            updateResult(-1, 0);
            return;
        }

        if (TextUtils.isEmpty(strWeight)) {
            updateResult(-1, 0);
            return;
        }

        double height, weight;
        try {
            height = Double.parseDouble(strHeight);
            weight = Double.parseDouble(strWeight);
        } catch (NumberFormatException e) {
            updateResult(-1, 0);
            return;
        }
        if (0 == height) {
            // While this field has focus its watcher is attached, so clearing it calls
            // calculateBmi again, which takes the empty-height branch; the outer call then
            // continues to the reset and the toast.
            heightInput.setText("");
            updateResult(-1, 0);
            ToastUtils.show("请输入正确的身高");
            return;
        }

        if (0 == weight) {
            weightInput.setText("");
            updateResult(-1, 0);
            ToastUtils.show("请输入正确的体重");
            return;
        }

        //保存数据进缓存系统
        AppPrefs.saveBmi(height, weight);

        double heightCount = Math.pow(height / 100, 2);

        //根据公式：体质量（kg）÷身高^2（m）-->BMI指数
        double bmiCount = weight / heightCount;

        updateResult(bmiCount, getBmiCategory(bmiCount));
    }

    /**
     * BMI指数（体质量指数）理想范围：18.5~23.9。
     * 1.偏瘦 2.正常 3.过重 4.肥胖
     */
    public int getBmiCategory(double bmiCount) {
        // Boundaries are half-open: 18.5 falls in category 2, 24 in 3 and 28 in 4; for example
        // 27.99 returns 3 even though it is displayed as 28.0.
        if (18.5 > bmiCount) { //18.4
            return 1;
        } else if (18.5 <= bmiCount && 24 > bmiCount) { //18.5~23.9
            return 2;
        } else if (24 <= bmiCount && 28 > bmiCount) { //24~27.9
            return 3;
        } else {
            return 4;
        }
    }

    /**
     * 当前计算结果
     */
    public final void updateResult(double bmiCount, int stateIdx) {
        // -1 is the no-result marker: the category is forced to 0 and any saved record is
        // overwritten with zeros, so the next start shows the placeholder as well.
        if (-1 == bmiCount) {
            stateIdx = 0;
            if (null != AppPrefs.getBmiResult()) {
                AppPrefs.saveBmi(0, 0);
            }
        }

        // getColor turns the color resource id into the color value that setTextColor needs.
        int colorId = getResources().getColor(stateColors[stateIdx]);

        // With category 0 both views show the placeholder label; otherwise the BMI is formatted to
        // one decimal, so 22.491 becomes 22.5.
        String countStr = 0 == stateIdx ? stateLabels[stateIdx] : String.format("%.1f", bmiCount);

        healthCountView.setText(countStr);

        healthStateView.setText(stateLabels[stateIdx]);
        healthCountView.setTextColor(colorId);
        healthStateView.setTextColor(colorId);
    }
}
