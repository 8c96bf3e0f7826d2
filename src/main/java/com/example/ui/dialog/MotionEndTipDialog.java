/*
 * Shows a centered, non-cancellable tip with quit and continue buttons and reports the user's
 * choice to a caller-supplied EndTipListener. Callers set tipMessage and listener before the view
 * is built. initView copies the message into the text view once, while the click handlers read
 * listener on each click. Each button calls its listener method and then dismisses the dialog;
 * while listener is null a click does nothing and the dialog stays open.
 */
package com.example.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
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

public class MotionEndTipDialog extends BaseMvpDialogFragment {
    public TextView tipView;
    public TextView quitButton;
    public TextView continueButton;

    /**
     * Read only in initView, so changing it after the view is built does not update the shown
     * text.
     */
    public String tipMessage = "";
    public EndTipListener listener;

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

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A transparent background, zero decor padding and a MATCH_PARENT width let the layout's
        // own drawables span the screen width, while the height wraps the content and the window
        // sits centered.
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

        tipView = view.findViewById(R.id.tv_quit_tip);
        quitButton = view.findViewById(R.id.tv_quit);
        continueButton = view.findViewById(R.id.tv_continue);

        tipView.setText(tipMessage);
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Dismissal sits inside the null check, so the dialog stays open until a listener
                // exists to receive the choice.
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
                if (listener != null) {
                    listener.onContinue();
                    dismiss();
                }
            }
        });
    }


    /**
     * Each method is called just before the dialog dismisses itself.
     */
    public interface EndTipListener {
        void onQuit();

        void onContinue();
    }
}
