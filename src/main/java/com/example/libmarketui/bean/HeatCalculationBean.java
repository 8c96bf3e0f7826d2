/*
 * Holds one food's intake amount, image index, name, intake tip, kilocalories and its
 * carbohydrate, protein and fat figures as plain ints and strings. It implements Serializable, so
 * Java serialization can copy it as a whole. Everything else is matching getters and setters plus
 * a toString that lists every field.
 */
package com.example.libmarketui.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing the
 * fields changes which serialized forms can still be read.
 */
public class HeatCalculationBean implements Serializable {

    //摄入值
    public int intakeValue;
    //图片显示编号
    public int imgResIndex;

    //名称
    public String foodName;
    //摄入提示
    public String intakeTip;
    //千卡摄入
    public int kilocalorieIntake;
    //碳水
    public int carbonWater;
    //蛋白
    public int protein;
    //脂肪
    public int fat;


    /**
     * The printed label is the literal text shown, not the class name, so log searches should use
     * that label.
     */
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

    /**
     * Carbohydrate value in the unit chosen by whoever fills the bean; nothing here converts or
     * checks ranges.
     */
    public int getCarbonWater() {
        return carbonWater;
    }

    public void setCarbonWater(int carbonWater) {
        this.carbonWater = carbonWater;
    }

    public int getFat() {
        return fat;
    }

    public void setFat(int fat) {
        this.fat = fat;
    }

    public int getImgResIndex() {
        return imgResIndex;
    }

    public void setImgResIndex(int imgResIndex) {
        this.imgResIndex = imgResIndex;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getIntakeTip() {
        return intakeTip;
    }

    public void setIntakeTip(String intakeTip) {
        this.intakeTip = intakeTip;
    }

    public int getKilocalorieIntake() {
        return kilocalorieIntake;
    }

    public void setKilocalorieIntake(int kilocalorieIntake) {
        this.kilocalorieIntake = kilocalorieIntake;
    }

    public int getProtein() {
        return protein;
    }

    public void setProtein(int protein) {
        this.protein = protein;
    }

    public int getIntakeValue() {
        return intakeValue;
    }

    public void setIntakeValue(int intakeValue) {
        this.intakeValue = intakeValue;
    }
}
