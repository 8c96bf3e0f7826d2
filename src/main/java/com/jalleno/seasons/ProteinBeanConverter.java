/*
 * Fixes the element type to ProteinBean by passing its class to JsonListConverter.
 */
package com.jalleno.seasons;

import com.example.libmarketui.bean.ProteinBean;

/** greenDAO converter of a List<ProteinBean> column (JSON text). */
public class ProteinBeanConverter extends JsonListConverter<ProteinBean> {

    public ProteinBeanConverter() {
        super(ProteinBean.class);
    }
}
