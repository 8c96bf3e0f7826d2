/*
 * Shows a dialog that cannot be cancelled, where the user types a sport target and sees it
 * labelled with a unit chosen from the type passed to newInstance. The validated number is handed
 * to a SportTargetListener. newInstance stores the type in the arguments and initView reads it
 * back. The confirm handler then parses, range-checks and converts the input before calling
 * onTargetSet and dismissing. The field target is shared between the confirm handler and
 * showInvalidValueToast, which writes it back into the input after a rejected entry.
 */
package com.example.exerciseui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SportTargetDialog extends BaseMvpDialogFragment {

    private SportTargetListener listener;

    private TextView cancelText;
    private TextView confirmText;
    private TextView unitText;
    private EditText targetInput;

    /**
     * Last accepted target; it starts at 1, so the input first shows "1.0", the String.valueOf of
     * a double.
     */
    private double target = 1;
    // 0: distance (Km), 1: duration (min), 2: calories (Kcal)
    private int targetType = 0;

    /**
     * Puts the target type into the arguments under "sportTargetType"; initView reads that key and
     * uses 0 when it is absent.
     */
    public static SportTargetDialog newInstance(int sportTargetType) {
        Bundle args = new Bundle();
        args.putInt("sportTargetType", sportTargetType);
        SportTargetDialog fragment = new SportTargetDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sport_target;
    }

    @Override
    public void initView(View view) {

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        targetInput = view.findViewById(R.id.et_sport_target);
        cancelText = view.findViewById(R.id.tv_cancel);
        confirmText = view.findViewById(R.id.tv_notarize);
        unitText = view.findViewById(R.id.tv_sport_target_unit);
        targetInput.setText(String.valueOf(target));
        Bundle arguments = getArguments();
        if (arguments != null) {
            targetType = arguments.getInt("sportTargetType", 0);
            // Types other than 0, 1 and 2 leave the unit label as the layout sets it, and
            // validation later treats them like distance and calories.
            switch (targetType) {
                case 0:
                    unitText.setText("Km");
                    break;
                case 1:
                    unitText.setText("min");
                    break;
                case 2:
                    unitText.setText("Kcal");
                    break;
            }
        }

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without a listener the tap is ignored: no validation, no toast and no dismiss,
                // and because the dialog cannot be cancelled only the cancel button then closes
                // it.
                if (listener != null) {
                    String inputString = targetInput.getText().toString().trim();
                    if (TextUtils.isEmpty(inputString)) {
                        showInvalidValueToast();
                        return;
                    }
                    try {
                        // Non-numeric text throws NumberFormatException here and ends in the
                        // catch, which shows the same toast as an empty or out-of-range value.
                        double value = Double.parseDouble(inputString);
                        if (targetType == 1) {
                            // Duration is cut to whole minutes before the range check, so "30.7"
                            // becomes 30 and is stored as 1800, while "0.5" becomes 0 and is
                            // rejected, as is anything above 1439.
                            int temp = (int) value;
                            if (temp == 0 || temp > 1439) {
                                showInvalidValueToast();
                                return;
                            } else {
                                // minutes are passed on as seconds
                                target = temp;
                                target = target * 60;
                            }
                        } else {
                            // Distance and calories keep their fraction and must be non-zero and
                            // at most 9999, so "5.5" is passed on as 5.5.
                            if (value == 0 || value > 9999) {
                                showInvalidValueToast();
                                return;
                            }
                            target = value;
                        }
                        // The listener gets the converted value with the type code the dialog was
                        // opened with, and the dialog dismisses only after a valid value.
                        listener.onTargetSet(target, targetType);
                        dismiss();
                    } catch (Exception e) {
                        showInvalidValueToast();
                    }
                }
            }
        });
    }

    /**
     * Shows the invalid-value toast and writes the last accepted target back into the input,
     * discarding what the user typed.
     */
    private void showInvalidValueToast() {
        Toast toast = Toast.makeText(getContext(), "请输入正确的目标数值", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
        targetInput.setText(String.valueOf(target));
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

    /**
     * Returns the listener it was given rather than the dialog, so calls cannot be chained on the
     * fragment.
     */
    public SportTargetListener setListener(SportTargetListener listener) {
        this.listener = listener;
        return this.listener;
    }

    public interface SportTargetListener {

        void onTargetSet(double target, int targetType);
    }
}
