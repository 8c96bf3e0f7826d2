/*
 * Shows a centered confirmation dialog with a tip text and two buttons, quit and continue, whose
 * results go to a QuitListener. initView copies tip into tv_quit_tip once, so setTip has to be
 * called before the view is created. Each button calls its listener method and then dismisses.
 * Neither the back key nor an outside touch closes the dialog, so without a listener it cannot be
 * left through its buttons.
 */
package com.example.exerciseui.dialog;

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

public class QuitDialog extends BaseMvpDialogFragment  {

    public TextView tipView;
    public TextView quitButton;
    public TextView continueButton;
    public QuitListener listener;
    /**
     * Defaults to empty, so if setTip is never called the tip view shows no text rather than
     * receiving null.
     */
    public String tip = "";

    public static QuitDialog newInstance(){
        Bundle args = new Bundle();
        QuitDialog fragment = new QuitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // With both turned off, the dialog closes only through the quit or continue buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        tipView = view.findViewById(R.id.tv_quit_tip);
        quitButton = view.findViewById(R.id.tv_quit);
        continueButton = view.findViewById(R.id.tv_continue);
        // The tip is read here only once. Later changes to the field do not reach the view.
        tipView.setText(tip);
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The dialog is dismissed only after the listener has been notified. With no
                // listener, the button leaves the dialog open.
                if (listener != null) {
                    listener.onQuit();
                    dismiss();
                }
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Same rule as quit: continue notifies the listener and then closes, or does
                // nothing when the listener is null.
                if (listener != null) {
                    listener.onContinue();
                    dismiss();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quit;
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
     * 退出界面监听
     */
    public interface QuitListener {

        void onQuit();

        void onContinue();
    }

    /**
     * Returns the same listener it stores. It must be set before a button press for either button
     * to close the dialog.
     */
    public QuitListener setListener(QuitListener listener) {
        this.listener = listener;
        return listener;
    }

    /**
     * Only updates the field. After initView has run, the text on screen stays as it was.
     */
    public void setTip(String tip) {
        this.tip = tip;
    }
}
