/*
 * Shows a full-screen, non-cancelable result dialog with the current red bag amount. When its data
 * loads it also records that amount under "redEnvelope". show() adds the dialog through a fragment
 * transaction, and initView sets up the window and the close listener. initData fills mCashAmount
 * from RedBagCounter. Neither control dismisses the dialog in this class: taps on either one pass
 * the tapped view's id to the host's handleAdResult.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.R;
import com.jalleno.seasons.RedBagCounter;
import com.jalleno.seasons.mvp.view.activity.BaseRedBagActivity;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * 提现结果弹窗
 */
public class CashResultDialog extends BaseMvpDialogFragment {
    @BindView(R.id.iv_close)
    public ImageView mCloseDialog;

    /**
     * The binding class wires tv_fentun here through a debounced listener, while the close icon
     * reaches this method directly from initView with no debounce. If the host is not a
     * BaseRedBagActivity, the tap does nothing.
     */
    @OnClick(R.id.tv_fentun)
    public void onViewClicked(View view) {
        if (this.getActivity() instanceof BaseRedBagActivity) {
            ((BaseRedBagActivity)this.getActivity()).handleAdResult(view.getId());
        }
    }

    public static void show(FragmentActivity activity) {
        Bundle bundle = new Bundle();
        CashResultDialog dialog = new CashResultDialog();
        dialog.setArguments(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // transaction.add is evaluated first as an argument, and VdsAgent is then told about the
        // added fragment. commitAllowingStateLoss lets the commit go through even after the
        // activity has saved its state.
        VdsAgent.onFragmentTransactionAdd(transaction, dialog, "CashResult", transaction.add(dialog, "CashResult"));
        transaction.commitAllowingStateLoss();
    }

    @BindView(R.id.tv_fentun)
    public TextView mReceiveCash;
    @BindView(R.id.tv_result_amount)
    public TextView mCashAmount;
    @Override
    public void initPresenters(List<BasePresenter> list) {
    }

    @Override
    public void initData() {
        String amount = RedBagCounter.getInstance().getAmount().toString();
        mCashAmount.setText(amount);
        // The string that is saved is the same one that is displayed, so the record and the screen
        // always show the same amount.
        RedBagCounter.getInstance().saveRecord("redEnvelope", amount);
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_result;
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置Dialog大小
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        //对齐方式
        params.gravity = Gravity.CENTER;
        //设置生效
        window.setAttributes(params);

        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        // With both flags off, neither an outside tap nor the back key closes the dialog.
        setCancelable(false);
        // The close icon ends the result as the collect text does.
        mCloseDialog.setOnClickListener(this::onViewClicked);
    }
}
