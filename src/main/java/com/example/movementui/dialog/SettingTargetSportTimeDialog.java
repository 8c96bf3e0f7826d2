/*
 * Shows a centered dialog that the user cannot cancel, for entering a target sport time as an
 * integer that is passed to a TargetTimeListener. initView sizes the window, fills the input with
 * the current targetTime and wires the back and confirm buttons. On confirm with a listener set,
 * the text is trimmed and parsed; a nonzero value below 99999 is stored in targetTime and sent to
 * the listener, and the dialog closes. Empty, unparsable or out-of-range input shows a toast,
 * restores the last accepted value and keeps the dialog open. With no listener set, confirm skips
 * all checks and just closes.
 */
package com.example.movementui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SettingTargetSportTimeDialog extends BaseMvpDialogFragment {


    public ImageView backButton;
    public EditText targetTimeInput;
    public TextView notarizeButton;
    public TargetTimeListener listener;
    /**
     * Starts at 1. It is the value shown in the input and restored after a rejection, and it
     * changes only when a confirm passes the range check.
     */
    public int targetTime = 1;

    // 创建 Bundle 来传递数据
    public static SettingTargetSportTimeDialog newInstance() {
        // 创建 Bundle
        Bundle bundle = new Bundle();
        // 创建 SettingTargetSportTimeDialog 对象
        SettingTargetSportTimeDialog customDialog = new SettingTargetSportTimeDialog();
        // 设置 Arguments，启动器传递数据
        customDialog.setArguments(bundle);
        return customDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_setting_target_sport_time;
    }

    @Override
    public void initView(View rootView) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        backButton = rootView.findViewById(R.id.img_back);
        targetTimeInput = rootView.findViewById(R.id.et_target_time);
        notarizeButton = rootView.findViewById(R.id.tv_notarize);


        // 设置目标时长的初始值
        targetTimeInput.setText(String.valueOf(targetTime));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        notarizeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Validation runs only when a listener exists; otherwise the code falls straight
                // through to dismiss.
                if (listener != null) {
                    String input = targetTimeInput.getText().toString().trim();
                    if (TextUtils.isEmpty(input)) {
                        showTimeErrorAndReset();
                        return;
                    }
                    try {
                        // Non-numeric text such as "abc", or a number too big for an int such as
                        // "99999999999", throws here and ends in the catch below.
                        int targetTime = Integer.parseInt(input);
                        // Accepts any nonzero value below 99999. For example, 30 is stored and
                        // passed on, while 0 and 99999 are rejected.
                        if (targetTime != 0 && targetTime < 99999) {
                            // The local variable shadows the field, so the qualified name is
                            // needed to update the field itself.
                            SettingTargetSportTimeDialog.this.targetTime = targetTime;
                            listener.onTargetTimeConfirmed(SettingTargetSportTimeDialog.this.targetTime);
                        } else {
                            showTimeErrorAndReset();
                            return;
                        }
                    } catch (Exception e) {
                        showTimeErrorAndReset();
                        return;
                    }
                }
                // Reached only when the listener is null or a value was accepted; every rejection
                // path returns before this line.
                dismiss();
            }
        });
    }



    /**
     * Restores the last accepted value. If 30 was accepted earlier and the user then types 0, the
     * field shows 30 again.
     */
    public final void showTimeErrorAndReset() {
        Toast toast = Toast.makeText(getContext(), "请输入正确目标时间", Toast.LENGTH_SHORT);
        toast.show();
        // Reports the toast to the GrowingIO analytics agent after showing it.
        VdsAgent.showToast(toast);
        targetTimeInput.setText(String.valueOf(targetTime));
    }

    @Override
    public void initPresenters(List<BasePresenter> mPresenters) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View rootView) {

    }

    // 定义回调接口
    public interface TargetTimeListener {
        void onTargetTimeConfirmed(int targetTime);
    }

    // 设置监听器
    public TargetTimeListener setListener(TargetTimeListener listener) {
        // Stores the listener and returns the same object, not the dialog.
        this.listener = listener;
        return listener;
    }
}
