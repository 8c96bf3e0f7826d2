/*
 * Asks the user for one body circumference value in a centered, non-cancellable dialog and passes
 * a checked number to a CircumferenceListener. newInstance stores an index into unitNames in the
 * arguments. initView reads that index back to build the title and to name the measurement in each
 * message. On confirm, the trimmed text must be non-empty, match up to three digits with one
 * optional decimal, and parse to a value above 0 and below 300; only then is onConfirm called and
 * the dialog dismissed. A rejected value shows an error and refills the field with defaultValue,
 * while cancel just dismisses.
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

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecordCircumferenceDialog extends BaseMvpDialogFragment {
    public EditText valueInput;
    public TextView confirmButton;
    public TextView cancelButton;
    public TextView titleView;

    public CircumferenceListener listener;
    /**
     * Prefilled on open and restored after a bad entry; String.valueOf turns 52f into the text
     * 52.0.
     */
    public float defaultValue = 52f;
    public String[] unitNames = new String[]{"胸围", "腰围", "大腿围", "手臂围", "臀围", "小腿围"};
    /**
     * Index into unitNames, so it must lie between 0 and 5; the value 1 holds only until initView
     * reads the arguments.
     */
    public int position = 1;

    public static RecordCircumferenceDialog newInstance(int position ) {
        Bundle args = new Bundle();
        args.putInt("position", position);

        RecordCircumferenceDialog fragment = new RecordCircumferenceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_record_circumference;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // 点击外部不能取消
        dialog.setCanceledOnTouchOutside(false);
        // 返回键也不能取消
        dialog.setCancelable(false);

        valueInput = view.findViewById(R.id.et_value);
        valueInput.setText(String.valueOf(defaultValue));
        // Puts the cursor after the prefilled 52.0, at index 4, so typing continues from the end.
        valueInput.setSelection(valueInput.getText().toString().length());

        confirmButton = view.findViewById(R.id.tv_determine);
        cancelButton = view.findViewById(R.id.tv_cancel);
        titleView = view.findViewById(R.id.tv_title);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // An argument Bundle without the key yields 0, the first name; newInstance always
            // stores the key.
            position = arguments.getInt("position", 0);
            titleView.setText("记录今日" + unitNames[position]);
        }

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
                // Trimming lets input with surrounding spaces, such as " 52 ", pass the pattern.
                String value = valueInput.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    showMessage("请输入您的" + unitNames[position]);
                } else if (isValidNumber(value)) {
                    // Catches this exact text before parsing; other zero spellings such as 0 or
                    // 000.0 fall to the range check below.
                    if(value.equals("0.0")){
                        showInvalidValueError();
                        return;
                    }
                    try {
                        float result = Float.parseFloat(value);
                        // The range is open at both ends: 299.9 passes, while 300 matches the
                        // pattern but is rejected here.
                        if (result <= 0 || result >= 300) {
                            showInvalidValueError();
                            return;
                        }
                        if (listener != null) {
                            listener.onConfirm(position, result);
                        }
                        dismiss();
                    } catch (Exception exception) {
                        showInvalidValueError();
                    }
                } else {
                    showInvalidValueError();
                }
            }
        });
    }

    /**
     * Shows the message and then resets the field, so the user starts again from 52.0 rather than
     * from the rejected text.
     */
    public final void showInvalidValueError() {
        showMessage("数值有误,请重新输入您的" + unitNames[position]);
        valueInput.setText(String.valueOf(defaultValue));
    }

    // 最多三位整数，可带一位小数
    public boolean isValidNumber(String text) {
        // Example: 52 and 52.5 match, while 1.25 and 1234 do not; matches() requires the whole
        // string to fit, and the pattern is compiled on each call.
        Pattern pattern = Pattern.compile("(\\d){1,3}(\\.\\d)?");
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }


    public CircumferenceListener setListener(CircumferenceListener listener) {
        this.listener = listener;
        return listener;
    }

    public interface CircumferenceListener {
        void onConfirm(int position, float value);
    }
}
