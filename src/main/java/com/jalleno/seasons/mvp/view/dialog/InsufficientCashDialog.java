/*
 * Shows a small centred notice from dialog_insufficient_cash whose OK text closes it. show()
 * attaches a new instance under the tag "InsufficientCash", and initData wires the OK view to
 * initListener. initListener dismisses the dialog without checking which view was clicked. Unlike
 * the other dialogs here, its window wraps its content in both width and height.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.jalleno.seasons.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * 现金不足弹窗
 */
public class InsufficientCashDialog extends BaseMvpDialogFragment {
    public static void show(FragmentActivity activity) {
        Bundle bundle = new Bundle();
        InsufficientCashDialog dialog = new InsufficientCashDialog();
        dialog.setArguments(bundle);
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog.show(fm, "InsufficientCash");
        VdsAgent.showDialogFragment(dialog, fm, "InsufficientCash");
    }

    @BindView(R.id.tv_ok)
    public TextView mTextView;

    @Override
    public void initData() {
        mTextView.setOnClickListener(this::initListener);
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得window窗口的属性

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // WRAP_CONTENT width keeps the window only as wide as its layout instead of spanning the
        // screen.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置窗口重心
        lp.gravity = Gravity.CENTER;
        //设置窗口的参数
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        // In Dialog, setCanceledOnTouchOutside(true) also turns cancelling on, but
        // setCancelable(false) runs afterwards and turns it off again, so Back and outside touches
        // both leave the dialog open.
        setCancelable(false);
    }

    @Override
    public void initListener(View v) {
        VdsAgent.lambdaOnClick(v);
        // Every click that reaches here dismisses the dialog, since the OK view is the only one
        // wired to it.
        getDialog().dismiss();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_insufficient_cash;
    }
}
