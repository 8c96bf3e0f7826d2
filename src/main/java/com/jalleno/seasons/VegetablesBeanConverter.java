/*
 * Stores a list of VegetablesBean as JSON text in one greenDAO column.
 */
package com.jalleno.seasons;

import com.example.libmarketui.bean.VegetablesBean;

/** greenDAO converter of a List<VegetablesBean> column (JSON text). */
public class VegetablesBeanConverter extends JsonListConverter<VegetablesBean> {

    public VegetablesBeanConverter() {
        // The element class is passed explicitly because the list's generic type is erased at
        // runtime and JSON parsing needs it.
        super(VegetablesBean.class);
    }
}
