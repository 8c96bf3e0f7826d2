package com.example.libmarketui.bean;

/**
 * A low-fat fruit or vegetable of the diet record with its intake and nutrients; the fields are
 * those of {@link HeatCalculationBean}. Kept in a TEXT column of the database as JSON.
 */
public class FoodInformationBean extends HeatCalculationBean {
}
