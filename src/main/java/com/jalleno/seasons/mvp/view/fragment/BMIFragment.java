/*
 * Computes and shows a body mass index from a weight, a height in centimetres and a sex code
 * entered on screen, and keeps those inputs in PrefsManager. The two text watchers and the sex
 * dialog callback update the weight, height and sex fields and then call updateBmi. updateBmi
 * saves the inputs and then either shows the incomplete-input prompt or does the following:
 * computes the BMI, records it in today's StepCountBean, picks one of three advice bands and
 * animates the needle through rotateNeedle. loadSavedData restores the stored values on initData
 * and on every lazyLoad, so the fields, inputs and preferences stay in step.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalleno.seasons.KeyboardVisibilityHelper;
import com.jalleno.seasons.PrefsManager;
import com.jalleno.seasons.R;
import com.jalleno.seasons.bean.db.StepCountBean;
import com.jalleno.seasons.mvp.model.StepCountModel;
import com.jalleno.seasons.mvp.view.activity.LittleTigerCountingStepsActivity;
import com.jalleno.seasons.widget.BmiTextView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.text.ParseException;
import java.util.List;
import java.util.Locale;

public class BMIFragment extends BaseMvpFragment {
    //体重
    @BindView(R.id.edt_tz)
    public EditText edtTz;
    //身高
    @BindView(R.id.edt_sg)
    public EditText edtSg;
    //性别
    @BindView(R.id.bmi_sex)
    public TextView bmiSex;
    @BindView(R.id.tv_bmi_tips)
    public TextView tvBmiTips;
    //建议TIPS
    @BindView(R.id.tv_js_tips)
    public TextView tvJsTips;
    //指针
    @BindView(R.id.iv_noddle)
    public ImageView ivNoddle;

    /**
     * Preference keys shared by updateBmi, which writes them, and loadSavedData, which reads them;
     * changing a key leaves values stored under the old one unread.
     */
    public static String WEIGHT_KEY = "TZ_KEY";
    public static String HEIGHT_KEY = "SG_KEY";
    public static String BMI_KEY = "BMI_KEY";
    public static String SEX_KEY = "SEX_KEY";
    /**
     * Zero means missing; updateBmi treats any of the three at or below zero as incomplete input.
     */
    public float weight = 0f;//体重
    public int height = 0;//身高
    /**
     * Only 1 selects the first band set in updateBmi; any other positive value uses the second.
     */
    public int sex = 0;//0未设置，1男，2女
    // 指针旋转动画
    public ValueAnimator rotateAnimator;

    //等级显示
    @BindView(R.id.tv_ps)
    public BmiTextView tvPs;
    @BindView(R.id.tv_zc)
    public BmiTextView tvZc;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.tv_pp)
    public BmiTextView tvPp;

    @BindView(R.id.iv_temp_1)
    public View iv_temp_1;
    @BindView(R.id.iv_temp_2)
    public View iv_temp_2;
    @BindView(R.id.iv_temp_3)
    public View iv_temp_3;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bmi;
    }

    public static BMIFragment newInstance() {

        Bundle args = new Bundle();

        BMIFragment fragment = new BMIFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initData() {
        // Reparses the whole field after every edit; empty text or text Float.parseFloat rejects
        // becomes 0, which updateBmi shows as incomplete.
        edtTz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = edtTz.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    weight = 0;
                } else {
                    try {
                        weight = Float.parseFloat(s);
                    } catch (NumberFormatException e) {
                        weight = 0;
                    }
                }
                updateBmi();
            }
        });
        edtSg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = edtSg.getText().toString();
                // Height is kept as whole centimetres; clearing the field resets it to 0.
                if (TextUtils.isEmpty(s)) {
                    height = 0;
                } else {
                    height = Integer.parseInt(s);
                }
                updateBmi();
            }
        });
        // The hosting activity's static hideKeyboardOnTouch flag is raised while the keyboard is
        // up and lowered when it hides; hiding also drops focus from both inputs.
        KeyboardVisibilityHelper.register(getActivity(), new KeyboardVisibilityHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown(int offset) {
                LittleTigerCountingStepsActivity.hideKeyboardOnTouch = true;//点击空白键盘消失
            }

            @Override
            public void onKeyboardHidden(int offset) {
                edtTz.clearFocus();
                edtSg.clearFocus();
                LittleTigerCountingStepsActivity.hideKeyboardOnTouch = false;//点击空白键盘消失
            }
        });

        // The dialog only reports 1 or 2, so the label needs no unset case here; cancelling leaves
        // sex and the display unchanged.
        bmiSex.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            BMISexSelectDialog sexDialog = BMISexSelectDialog.newInstance();
            sexDialog.setSexListener(i -> {
                sex = i;
                bmiSex.setText(sex == 1 ? "男" : "女");
                updateBmi();
            });
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            sexDialog.show(fragmentManager,"");
            VdsAgent.showDialogFragment(sexDialog, fragmentManager, "");
        });
        // Runs after both watchers are attached, so restoring text into the inputs also fires
        // them.
        loadSavedData(); // 加载保存的数据
    }


    /**
     * Saves the inputs before validating, so a half-filled form is still restored by
     * loadSavedData.
     */
    public final void updateBmi() {
        // 保存当前输入
        PrefsManager.getInstance().put(WEIGHT_KEY,weight);
        PrefsManager.getInstance().put(HEIGHT_KEY,height);
        PrefsManager.getInstance().put(SEX_KEY,sex);
        // Incomplete input resets the needle to 0 degrees. Because setViewsVisible maps true to
        // GONE, the first call hides the band labels and advice, and the second shows the prompt.
        if (height <= 0 || weight <= 0 || sex <= 0) {
            rotateNeedle(0);
            setViewsVisible(true, tvPs, tvPp, tvZc, iv_temp_1,iv_temp_2,iv_temp_3,tvJsTips);
            setViewsVisible(false,tvError);
            tvBmiTips.setText("BMI指数");
            tvError.setText("请完善个人信息后查看BMI指数");
            return;
        }
        // Complete input reverses the branch above: the band labels and advice are shown and
        // tvError is hidden.
        setViewsVisible(false, tvPs, tvPp, tvZc, iv_temp_1,iv_temp_2,iv_temp_3,tvJsTips);
        setViewsVisible(true,  tvError);
        // Example: 170 cm and 50 kg give 1.7 m, 2.89 m² and a BMI of 17.30, displayed as "17.3".
        float meter = height / 100f;
        float bmi = weight / (meter * meter);
        String bmiText = String.format(Locale.getDefault(), "%.1f", bmi);
        tvBmiTips.setText(String.format("BMI指数：%s", bmiText));
        PrefsManager.getInstance().put(BMI_KEY,bmi);
        // Runs on each complete recompute, including every keystroke that leaves the form
        // complete; a ParseException is only printed, so the display still updates.
        try {
            saveStepRecord(bmi, weight, sex);//保存记录
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 关键点：指针角度计算
        float angle;
        int type;
        // For sex 1 the band edges are BMI 20 and 25. Below 20, the advice is the weight for BMI
        // 20 minus (weight + 1): with 2.89 m² and 50 kg, 57.8 - 51 = 6.8 kg. Above 25, it is the
        // weight minus (the weight at BMI 25 + 1).
        if (sex == 1) {
            float ideaWeight25 = 25;
            float ideaWeight18 = 20;
            if (bmi < ideaWeight18) {
                type = 1;
                showAdvice(type, ideaWeight18 * (meter * meter) - (weight+1));
            } else if (bmi > ideaWeight25) {
                type = 2;
                showAdvice(type, weight - (ideaWeight25 * (meter * meter)+1));
            } else {
                type = 3;
                showAdvice(type,0);
            }
            // Maps BMI 0..40 onto -90..90 degrees, so 17.30 gives 17.30 / 40 * 180 - 90 ≈ -12.2;
            // rotateNeedle clamps anything beyond 40.
            angle = (bmi / 40f) * 180 - 90;
        } else {
            // Bands for any sex other than 1: below 18 is type 1 (advice toward BMI 18), above 23
            // is type 2, otherwise type 3.
            float ideaWeight22 = 23;
            float ideaWeight18 = 18;
            if (bmi < ideaWeight18) {
                type = 1;
                // With the same 50 kg and 2.89 m²: 18 * 2.89 - 51 = 1.02, shown as 1.0 kg.
                showAdvice(type, ideaWeight18 * (meter * meter) - (weight+1));
            } else if (bmi > ideaWeight22) {
                type = 2;
                showAdvice(type, weight - (ideaWeight22 * (meter * meter)+1));
            } else {
                type = 3;
                showAdvice(type,0);

            }
            // This scale spans BMI 0..36, so the same 17.30 gives 17.30 / 36 * 180 - 90 ≈ -3.5
            // degrees.
            angle = (bmi / 36f) * 180 - 90;
        }
        rotateNeedle(angle);
    }

    /**
     * Cancelling first keeps two animators from writing the rotation at once. Starting from
     * getRotation() lets an interrupted swing continue from where the needle actually is instead
     * of jumping.
     */
    public final void rotateNeedle(float angle) {
        // 取消正在进行的动画
        cancelRotation();

        float maxAngle = 90;
        float minAngle = -90;

        // 限制角度范围（-90到90）
        if (angle > maxAngle) angle = maxAngle;
        if (angle < minAngle) angle = minAngle;

        float startAngle = ivNoddle.getRotation();


        rotateAnimator = ValueAnimator.ofFloat(startAngle, angle);
        rotateAnimator.setDuration(1000);
        rotateAnimator.addUpdateListener(animation ->
                ivNoddle.setRotation((float) animation.getAnimatedValue())
        );

        rotateAnimator.start();
    }

    /**
     * Does nothing until the first rotateNeedle call, while rotateAnimator is still null.
     */
    public final void cancelRotation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    /**
     * Rereads the stored values each time the base class lazily loads, so the screen reflects the
     * preferences again.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadSavedData(); // 加载保存的数据
    }

    /**
     * Every field is read before any setText, because each setText fires a watcher that reparses
     * its own input and calls updateBmi with the other two fields. The final updateBmi covers the
     * case where nothing was restored. A stored zero leaves that input's current text as is, and
     * weight returns as String.valueOf(float), e.g. 60 becomes "60.0".
     */
    public final void loadSavedData() {
        // 从本地存储加载数据
        weight = PrefsManager.getInstance().get(WEIGHT_KEY, 0f);
        height = PrefsManager.getInstance().get(HEIGHT_KEY, 0);
        sex = PrefsManager.getInstance().get(SEX_KEY, 0);
        if (sex != 0) {
            bmiSex.setText(sex == 1 ? "男" : "女");
        }
        // 根据保存的值更新UI
        if (weight != 0f) {
            edtTz.setText(String.valueOf(weight));
        }
        if (height != 0) {
            edtSg.setText(String.valueOf(height));
        }
        updateBmi();// 根据保存的值更新UI

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelRotation(); // 取消动画
    }

    // 辅助方法：统一显示/隐藏
    public final void setViewsVisible(boolean visible, View... views) {
        int visibility = visible ? View.GONE : View.VISIBLE;
        for (View view : views) {
            view.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(view, visibility);
        }
    }

    // 建议展示
    public final void showAdvice(int type, float valueKg) {
        switch (type) {
            case 1:
                tvPs.setMySelect(true);
                tvPp.setMySelect(false);
                tvZc.setMySelect(false);
                tvJsTips.setText(String.format(Locale.getDefault(), "建议您适当补充营养，增重%.1fKg", valueKg));
                break;
            case 2:
                tvPs.setMySelect(false);
                tvPp.setMySelect(true);
                tvZc.setMySelect(false);
                tvJsTips.setText(String.format(Locale.getDefault(), "建议您控制饮食，增加运动，减重%.1fKg", valueKg));
                break;
            case 3:
                tvPs.setMySelect(false);
                tvPp.setMySelect(false);
                tvZc.setMySelect(true);
                tvJsTips.setText("您的体重非常健康，请继续保持");
        }
    }

    /**
     * Upserts today's StepCountBean. A record found for getTodayDate() is updated through update3;
     * otherwise a new bean is given today's date and saved. Only bmi, weight and sex are written
     * here.
     */
    public final void saveStepRecord(float bmi, float weight, int sex) throws ParseException {
        boolean isNeedInsert=false;
        String todayDate = StepCountModel.getInstance(getContext()).getTodayDate();
        StepCountBean bean=StepCountModel.getInstance(getActivity()).queryByDate(todayDate);
        if(bean==null){
            isNeedInsert=true;
            bean=new StepCountBean();
        }
        bean.setBmi(bmi);
        bean.setWeight(weight);
        bean.setSex(sex);
        if(!isNeedInsert){
            StepCountModel.getInstance(getContext()).update3(bean);
        }else{
            bean.setDate(StepCountModel.getInstance(getContext()).getTodayDate());
            StepCountModel.getInstance(getContext()).save(bean);
        }
    }
}
