/*
 * One tier row; IGetMoneyPresenter finds a tier by amount and sends amount, plus id as the grade,
 * in the withdrawal request.
 */
package com.jalleno.seasons.bean.response;

/** A withdrawal tier: amount in fen (cents, as the withdraw pages count it), price in coins, status 1 when it can be taken now, isNew 1 for the new-user tier. */
public class GetListBean {
    public int id;
    /**
     * For example 30 means 0.30 yuan.
     */
    public int amount;
    public int price;
    public int status;
    public int isNew;

    public int getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public int getIsNew() {
        return isNew;
    }
}
