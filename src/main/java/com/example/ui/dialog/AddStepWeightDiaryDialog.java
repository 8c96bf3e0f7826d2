/*
 * A centered, non-cancelable dialog that asks for a body weight, prefilled with a default, and
 * hands a parsed float to a registered listener. The confirm handler checks the trimmed text in
 * stages. Empty input only shows a prompt. A failed pattern check, a literal "0.0" or an
 * out-of-range number each go to resetWeight, which shows an error and restores the default. Only
 * text that passes every check reaches the listener, after which the dialog dismisses itself.
 * Cancel dismisses without notifying anyone.
 */
package com.example.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalleno.seasons.Logger;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * 修改体重 新增weight 体重信息 dialog
 * */
public class AddStepWeightDiaryDialog extends BaseMvpDialogFragment {

    /**
     * Assigned in initView, so this is null until the dialog's view has been set up.
     */
    public EditText weightEditText;
    public TextView confirmButton;



    public TextView cancelButton;
    /**
     * Attaches an empty Bundle, so getArguments returns non-null even though no options are
     * stored.
     */
    public static AddStepWeightDiaryDialog newInstance() {
        Bundle bundle = new Bundle();
        AddStepWeightDiaryDialog  fragment = new AddStepWeightDiaryDialog();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_step_weight_diary;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    /**
     * Used both as the initial text and as the value resetWeight restores, so changing it before
     * initView changes both; String.valueOf(52.0f) shows as "52.0".
     */
    public float defaultWeight = 52.0f;
    /**
     * matches() requires the whole string to fit: one to three digits, optionally a dot and
     * exactly one digit. "52" and "52.5" pass, while "52.55", ".5", "1000" and "-3" fail. "0" and
     * "0.0" also pass, so zero has to be rejected by the caller.
     */
    public boolean isValidWeight(String weightStr) {
        //0-999.9
        Pattern pattern = Pattern.compile("(\\d){1,3}(\\.\\d)?");
        Matcher matcher = pattern.matcher(weightStr);
        return matcher.matches();
    }

    @Override
    public void initListener(View view) {

    }
    public interface WeightInputListener {
        void onWeightConfirmed(float weight);
    }

    /**
     * Optional; when null, a valid confirm still dismisses the dialog without reporting the value.
     * setListener returns its argument.
     */
    public WeightInputListener listener;

    public WeightInputListener setListener(WeightInputListener listener) {
        this.listener = listener;
        return listener;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View parentView) {
        // getDialog must be non-null here, so this setup only works when the fragment is shown as
        // a dialog.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // Outside touches and the back key do not close the dialog, so the two buttons are the
        // only exits.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        weightEditText = (EditText) parentView.findViewById(R.id.et_weight_value);

        weightEditText.setText(String.valueOf(defaultWeight));
        // Places the cursor after the prefilled text.
        weightEditText.setSelection(weightEditText.getText().toString().length());
        confirmButton =(TextView)  parentView.findViewById(R.id.tv_determine);
        cancelButton =(TextView)  parentView.findViewById(R.id.tv_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String w = weightEditText.getText().toString().trim();
                // Whitespace-only input becomes empty after trim; only a message is shown, the
                // text is not reset and the dialog stays open.
                if (TextUtils.isEmpty(w)){
                    showMessage("请输入您的体重");
                }else {
                    if (!isValidWeight(w)) {
                        resetWeight();
                        return;
                    }
                    // "0.0" passes the pattern; this check and the weight <= 0 test below both
                    // send zero to resetWeight.
                    if (w.equals("0.0")){
                        resetWeight();
                        return;
                    }
                    try {
                        float weight = Float.parseFloat(w);
                        // The pattern allows up to 999.9, but this test also rejects 999 and
                        // above, so accepted values lie strictly between 0 and 999: "998.9" is
                        // accepted and "999.0" is reset.
                        if (weight <= 0 || weight >= 999) {
                            resetWeight();
                            return;
                        }
                        if (listener != null) {
                            listener.onWeightConfirmed(weight);
                        }
                        dismiss();
                    } catch (Exception e) {
                        Logger.log("AddStepWeightDiaryDialog ---input","体重输入值转换异常 Exception");
                        resetWeight();
                    }
                }
            }
        });
    }


    /**
     * Shows the error and restores the default text; unlike initView it does not move the cursor
     * to the end.
     */
    public final void resetWeight(){
        showMessage("数值有误,请重新输入您的体重");
        weightEditText.setText(String.valueOf(defaultWeight));
        //体重初始默认值输入
    }


}
