/*
 * Shows a centered, non-cancellable prompt with a message and a continue and an end button, whose
 * labels switch between two text pairs by quitMode. Callers create it through newInstance, then
 * call setTipMessage, setQuitMode and setListener before it is shown, because initView reads the
 * message and the mode once when it builds the view. A click notifies the TimeTipListener, clears
 * quitMode and dismisses the dialog; with no listener set a click has no effect.
 */
package com.example.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

public class MotionTimeTipDialog extends BaseMvpDialogFragment {
    public TextView titleView;
    public TextView continueButton;
    public TextView endButton;

    public String tipMessage = "";
    public TimeTipListener listener;
    /**
     * Chooses the button labels in initView: true gives 继续/退出, false gives 继续运动/结束运动. Cleared
     * again after either button fires.
     */
    public boolean quitMode = false;

    /**
     * Attaches an empty argument Bundle; every setting travels through the public fields and
     * setters instead.
     */
    public static MotionTimeTipDialog newInstance() {
        Bundle args = new Bundle();
        MotionTimeTipDialog fragment = new MotionTimeTipDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_motion_time_tip;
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

        titleView = view.findViewById(R.id.tv_title);
        continueButton = view.findViewById(R.id.tv_continue_sports);
        endButton = view.findViewById(R.id.tv_end_movement);

        titleView.setText(tipMessage);
        // Example: setQuitMode(true) before showing gives the labels 继续 and 退出; changing the mode
        // after this point leaves the labels as they are.
        if (quitMode) {
            continueButton.setText("继续");
            endButton.setText("退出");
        } else {
            continueButton.setText("继续运动");
            endButton.setText("结束运动");
        }
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onContinue();
                    // Resetting the mode means a later showing of this same instance uses the
                    // default labels unless setQuitMode is called again.
                    quitMode = false;
                    dismiss();
                }
            }
        });
        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onEnd();
                    quitMode = false;
                    dismiss();
                }
            }
        });
    }

    public void setQuitMode(boolean quitMode) {
        this.quitMode = quitMode;
    }


    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    /**
     * Returns the listener it was given rather than the dialog, so calls cannot be chained across
     * the setters.
     */
    public TimeTipListener setListener(TimeTipListener listener) {
        this.listener = listener;
        return listener;
    }

    public interface TimeTipListener {
        void onContinue();

        void onEnd();
    }
}
