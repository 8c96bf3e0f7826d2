/*
 * Shows a centered, full-width dialog from dialog_acceptable_intake whose only action is the
 * tv_i_know text, which closes it. newInstance attaches an empty argument Bundle. initView styles
 * the window and wires that button. The other BaseMvpDialogFragment hooks are empty because the
 * dialog has no presenter, extra listeners or data to load.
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

public class AcceptableIntakeDialog extends BaseMvpDialogFragment {

    public static AcceptableIntakeDialog newInstance() {
        Bundle args = new Bundle();
        AcceptableIntakeDialog fragment = new AcceptableIntakeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A transparent background with zero decor padding lets the layout's own shape fill the
        // window instead of sitting inside the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);

        // The window attributes are changed on a copy and applied through setAttributes. Setting
        // the fields alone would not resize the dialog.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        TextView iKnowButton = view.findViewById(R.id.tv_i_know);
        iKnowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO analytics agent before the dialog closes;
                // dismiss itself does not depend on it.
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_acceptable_intake;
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
}
