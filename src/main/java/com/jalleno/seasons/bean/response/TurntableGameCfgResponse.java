/*
 * Wheel configuration, nested in ConfigResponse as turntableGameCfg. LuckResponse.index addresses
 * prizes, and comparing playCount with maxCount tells whether a draw is left today.
 */
package com.jalleno.seasons.bean.response;

import java.util.List;

/** The turntable: prizes on the wheel, draws today and the day's limit, stage rewards by draw count. */
public class TurntableGameCfgResponse {
    /**
     * Coins of each wheel slot in order; for example prizes.get(2) is what a draw pays when it
     * stops at index 2.
     */
    public List<Integer> prizes;
    public int playCount;
    public int maxCount;
    public List<RewardsBean> rewards;

    public List<Integer> getPrizes() {
        return prizes;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public List<RewardsBean> getRewards() {
        return rewards;
    }

    /** A stage: reached after {@code count} draws, pays {@code coin}; withDraw once paid. */
    public static class RewardsBean {
        /**
         * For example, a count of 10 makes this stage due after the tenth draw of the day.
         */
        public int count;
        public int coin;
        public boolean withDraw;

        public int getCount() {
            return count;
        }

        public int getCoin() {
            return coin;
        }

        public boolean isWithDraw() {
            return withDraw;
        }
    }
}
