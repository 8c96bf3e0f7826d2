/*
 * Carries one food item's intake and nutrient figures as public mutable fields, with plain getters
 * and setters and a toString for logging. RunningBeanDao persists a List of these in the
 * PROTEIN_BEANS TEXT column through proteinBeanConverter and rebuilds the list on read, so fields
 * added here flow into that stored text. Because the class is Serializable, instances can also
 * pass through Java serialization.
 */
package com.example.libmarketui.bean;

import java.io.Serializable;

public class ProteinBean implements Serializable {
    /**
     * Every intake and nutrient value is an int, and the setters store whatever they get with no
     * range check, so zero or negative values pass through to storage unchanged.
     */
    public int intakeValue;
    public int imgResIndex;
    /**
     * foodName and intakeTip may be null, and toString then prints null inside the quotes.
     */
    public String foodName;
    public String intakeTip;
    public int kilocalorieIntake;
    public int carbonWater;
    public int protein;
    public int fat;

    public int getCarbonWater() {
        return carbonWater;
    }

    public int getFat() {
        return fat;
    }

    public String getFoodName() {
        return foodName;
    }

    public int getImgResIndex() {
        return imgResIndex;
    }

    public String getIntakeTip() {
        return intakeTip;
    }

    public int getIntakeValue() {
        return intakeValue;
    }

    public int getKilocalorieIntake() {
        return kilocalorieIntake;
    }

    public int getProtein() {
        return protein;
    }

    public void setCarbonWater(int carbonWater) {
        this.carbonWater = carbonWater;
    }

    public void setFat(int fat) {
        this.fat = fat;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setImgResIndex(int imgResIndex) {
        this.imgResIndex = imgResIndex;
    }

    public void setIntakeTip(String intakeTip) {
        this.intakeTip = intakeTip;
    }

    public void setIntakeValue(int intakeValue) {
        this.intakeValue = intakeValue;
    }

    public void setKilocalorieIntake(int kilocalorieIntake) {
        this.kilocalorieIntake = kilocalorieIntake;
    }

    public void setProtein(int protein) {
        this.protein = protein;
    }

    @Override
    public String toString() {
        return "StapleFoodBean{" +
                "intakeValue=" + intakeValue +
                ", imgResIndex=" + imgResIndex +
                ", foodName='" + foodName + '\'' +
                ", intakeTip='" + intakeTip + '\'' +
                ", kilocalorieIntake=" + kilocalorieIntake +
                ", CarbonWater=" + carbonWater +
                ", protein=" + protein +
                ", Fat=" + fat +
                '}';
    }
}
