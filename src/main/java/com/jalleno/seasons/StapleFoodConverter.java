/*
 * Turns a column's JSON text into a list of ItemStapleFoodBean and back, through the shared JSON
 * list converter.
 */
package com.jalleno.seasons;

import com.example.sqlBean.sqlList.ItemStapleFoodBean;

/** greenDAO converter of a List<ItemStapleFoodBean> column (JSON text). */
public class StapleFoodConverter extends JsonListConverter<ItemStapleFoodBean> {

    public StapleFoodConverter() {
        super(ItemStapleFoodBean.class);
    }
}
