/*
 * Holds one protein food entry as a serializable value object: an image index, a name, a benefit
 * text, a kilocalorie count and a protein amount. Its public fields have unchecked getters and
 * setters.
 */
package com.example.ui.bean;

import java.io.Serializable;

public class ProteinBean implements Serializable {

    public int imgResIndex;
    public String foodName;
    public String beneficial;
    public int kilocalorieIntake;
    /**
     * Protein amount as an int; the code states no unit, and setProtein stores any value, negative
     * included.
     */
    public int protein;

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

    public int getProtein() {
        return protein;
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

    public void setProtein(int protein) {
        this.protein = protein;
    }

    /**
     * Lists all five fields in declaration order; text fields are quoted, and a null one prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "ProteinBean{" +
                "imgResIndex=" + imgResIndex +
                ", foodName='" + foodName + '\'' +
                ", beneficial='" + beneficial + '\'' +
                ", kilocalorieIntake=" + kilocalorieIntake +
                ", protein=" + protein +
                '}';
    }
}
