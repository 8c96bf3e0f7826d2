package com.example.libmarketui.bean;

/**
 * A vegetable or fruit with its intake and nutrients; the fields are those of {@link
 * HeatCalculationBean}. Kept in a TEXT column of the database as JSON.
 */
public class VegetablesBean extends HeatCalculationBean {
}
