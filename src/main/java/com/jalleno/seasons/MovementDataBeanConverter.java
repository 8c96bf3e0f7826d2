/*
 * Fixes JsonListConverter's element type to MovementDataBean by passing its class up; adds nothing
 * else.
 */
package com.jalleno.seasons;

import com.example.libmarketui.bean.MovementDataBean;

/** greenDAO converter of a List<MovementDataBean> column (JSON text). */
public class MovementDataBeanConverter extends JsonListConverter<MovementDataBean> {

    public MovementDataBeanConverter() {
        super(MovementDataBean.class);
    }
}
