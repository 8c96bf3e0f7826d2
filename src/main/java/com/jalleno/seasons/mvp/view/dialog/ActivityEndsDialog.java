/*
 * Shows a centred, full-width dialog over a transparent window with two tappable views, a close
 * icon and a text button. openDialog builds the fragment and adds it, initView styles the window,
 * and initData wires both taps to initListener. Either tap takes the same path: it posts an
 * ActivityEndEvent on EventBus2 and then dismisses the dialog. Listeners of that event therefore
 * cannot tell which view was tapped.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.R;
import com.jalleno.seasons.bean.event.ActivityEndEvent;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class ActivityEndsDialog extends BaseMvpDialogFragment {


    /**
     * Both views are filled in by ActivityEndsDialog_ViewBinding, and initListener only compares
     * them by identity.
     */
    @BindView(R.id.close_dialog)
    public ImageView mCloseDialog;
    @BindView(R.id.open_new_red_envelope)
    public TextView mOpenNewRedEnvelope;

    /**
     * The bundle is empty. The same "ActivityEnds" tag goes to the transaction and to VdsAgent, so
     * both record the same fragment. It is committed allowing state loss, as CashResultDialog.show
     * does: it opens when an ad closes, possibly after the host saved its state.
     */
    public static void openDialog(FragmentActivity fragmentActivity) {
        Bundle bundle = new Bundle();
        ActivityEndsDialog newUserRedEnvelopeDialog = new ActivityEndsDialog();
        newUserRedEnvelopeDialog.setArguments(bundle);
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        fragmentManager.beginTransaction().add(newUserRedEnvelopeDialog, "ActivityEnds").commitAllowingStateLoss();
        VdsAgent.showDialogFragment(newUserRedEnvelopeDialog, fragmentManager, "ActivityEnds");
    }

    @Override
    public void initData() {
        // Both views share one listener, which tells them apart by reference.
        mCloseDialog.setOnClickListener(this::initListener);
        mOpenNewRedEnvelope.setOnClickListener(this::initListener);
    }

    @Override
    public void initView(View parent) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        //去掉背景色
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // FLAG_FORCE_NOT_FULLSCREEN keeps the status bar shown while the dialog is up.
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Clearing the decor padding lets the MATCH_PARENT width reach the window edges instead of
        // stopping at the frame's insets.
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置尺寸
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        //外部是否可以取消
        dialog.setCanceledOnTouchOutside(true);
        //物理返回键是否可以取消
        setCancelable(false);
    }

    @Override
    public void initListener(View view) {
        // The tap is reported before the check, so any view routed here is reported, whether or
        // not it matches.
        VdsAgent.lambdaOnClick(view);
        if (view == mCloseDialog || view == mOpenNewRedEnvelope) {
            EventBus2.getDefault().post(new ActivityEndEvent());
            getDialog().dismiss();

        }
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return 2131493019;
    }
}
