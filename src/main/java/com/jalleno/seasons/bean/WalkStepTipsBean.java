/*
 * Holds one step-reward tip: the step count of a reward, the message and button text to show, the
 * steps left to the next reward, and optionally the step count of the last reward. Both
 * constructors set the four main values; only the five-argument one also sets maxRewardStep.
 */
package com.jalleno.seasons.bean;

import com.evvemex.base.framework.BaseEntity;

public class WalkStepTipsBean extends BaseEntity {
    /**
     * 达到某一次的步数奖励
     */
    public int rewardStep;
    /**
     * 显示的文字提示
     */
    public String message;
    /**
     * 距离下一次奖励的步数
     */
    public int lastStep;
    /**
     * 按钮文字提示
     */
    public String buttonMsg;

    /**
     * 最后奖励的一个步数
     */
    public int maxRewardStep;


    /**
     * Returns 0 when the object was built with the four-argument constructor and the value was
     * never set.
     */
    public int getMaxRewardStep() {
        return maxRewardStep;
    }

    public void setMaxRewardStep(int maxRewardStep) {
        this.maxRewardStep = maxRewardStep;
    }

    /**
     * 构造方法
     */
    public WalkStepTipsBean(int rewardStep, String message, int lastStep, String buttonMsg) {
        // This constructor leaves maxRewardStep at 0, so a caller that needs the last reward step
        // must call setMaxRewardStep or use the other constructor.
        this.rewardStep = rewardStep;
        this.message = message;
        this.lastStep = lastStep;
        this.buttonMsg = buttonMsg;
    }

    /**
     * 构造方法
     */
    public WalkStepTipsBean(int rewardStep, String message, int lastStep, String buttonMsg,int maxRewardStep) {
        this.rewardStep = rewardStep;
        this.message = message;
        this.lastStep = lastStep;
        this.buttonMsg = buttonMsg;
        this.maxRewardStep = maxRewardStep;
    }

    public int getRewardStep() {
        return rewardStep;
    }

    public void setRewardStep(int rewardStep) {
        this.rewardStep = rewardStep;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getLastStep() {
        return lastStep;
    }

    public void setLastStep(int lastStep) {
        this.lastStep = lastStep;
    }

    public String getButtonMsg() {
        return buttonMsg;
    }

    public void setButtonMsg(String buttonMsg) {
        this.buttonMsg = buttonMsg;
    }
}
