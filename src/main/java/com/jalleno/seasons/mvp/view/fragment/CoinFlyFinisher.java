/*
 * Ends the coin-gain banner that showFlyCoin shows for 1500 ms, then starts the coin flight. It
 * hides the banner, clears the flying flag, plays the fly-out animation and queues one
 * CoinStepTask per count on the UI thread.
 */
package com.jalleno.seasons.mvp.view.fragment;

import com.jalleno.seasons.R;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.utils.thread.ThreadPool;

public class CoinFlyFinisher implements Runnable {
    public final MakeMoneyPageFragment fragment;
    public final int count;

    public CoinFlyFinisher(MakeMoneyPageFragment fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void run() {
        RelativeLayout rlFlyCoin = fragment.rlFlyCoin;
        rlFlyCoin.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlFlyCoin, View.GONE);
        // Because the flag is cleared before any coin moves, showFlyCoin can show a new banner
        // while these coins are still in the air.
        fragment.coinFlying = false;
        Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(),
                R.anim.coin_fly_out);
        fragment.rlFlyCoin.startAnimation(animation);
        for (int i = 1; i <= count; i++) {
            // Coins launch 200 ms apart. With the count of 2 that updateCoinView requests, step 1
            // runs at 0 ms and step 2 at 200 ms.
            ThreadPool.runUITask(new CoinStepTask(this, i), (i - 1) * 200);
        }
    }
}
