/*
 * Turns a column's JSON text into a list of StapleFoodBean and back, through the shared JSON list
 * converter.
 */
package com.jalleno.seasons;

import com.example.libmarketui.bean.StapleFoodBean;

/** greenDAO converter of a List<StapleFoodBean> column (JSON text). */
public class StapleFoodBeanConverter extends JsonListConverter<StapleFoodBean> {

    public StapleFoodBeanConverter() {
        super(StapleFoodBean.class);
    }
}
