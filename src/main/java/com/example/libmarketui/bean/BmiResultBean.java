/*
 * Carries a height and a weight as doubles between components as a Parcelable. writeToParcel and
 * the Parcel constructor write and read the two fields in the same order, and CREATOR rebuilds
 * instances from that stream.
 */
package com.example.libmarketui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BmiResultBean implements Parcelable {
    public double height;
    public double weight;

    public BmiResultBean() {
    }

    @Override
    public String toString() {
        return "BmiResultBean{" +
                "height=" + height +
                ", weight=" + weight +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Height is written first and then weight, and the Parcel constructor must read them in
        // exactly that order; swapping one side would silently exchange the two values.
        dest.writeDouble(this.height);
        dest.writeDouble(this.weight);
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Android looks up this public static field by name when it unparcels the class; without it
     * the class cannot be read back.
     */
    public static final Creator<BmiResultBean> CREATOR = new Creator<BmiResultBean>() {
        @Override
        public BmiResultBean createFromParcel(Parcel source) {
            return new BmiResultBean(source);
        }

        @Override
        public BmiResultBean[] newArray(int size) {
            return new BmiResultBean[size];
        }
    };

    /**
     * Mirrors writeToParcel field for field.
     */
    public BmiResultBean(Parcel in) {
        this.height = in.readDouble();
        this.weight = in.readDouble();
    }
}
