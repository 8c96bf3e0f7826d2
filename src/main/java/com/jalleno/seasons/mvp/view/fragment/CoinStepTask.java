/*
 * Flies one coin of a flight queued by CoinFlyFinisher. Only the step whose index equals the count
 * asks animateCoinFly for the final bounce with its sparkle.
 */
package com.jalleno.seasons.mvp.view.fragment;

public class CoinStepTask implements Runnable {

    public final int i;
    public final CoinFlyFinisher finisher;

    public CoinStepTask(CoinFlyFinisher finisher, int i) {
        this.i = i;
        this.finisher = finisher;
    }

    @Override
    public void run() {
        if (i == finisher.count) {
            finisher.fragment.animateCoinFly(true, i);
        } else {
            finisher.fragment.animateCoinFly(false, i);
        }
    }
}
