/*
 * Coin page data: three totals and a list of history entries. The setters on DateBean let the
 * client fill entries in itself.
 */
package com.jalleno.seasons.bean.response;

import java.util.List;

/** The coin summary (balance, earned today, withdrawn) and the history. */
public class GetCoinDataResponse {
    public int totalCoin;
    public int todayCoin;
    public int withdrawCoin;
    /**
     * Despite its name, this is the list of history entries, not a date.
     */
    public List<DateBean> date;

    public int getTotalCoin() {
        return totalCoin;
    }

    public int getTodayCoin() {
        return todayCoin;
    }

    public int getWithdrawCoin() {
        return withdrawCoin;
    }

    public List<DateBean> getDate() {
        return date;
    }

    /** One history entry. */
    public static class DateBean {
        /**
         * Kept as the server's string; nothing here parses it.
         */
        public String createTime;
        /**
         * Signed change in coins for this entry, so a withdrawal shows as a negative number.
         */
        public int goldcoinNumberChange;
        public String reason;

        public String getCreateTime() {
            return createTime;
        }

        public int getGoldcoinNumberChange() {
            return goldcoinNumberChange;
        }

        public String getReason() {
            return reason;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGoldcoinNumberChange(int goldcoinNumberChange) {
            this.goldcoinNumberChange = goldcoinNumberChange;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
