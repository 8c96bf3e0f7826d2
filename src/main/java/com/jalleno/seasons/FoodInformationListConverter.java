/*
 * Ties the generic JSON list conversion to FoodInformationBean elements by passing that class to
 * JsonListConverter.
 */
package com.jalleno.seasons;

import com.example.libmarketui.bean.FoodInformationBean;

/** greenDAO converter of a List<FoodInformationBean> column (JSON text). */
public class FoodInformationListConverter extends JsonListConverter<FoodInformationBean> {

    public FoodInformationListConverter() {
        super(FoodInformationBean.class);
    }
}
