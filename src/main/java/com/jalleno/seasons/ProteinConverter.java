/*
 * Same pattern as ProteinBeanConverter, with ItemProteinBean passed as the element class.
 */
package com.jalleno.seasons;

import com.example.sqlBean.sqlList.ItemProteinBean;

/** greenDAO converter of a List<ItemProteinBean> column (JSON text). */
public class ProteinConverter extends JsonListConverter<ItemProteinBean> {

    public ProteinConverter() {
        super(ItemProteinBean.class);
    }
}
