/*
 * Shows a non-cancelable, centred guidance dialog from dialog_guidance; its close icon and its OK
 * text both dismiss it. Callers use show(), which attaches a new instance to the activity's
 * support FragmentManager under the tag "Guidance". initData points both views at initListener.
 * After dismissing, initListener posts a BasicRedEnvelopeEvent built with false on EventBus2 for
 * its subscribers.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.R;
import com.jalleno.seasons.bean.event.BasicRedEnvelopeEvent;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * 指引弹窗
 */
public class GuidanceDialog extends BaseMvpDialogFragment {

    public static void show(FragmentActivity activity) {
        // The bundle is empty, so getArguments() returns a non-null bundle with no entries.
        Bundle bundle = new Bundle();
        GuidanceDialog dialog = new GuidanceDialog();
        dialog.setArguments(bundle);
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog.show(fm, "Guidance");
        // VdsAgent.showDialogFragment receives the same dialog, manager and tag right after the
        // real show call.
        VdsAgent.showDialogFragment(dialog,fm, "Guidance");
    }

    @BindView(R.id.close)
    public ImageView mCloseView;
    @BindView(R.id.tv_ok)
    public TextView mTvOk;

    @Override
    public void initData() {
        // Method references make initListener the click handler; it takes the clicked View, just
        // as an OnClickListener does.
        mCloseView.setOnClickListener(this::initListener);
        mTvOk.setOnClickListener(this::initListener);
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
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口重心
        lp.gravity = Gravity.CENTER;
        //设置窗口的参数
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void initListener(View v) {
        VdsAgent.lambdaOnClick(v);
        // Views are compared by identity against the bound fields; a click from any other view
        // does nothing.
        if (v == mCloseView || v == mTvOk) {//关闭
            getDialog().dismiss();
            EventBus2.getDefault().post(new BasicRedEnvelopeEvent(false));
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_guidance;
    }
}
