/*
 * Shows a centered dialog that the user cannot cancel, offering to continue or to end the current
 * exercise session. initView sizes the window and wires both buttons. Continue only closes the
 * dialog. End calls the EndMovementListener and then closes it. If no listener was set through
 * setListener, the end button does nothing and the dialog stays open, so a caller must set it
 * before showing the dialog.
 */
package com.example.movementui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * @desc 运动时间不足弹窗
 */
public class InsufficientExerciseTimeDialog extends BaseMvpDialogFragment {

    public TextView continueButton;
    public TextView endMovementButton;
    public EndMovementListener listener;

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A ColorDrawable of 0 is transparent, leaving only the layout's background visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        View decorView = window.getDecorView();
        // Clearing the decor padding and using MATCH_PARENT width lets the content stretch edge to
        // edge.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        // Outside taps and the back key cannot close it; the user has to choose one of the two
        // buttons.
        dialog.setCancelable(false);

        continueButton = view.findViewById(R.id.tv_continue_sports);
        endMovementButton = view.findViewById(R.id.tv_end_movement);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Sends the click to the GrowingIO analytics agent before the dialog reacts.
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        endMovementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Both the callback and the dismiss sit inside this check. With a null listener
                // the tap has no effect and the dialog stays on screen.
                if (listener != null) {
                    // The listener runs first, and the dialog closes only if it returns without
                    // throwing.
                    listener.onEndMovement();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initPresenters(List<BasePresenter> mPresenters) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_insufficient_exercise;
    }
    // 定义回调接口
    public interface EndMovementListener {
        void onEndMovement();
    }

    // 设置监听器
    public EndMovementListener setListener(EndMovementListener listener) {
        // Returns the listener it stored, not the dialog.
        return this.listener = listener;
    }

}
