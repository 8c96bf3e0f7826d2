/*
 * Holds a height and weight pair so it can be passed between Android components as a Parcelable.
 * writeToParcel writes the two doubles, the Parcel constructor reads them back in the same order,
 * and CREATOR wraps that constructor to rebuild the object on the receiving side.
 */
package com.example.exerciseui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BmiResultBean implements Parcelable {
    public double height;
    public double weight;

    public double getHeight() {
        return height;
    }


    public double getWeight() {
        return weight;
    }

    public BmiResultBean() {

    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setWeight(double weight) {
        this.weight = weight;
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
        // Height has to go first because the Parcel constructor reads values by position; swapping
        // only one side would restore height as weight.
        dest.writeDouble(this.height);
        dest.writeDouble(this.weight);
    }

    public BmiResultBean(Parcel in) {
        this.height = in.readDouble();
        this.weight = in.readDouble();
    }

    public static final Parcelable.Creator<BmiResultBean> CREATOR = new Parcelable.Creator<BmiResultBean>() {
        @Override
        public BmiResultBean createFromParcel(Parcel source) {
            return new BmiResultBean(source);
        }

        @Override
        public BmiResultBean[] newArray(int size) {
            return new BmiResultBean[size];
        }
    };
}
