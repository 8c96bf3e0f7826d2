/*
 * A greenDAO entity holding one row per calendar day. It carries the day's step count and calorie
 * breakdown, BMI, weight, sex and nutrientIntakeBumber. greenDAO fills rows through the all-fields
 * constructor, and the no-argument constructor plus setters build new rows. The unique date index
 * is what makes a row mean one day.
 */
package com.jalleno.seasons.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * One day of the coin app's health section (table STEP_COUNT_BEAN of stepMoney.db): steps, kcal,
 * BMI inputs and the nutrient intake, keyed by the date "yyyy.MM.dd".
 */
@Entity
public class StepCountBean {

    /**
     * A null id on insert lets the database assign one, so new days are created with a null id.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * A unique index: a second row with the same date fails the constraint, so a day's numbers
     * must be updated in place. "yyyy.MM.dd" text with zero-padded parts also sorts in date order.
     */
    @Index(unique = true)
    private String date;
    /**
     * The step count for the day.
     */
    private int count;
    /**
     * totalCalories and the brisk-walking and running values are separate columns, and nothing
     * here makes them add up.
     */
    private int totalCalories;
    private int briskWalkingCalories;
    private int runningCalories;
    /**
     * bmi and weight are floats, so they keep decimals.
     */
    private float bmi;
    private float weight;
    private int sex;
    private int nutrientIntakeBumber;

    /**
     * The constructor greenDAO calls when reading a row, with its parameters in column order.
     */
    public StepCountBean(Long id, String date, int count, int totalCalories, int briskWalkingCalories, int runningCalories, float bmi, float weight, int sex, int nutrientIntakeBumber) {
        this.id = id;
        this.date = date;
        this.count = count;
        this.totalCalories = totalCalories;
        this.briskWalkingCalories = briskWalkingCalories;
        this.runningCalories = runningCalories;
        this.bmi = bmi;
        this.weight = weight;
        this.sex = sex;
        this.nutrientIntakeBumber = nutrientIntakeBumber;
    }

    public StepCountBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalCalories() {
        return this.totalCalories;
    }

    public void setTotalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public int getBriskWalkingCalories() {
        return this.briskWalkingCalories;
    }

    public void setBriskWalkingCalories(int briskWalkingCalories) {
        this.briskWalkingCalories = briskWalkingCalories;
    }

    public int getRunningCalories() {
        return this.runningCalories;
    }

    public void setRunningCalories(int runningCalories) {
        this.runningCalories = runningCalories;
    }

    public float getBmi() {
        return this.bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public float getWeight() {
        return this.weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getNutrientIntakeBumber() {
        return this.nutrientIntakeBumber;
    }

    public void setNutrientIntakeBumber(int nutrientIntakeBumber) {
        this.nutrientIntakeBumber = nutrientIntakeBumber;
    }

}
