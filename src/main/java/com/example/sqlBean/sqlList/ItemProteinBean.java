/*
 * Holds one food entry's figures: an intake amount, an image resource index, a name, an intake
 * tip, and kilocalorieIntake, carbonWater, protein and fat values, all as ints or Strings. Each
 * field is public and can also be reached through a getter and setter pair that stores and returns
 * the value unchanged. The class is Serializable, so a whole instance can be written out or handed
 * along in serialized form.
 */
package com.example.sqlBean.sqlList;

import java.io.Serializable;

/**
 * No constructor is declared, so a new instance starts with every int at zero and both Strings
 * null until a setter or a direct field write fills them.
 */
public class ItemProteinBean implements Serializable {
    /**
     * 摄入值
     */
    public int intakeValue;
    /**
     * 食物图片
     */
    public int imgResIndex;
    /**
     * 食物名称
     */
    public String foodName;
    /**
     * 摄入说明
     */
    public String intakeTip;
    /**
     * 千卡摄入
     */
    public int kilocalorieIntake;
    /**
     * 碳水
     */
    public int carbonWater;
    /**
     * 蛋白
     */
    public int protein;
    /**
     * 脂肪
     */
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

    /**
     * Setters accept any int, zero or negative included, and nothing here keeps kilocalorieIntake
     * in step with the other three figures.
     */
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
        // Prints the fields in declaration order with foodName and intakeTip inside single quotes;
        // a null name comes out as foodName='null'.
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
