/*
 * Holds one low-calorie food entry as a serializable value object: an image index, a name, a
 * benefit text and a kilocalorie count. Its public fields have matching accessors and no
 * validation.
 */
package com.example.ui.bean;

import java.io.Serializable;

public class LowCalorieBean implements Serializable {

    public int imgResIndex;
    public String foodName;
    public String beneficial;
    /**
     * Whole kilocalories as an int, so a fractional intake cannot be stored; the setter accepts
     * any value.
     */
    public int kilocalorieIntake;

    public String getBeneficial() {
        return beneficial;
    }

    public String getFoodName() {
        return foodName;
    }

    public int getImgResIndex() {
        return imgResIndex;
    }

    public int getKilocalorieIntake() {
        return kilocalorieIntake;
    }

    public void setBeneficial(String beneficial) {
        this.beneficial = beneficial;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setImgResIndex(int imgResIndex) {
        this.imgResIndex = imgResIndex;
    }

    public void setKilocalorieIntake(int kilocalorieIntake) {
        this.kilocalorieIntake = kilocalorieIntake;
    }

    /**
     * Text fields are quoted, and a null text prints as 'null'.
     */
    @Override
    public String toString() {
        return "LowCalorieBean{" +
                "imgResIndex=" + imgResIndex +
                ", foodName='" + foodName + '\'' +
                ", beneficial='" + beneficial + '\'' +
                ", kilocalorieIntake=" + kilocalorieIntake +
                '}';
    }
}
