/*
 * Shows a centered, full-width dialog with one text field and two buttons, and hands the trimmed
 * text to a NameCallback when the confirm button is pressed. The caller creates it with
 * newInstance and registers the callback through setListener; the confirm handler reads that field
 * only at click time, while cancel just dismisses.
 */
package com.example.exerciseui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

public class UserNameDialog extends BaseMvpDialogFragment {

    public EditText nameInput;
    public TextView confirmView, cancelView;

    /**
     * Read on every confirm click; while it is null the confirm button does nothing and the dialog
     * stays open.
     */
    public NameCallback listener;

    public static UserNameDialog newInstance() {
        Bundle args = new Bundle();

        UserNameDialog fragment = new UserNameDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_name;
    }

    /**
     * Returns the same callback it was given, so the caller can keep or chain the result.
     */
    public NameCallback setListener(NameCallback listener) {
        this.listener = listener;
        return listener;
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(2048, 2048);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = 17;
        window.setAttributes(layoutParams);
        // With both set to false, neither an outside touch nor the back key cancels the dialog,
        // leaving the two buttons as the way to close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        nameInput = view.findViewById(R.id.et_user_name);
        confirmView = view.findViewById(R.id.tv_notarize);
        cancelView = view.findViewById(R.id.tv_cancel);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The trimmed text may be empty; an empty string is passed to the callback as is,
                // with no check here.
                String userName = nameInput.getText().toString().trim();
                if (listener != null) {
                    listener.onConfirm(userName);
                    // Dismissal comes after the callback, so the callback runs while the dialog is
                    // still showing.
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenters(List<BasePresenter> basePresenters) {

    }

    public interface NameCallback {
        void onConfirm(String name);
    }
}
