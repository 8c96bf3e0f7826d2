/*
 * Two step counts for the new-user reward; needStepNum is what remains, so 0 means the target is
 * reached.
 */
package com.jalleno.seasons.bean.response;

/** Steps today and steps still needed for the new-user reward. */
public class GetStepNum {
    public int stepNum;
    public int needStepNum;

    public int getStepNum() {
        return stepNum;
    }

    public int getNeedStepNum() {
        return needStepNum;
    }
}
