/*
 * Builds a FoodInformationBean from a HeatCalculationBean's display and nutrient fields and adds a
 * flag for eaten today.
 */
package com.jalleno.seasons;

import com.example.libmarketui.bean.FoodInformationBean;
import com.example.libmarketui.bean.HeatCalculationBean;

/** A food of the healthy-diet page; added means eaten today (kept out of the stored record). */
public class FoodItem extends FoodInformationBean {
    /**
     * Transient, so Java serialization and Gson's default settings skip it; it starts false for
     * every new item.
     */
    private transient boolean added;

    /**
     * Takes the name, tip, picture index, intake and the four energy and nutrient figures from the
     * source bean; added stays false.
     */
    public FoodItem(HeatCalculationBean food) {
        setFoodName(food.getFoodName());
        setIntakeTip(food.getIntakeTip());
        setImgResIndex(food.getImgResIndex());
        setIntakeValue(food.getIntakeValue());
        setKilocalorieIntake(food.getKilocalorieIntake());
        setCarbonWater(food.getCarbonWater());
        setProtein(food.getProtein());
        setFat(food.getFat());
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
