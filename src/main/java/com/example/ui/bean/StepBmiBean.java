/*
 * Holds six body circumference measurements as floats and passes them between Android components
 * as a Parcelable. writeToParcel writes the six floats in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. No unit is fixed in
 * the code, and the setters accept any float, including zero or negative.
 */
package com.example.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StepBmiBean implements Parcelable {

    /**
     * Each measurement is a float that defaults to 0 until set; a 0 is stored like any other
     * value.
     */
    public float bust;

    public float waist;

    public float thighCircumference;

    public float armCircumference;

    public float hipLine;

    public float calfCircumference;

    /**
     * Kept because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public StepBmiBean() {
    }

    public float getWaist() {
        return waist;
    }

    public float getArmCircumference() {
        return armCircumference;
    }

    public float getBust() {
        return bust;
    }

    public float getHipLine() {
        return hipLine;
    }

    public float getThighCircumference() {
        return thighCircumference;
    }

    @Override
    public String toString() {
        return "StepBmiBean{" +
                "bust=" + bust +
                ", waist=" + waist +
                ", thighCircumference=" + thighCircumference +
                ", armCircumference=" + armCircumference +
                ", hipLine=" + hipLine +
                ", calfCircumference=" + calfCircumference +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is bust, waist, thigh, arm, hip, calf. The constructor reads in the same order,
     * so adding a field means adding it at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(bust);
        parcel.writeFloat(waist);
        parcel.writeFloat(thighCircumference);
        parcel.writeFloat(armCircumference);
        parcel.writeFloat(hipLine);
        parcel.writeFloat(calfCircumference);
    }

    public float getCalfCircumference() {
        return calfCircumference;
    }

    /**
     * Reads the six floats in writeToParcel's order. Swapping two reads would silently swap those
     * measurements, because all six are floats.
     */
    public StepBmiBean(Parcel in) {
        bust = in.readFloat();
        waist = in.readFloat();
        thighCircumference = in.readFloat();
        armCircumference = in.readFloat();
        hipLine = in.readFloat();
        calfCircumference = in.readFloat();
    }

    /**
     * Android finds this static field by the name CREATOR when it unflattens the object or builds
     * a typed array.
     */
    public static final Creator<StepBmiBean> CREATOR = new Creator<StepBmiBean>() {
        @Override
        public StepBmiBean createFromParcel(Parcel in) {
            return new StepBmiBean(in);
        }

        @Override
        public StepBmiBean[] newArray(int size) {
            return new StepBmiBean[size];
        }
    };

    public void setWaist(float waist) {
        this.waist = waist;
    }

    public void setArmCircumference(float armCircumference) {
        this.armCircumference = armCircumference;
    }

    public void setBust(float bust) {
        this.bust = bust;
    }

    public void setHipLine(float hipLine) {
        this.hipLine = hipLine;
    }

    public void setThighCircumference(float thighCircumference) {
        this.thighCircumference = thighCircumference;
    }

    public void setCalfCircumference(float calfCircumference) {
        this.calfCircumference = calfCircumference;
    }
}
