/*
 * Hosts the sign-in red bag fragment. The only ad outcome it acts on is handleAdResult, which
 * closes the screen and opens the cash withdrawal screen unless the withdraw-cash preference is
 * already set.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.mvp.view.fragment.SingInRedBagFragment;
import com.evvemex.base.framework.BaseMvpFragment;

public class SingInRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SingInRedBagActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void handleAdResult(int result) {
        // finish only schedules the close, so this activity can still serve as the Context for
        // starting the next screen.
        finish();
        if (!AppPreferences.isWithdrawCash()) {
            WithdrawCashActivity.startActivity(this);
        }
    }

    @Override
    public void onResultUnavailable() {

    }

    @Override
    public boolean isResultBlocked() {
        return false;
    }

    @Override
    public BaseMvpFragment createFragment() {
        return SingInRedBagFragment.newInstance();
    }

    @Override
    public void onAdSkipped() {

    }

    @Override
    public long getRedBagId() {
        return 4L;
    }

    @Override
    public boolean shouldFinishOnBack() {
        return false;
    }
}
