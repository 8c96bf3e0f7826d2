/*
 * Holds one food entry as a serializable value object: an image index, a name, a benefit text and
 * a kilocalorie count. Its fields are public and have matching getters and setters, none of which
 * validate input.
 */
package com.example.ui.bean;

import java.io.Serializable;

public class GiBean implements Serializable {

    /**
     * A plain int index with no range check, so any value, negative included, is stored as given.
     */
    public int imgResIndex;
    public String foodName;
    public String beneficial;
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
     * Text fields appear in single quotes, and a null one prints as the word null, for example
     * foodName='null'.
     */
    @Override
    public String toString() {
        return "GiBean{" +
                "imgResIndex=" + imgResIndex +
                ", foodName='" + foodName + '\'' +
                ", beneficial='" + beneficial + '\'' +
                ", kilocalorieIntake=" + kilocalorieIntake +
                '}';
    }
}
