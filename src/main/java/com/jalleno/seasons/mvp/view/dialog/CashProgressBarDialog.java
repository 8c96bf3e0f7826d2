/*
 * Shows a full-screen dialog that cannot be cancelled, displaying the cash amount held by
 * RedBagCounter. It also stores that same amount under the "progressRedEnvelope" key of the
 * counter. The close icon and the receive button are wired in initView and share one path. Either
 * one dismisses the dialog, clears the counter's progress and then posts a CashReceivedEvent on
 * EventBus2.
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

import com.jalleno.seasons.CashReceivedEvent;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.R;
import com.jalleno.seasons.RedBagCounter;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class CashProgressBarDialog extends BaseMvpDialogFragment {


    /**
     * Uses a raw id rather than an R.id name. CashProgressBarDialog_ViewBinding looks up the same
     * number, so the two must change together.
     */
    @BindView(2131296690)
    public ImageView mCloseDialog;
    @BindView(R.id.receive_cash)
    public TextView mReceiveCash;
    @BindView(R.id.cash_amount)
    public TextView mCashAmount;

    public static void openDialog(FragmentActivity fragmentActivity) {
        Bundle bundle = new Bundle();
        CashProgressBarDialog cashProgressBarDialog = new CashProgressBarDialog();
        cashProgressBarDialog.setArguments(bundle);
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        cashProgressBarDialog.show(fragmentManager, "CashProgressBar");
        VdsAgent.showDialogFragment(cashProgressBarDialog, fragmentManager, "CashProgressBar");

    }

    @Override
    public void initData() {
        // getCashAmount must not return null, or toString throws before any text is set. The same
        // string is both shown and stored, so the two always match.
        String amount = RedBagCounter.getInstance().getCashAmount().toString();
        mCashAmount.setText(amount);
        RedBagCounter.getInstance().putString("progressRedEnvelope", amount);
    }

    @Override
    public void initView(View parent) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        //去掉背景色
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置尺寸
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Both dimensions are MATCH_PARENT, so the dialog covers the whole window.
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        //外部是否可以取消
        dialog.setCanceledOnTouchOutside(false);
        //物理返回键是否可以取消
        setCancelable(false);
        // Both views share one listener, which tells them apart by reference.
        mCloseDialog.setOnClickListener(this::initListener);
        mReceiveCash.setOnClickListener(this::initListener);
    }

    @Override
    public void initListener(View view) {
        VdsAgent.lambdaOnClick(view);
        if (view == mCloseDialog || view == mReceiveCash) {
            getDialog().dismiss();
            // Progress is cleared before CashReceivedEvent is posted, so any handler that reads
            // RedBagCounter for this event sees the cleared state.
            RedBagCounter.getInstance().clearProgress();
            EventBus2.getDefault().post(new CashReceivedEvent());
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return 2131493026;
    }
}
