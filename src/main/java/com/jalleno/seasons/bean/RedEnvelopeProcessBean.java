/*
 * Carries the state of a three-stage cash progress. Each stage has an integer cash number, an
 * integer rate and a flag for whether it is reached; the bean also holds a long start time, a
 * BigDecimal value, and reset and interstitial flags. Every field is public and also has a getter
 * and setter. No method checks or links the values, so keeping them consistent is up to callers.
 * As a Serializable bean, all fields are written with it, including the BigDecimal, which is
 * itself Serializable.
 */
package com.jalleno.seasons.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class RedEnvelopeProcessBean implements Serializable {

    /**
     * 第一次现
     */
    public int firstCashNumber;
    /**
     * 百分比
     */
    public int firstProgressRateNumber;
    /**
     * 第二次现
     */
    public int secondCashNumber;
    /**
     * 百分比
     */
    public int secondProgressRateNumber;
    /**
     * 第三次现
     */
    public int thirdCashNumber;
    /**
     * 百分比
     */
    public int thirdCProgressRateNumber;

    /**
     * Defaults to false, as do reset and the three stage flags, until a setter or a direct write
     * changes it.
     */
    public boolean interstitialProcess;

    /**
     * Starts at 0; this class fixes no unit, so callers must agree on one.
     */
    public  long firstTime;


    /**
     * 是否达到第一次提现
     */
    public boolean firstDay;

    /**
     * Null until set, so readers of getBigDecimal must handle null.
     */
    public BigDecimal bigDecimal;

    /**
     * 是否达到第二次提现
     */
    public boolean secondDay;

    /**
     * 是否达到第三次提现
     */
    public boolean thirdDay;

    public boolean isFirstDay() {
        return firstDay;
    }

    public void setFirstDay(boolean firstDay) {
        this.firstDay = firstDay;
    }

    public boolean isSecondDay() {
        return secondDay;
    }

    public void setSecondDay(boolean secondDay) {
        this.secondDay = secondDay;
    }

    public boolean isThirdDay() {
        return thirdDay;
    }

    public void setThirdDay(boolean thirdDay) {
        this.thirdDay = thirdDay;
    }

    public BigDecimal getBigDecimal() {
        return bigDecimal;
    }

    public void setBigDecimal(BigDecimal bigDecimal) {
        this.bigDecimal = bigDecimal;
    }

    public boolean reset;

    public long getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(long firstTime) {
        this.firstTime = firstTime;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public boolean isInterstitialProcess() {
        return interstitialProcess;
    }

    public void setInterstitialProcess(boolean interstitialProcess) {
        this.interstitialProcess = interstitialProcess;
    }

    /**
     * Cash numbers and rates are plain ints with no range check, so any value, negative ones
     * included, is stored as given.
     */
    public int getFirstCashNumber() {
        return firstCashNumber;
    }

    public void setFirstCashNumber(int firstCashNumber) {
        this.firstCashNumber = firstCashNumber;
    }

    public int getFirstProgressRateNumber() {
        return firstProgressRateNumber;
    }

    public void setFirstProgressRateNumber(int firstProgressRateNumber) {
        this.firstProgressRateNumber = firstProgressRateNumber;
    }

    public int getSecondCashNumber() {
        return secondCashNumber;
    }

    public void setSecondCashNumber(int secondCashNumber) {
        this.secondCashNumber = secondCashNumber;
    }

    public int getSecondProgressRateNumber() {
        return secondProgressRateNumber;
    }

    public void setSecondProgressRateNumber(int secondProgressRateNumber) {
        this.secondProgressRateNumber = secondProgressRateNumber;
    }

    public int getThirdCashNumber() {
        return thirdCashNumber;
    }

    public void setThirdCashNumber(int thirdCashNumber) {
        this.thirdCashNumber = thirdCashNumber;
    }

    public int getThirdCProgressRateNumber() {
        return thirdCProgressRateNumber;
    }

    public void setThirdCProgressRateNumber(int thirdCProgressRateNumber) {
        this.thirdCProgressRateNumber = thirdCProgressRateNumber;
    }
}
