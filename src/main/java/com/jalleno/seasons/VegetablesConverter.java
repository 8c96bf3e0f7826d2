/*
 * Stores a list of ItemVegetablesBean as JSON text in one greenDAO column.
 */
package com.jalleno.seasons;

import com.example.sqlBean.sqlList.ItemVegetablesBean;

/** greenDAO converter of a List<ItemVegetablesBean> column (JSON text). */
public class VegetablesConverter extends JsonListConverter<ItemVegetablesBean> {

    public VegetablesConverter() {
        // Gives JsonListConverter the element class, which type erasure would otherwise hide from
        // JSON parsing.
        super(ItemVegetablesBean.class);
    }
}
