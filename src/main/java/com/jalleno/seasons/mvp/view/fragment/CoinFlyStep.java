/*
 * Runs one coin of a fly-in burst, asking the task's fragment to animate coin index and flagging
 * it last when index equals count.
 */
package com.jalleno.seasons.mvp.view.fragment;

public class CoinFlyStep implements Runnable {
    public final CoinFlyTask task;
    public final int index;

    public CoinFlyStep(CoinFlyTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == task.count) {
            task.fragment.animateCoinIcon(true, index);
        } else {
            task.fragment.animateCoinIcon(false, index);
        }
    }
}
