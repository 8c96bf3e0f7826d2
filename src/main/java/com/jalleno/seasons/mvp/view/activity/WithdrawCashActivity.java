/*
 * Hosts an AccountWithdrawFragment on a red-bag screen with id 8, reports results as blocked and
 * finishes on back. When the result is unavailable or the ad is skipped, it closes itself and
 * opens AccountWithdrawalActivity. handleAdResult ignores its result code.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.jalleno.seasons.mvp.view.fragment.AccountWithdrawFragment;
import com.evvemex.base.framework.BaseMvpFragment;

/**
 * 提现页面
 *
 */
public class WithdrawCashActivity extends BaseRedBagActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WithdrawCashActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BaseMvpFragment createFragment() {
        return new AccountWithdrawFragment();
    }

    @Override
    public long getRedBagId() {
        return 8;
    }

    @Override
    public void handleAdResult(int adResultCode) {
    }

    public boolean isAutoSubmitEnabled() {
        return false;
    }

    @Override
    public boolean isResultBlocked() {
        return true;
    }

    @Override
    public void onResultUnavailable() {
        // After the ad the withdrawal page opens, as when the ad is skipped.
        onAdSkipped();
    }

    @Override
    public boolean shouldFinishOnBack() {
        return true;
    }

    @Override
    public void onAdSkipped() {
        // finish() is called before the next activity is started, so this screen leaves the back
        // stack and back from the new page does not return here.
        finish();
        AccountWithdrawalActivity.startActivity(this);
    }
}
