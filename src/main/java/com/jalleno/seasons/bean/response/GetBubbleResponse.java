/*
 * One shape serves both listing and claiming: the bubble list and today's steps, plus obtainCoin
 * and currentCoin for a claim's gain and the balance after it.
 */
package com.jalleno.seasons.bean.response;

import java.util.List;

/** The open step bubbles of today, the steps, and coins of a claim. */
public class GetBubbleResponse {
    public List<BubbleInfoBean> bubbleList;
    public int todayStep;
    public int obtainCoin;
    public int currentCoin;

    public List<BubbleInfoBean> getBubbleList() {
        return bubbleList;
    }

    public int getTodayStep() {
        return todayStep;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }
}
