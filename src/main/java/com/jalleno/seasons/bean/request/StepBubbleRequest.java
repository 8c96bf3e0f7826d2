/*
 * Pairs a step count with its day; the same two fields serve both submitting steps and asking
 * which coin bubbles they earn.
 */
package com.jalleno.seasons.bean.request;

/** Today's step count (date yyyy-MM-dd): submitted, or asked for its coin bubbles. */
public class StepBubbleRequest extends BaseRequest {
    public int stepNum;
    public String date;

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
