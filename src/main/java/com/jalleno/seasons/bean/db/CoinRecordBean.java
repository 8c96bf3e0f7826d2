/*
 * A greenDAO entity for one row of the local coin ledger.
 */
package com.jalleno.seasons.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * One coin change kept on the device (table COIN_RECORD_BEAN): when ("yyyy-MM-dd HH:mm:ss"),
 * why and how many coins.
 */
@Entity
public class CoinRecordBean {

    /**
     * A null id on insert lets the database assign the next one.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Being "yyyy-MM-dd HH:mm:ss" text, sorting it as a string also sorts by time: "2019-01-02
     * 08:00:00" comes after "2019-01-01 23:59:59".
     */
    private String createTime;
    private String reason;
    private int goldcoinNumberChange;

    /**
     * The all-fields constructor that greenDAO uses to build an entity from a row.
     */
    public CoinRecordBean(Long id, String createTime, String reason, int goldcoinNumberChange) {
        this.id = id;
        this.createTime = createTime;
        this.reason = reason;
        this.goldcoinNumberChange = goldcoinNumberChange;
    }

    /**
     * The no-argument constructor, for creating a new record before setting its fields.
     */
    public CoinRecordBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReason() {
        return this.reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getGoldcoinNumberChange() {
        return this.goldcoinNumberChange;
    }

    public void setGoldcoinNumberChange(int goldcoinNumberChange) {
        this.goldcoinNumberChange = goldcoinNumberChange;
    }

}
