/*
 * Idiom quiz progress: currentCount climbs toward taskMaxCount and passes the chest thresholds in
 * rewardList. The setter lets the client raise the count locally after an answer.
 */
package com.jalleno.seasons.bean.response;

import java.util.List;

/** The idiom quiz task: answers today, the day's limit and the chests opened on the way. */
public class IdiomTaskDetail {
    public int currentCount;
    public int taskMaxCount;
    public List<RewardListBean> rewardList;

    public int getCurrentCount() {
        return currentCount;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public List<RewardListBean> getRewardList() {
        return rewardList;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    /** A chest: opens after {@code count} answers, pays {@code reward}; withDraw once opened. */
    public static class RewardListBean {
        /**
         * For example, a count of 5 means the chest opens once currentCount reaches 5.
         */
        public int count;
        public int reward;
        public boolean withDraw;

        public int getCount() {
            return count;
        }

        public int getReward() {
            return reward;
        }

        public boolean isWithDraw() {
            return withDraw;
        }
    }
}
