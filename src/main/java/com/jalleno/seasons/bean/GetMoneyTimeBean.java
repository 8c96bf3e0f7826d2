/*
 * Pairs an integer amount with its payment time, which is kept as text. Values come from the
 * two-argument constructor, or from the setters after the no-argument one.
 */
package com.jalleno.seasons.bean;

import java.io.Serializable;

public class GetMoneyTimeBean implements Serializable {

    public int amount;
    public String paymentTime;

    public GetMoneyTimeBean(int amount, String paymentTime) {
        this.amount = amount;
        this.paymentTime = paymentTime;
    }

    /**
     * Leaves amount at 0 and paymentTime null until the setters run.
     */
    public GetMoneyTimeBean() {
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }
}
