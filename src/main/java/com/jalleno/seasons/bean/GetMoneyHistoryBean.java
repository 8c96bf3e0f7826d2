/*
 * Wraps one row of a list that mixes row kinds. itemType is ITEM_TYPE_DATE or ITEM_TYPE_TIME and
 * is returned through MultiTypeItem.getItemType; data holds the row's payload of type T.
 */
package com.jalleno.seasons.bean;

import com.jalleno.seasons.MultiTypeItem;

import java.io.Serializable;

public class GetMoneyHistoryBean<T> implements MultiTypeItem, Serializable {
    /**
     * 标题item
     */
    public static final int ITEM_TYPE_DATE = 1;
    /**
     * 时间item
     */
    public static final int ITEM_TYPE_TIME = 2;


    public int itemType;
    public T data;

    /**
     * Serializing this bean also needs data to be Serializable at run time, because T is
     * unbounded.
     */
    public GetMoneyHistoryBean(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
