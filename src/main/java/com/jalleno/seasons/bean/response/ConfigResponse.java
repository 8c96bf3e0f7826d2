/*
 * Root of the server configuration that IConfigPresenter.queryConfig stores in AppPreferences and
 * later reads back. The nested beans group the step targets and the debris tasks, while the
 * turntable has its own class. Any part may arrive null, which is why getTargetStepConfig fills in
 * an empty bean or list. The three booleans decide which kinds of red bag are offered.
 */
package com.jalleno.seasons.bean.response;

import java.util.List;

/** The app config: step targets, debris tasks, the turntable and red-bag switches. */
public class ConfigResponse {
    public TargetStepCfgBean targetStepCfg;
    public DebrisCfgBean debrisCfg;
    public TurntableGameCfgResponse turntableGameCfg;
    /**
     * Switches for the red-bag types that RedBagCoinRequest names: 1 sport, 2 luck, 3 suspended.
     */
    public boolean sportRedBagOpen;
    public boolean luckRedBagOpen;
    public boolean suspendRedBagOpen;

    public TargetStepCfgBean getTargetStepCfg() {
        return targetStepCfg;
    }

    public DebrisCfgBean getDebrisCfg() {
        return debrisCfg;
    }

    public TurntableGameCfgResponse getTurntableGameCfg() {
        return turntableGameCfg;
    }

    public boolean isSportRedBagOpen() {
        return sportRedBagOpen;
    }

    public boolean isLuckRedBagOpen() {
        return luckRedBagOpen;
    }

    public boolean isSuspendRedBagOpen() {
        return suspendRedBagOpen;
    }

    /** The daily step targets to choose from. */
    public static class TargetStepCfgBean {
        /**
         * May be null when the server omits it; IConfigPresenter.getTargetStepConfig then
         * substitutes an empty list.
         */
        public List<CfgListBeanX> cfgList;

        public List<CfgListBeanX> getCfgList() {
            return cfgList;
        }

        /** A target: steps, coins per 1000 steps, the day's most coins from steps. */
        public static class CfgListBeanX {
            public int stepNum;
            /**
             * Coins per 1000-step bubble; for example a charge of 10 with a maxCoin of 100 stops
             * paying after ten bubbles, which is 10000 steps.
             */
            public int charge;
            public int maxCoin;

            public int getStepNum() {
                return stepNum;
            }

            public int getCharge() {
                return charge;
            }

            public int getMaxCoin() {
                return maxCoin;
            }
        }
    }

    /** The debris tasks. */
    public static class DebrisCfgBean {
        public List<DebrisConfigBean> cfgList;

        public List<DebrisConfigBean> getCfgList() {
            return cfgList;
        }

        /** A debris task: item 1001 video, 1002 turntable add, 1003 turntable, 1004 idiom; status/progress are set by the client. */
        public static class DebrisConfigBean {
            public int item_id;
            public String name;
            /**
             * Limit and count of plays as the server reports them; the client writes status and
             * currentProgress next to them.
             */
            public int maxCont;
            public int playCount;
            public int status;
            public int currentProgress;

            public int getItem_id() {
                return item_id;
            }

            public String getName() {
                return name;
            }

            public int getMaxCont() {
                return maxCont;
            }

            public int getPlayCount() {
                return playCount;
            }

            public int getStatus() {
                return status;
            }

            public int getCurrentProgress() {
                return currentProgress;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCurrentProgress(int currentProgress) {
                this.currentProgress = currentProgress;
            }
        }
    }
}
