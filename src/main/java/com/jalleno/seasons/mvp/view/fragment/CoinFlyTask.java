/*
 * Ends the "+N coins" overlay and starts the staggered coin flight. It hides rlFlyCoin, clears the
 * fragment's busy flag so flyCoin can run again, and posts one CoinFlyStep per coin.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.jalleno.seasons.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.utils.thread.ThreadPool;

public class CoinFlyTask
    implements Runnable {
        public final MinePageFragment fragment;
        public final int count;

        public CoinFlyTask(MinePageFragment fragment, int count) {
            this.fragment = fragment;
            this.count = count;
        }

        @Override
        public void run() {
            RelativeLayout rlFlyCoin = fragment.rlFlyCoin;
            rlFlyCoin.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlFlyCoin, View.GONE);
            fragment.coinFlyInProgress = false;
            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.anim_scale_small_big_layout);
            fragment.rlFlyCoin.startAnimation(animation);
            for (int i = 1; i <= count; i++) {
                // Coin i starts (i - 1) × 200 ms later, so with count 2 the coins leave at 0 and
                // 200 ms.
                ThreadPool.runUITask(new CoinFlyStep(this, i), i * 200 - 200);
            }
        }
    }
