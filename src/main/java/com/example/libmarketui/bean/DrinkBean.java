/*
 * Records one drink entry as a Parcelable: when it was saved, how much was drunk and a reminder
 * interval. The fields go to the Parcel as long, int, int and are read back in the same order, so
 * the two methods must change together.
 */
package com.example.libmarketui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DrinkBean implements Parcelable {
    /**
     * A long value that toString prints unformatted; nothing here converts it.
     */
    public long saveTime;
    //饮水毫升值
    public int drinkValue;
    //饮水定时分钟值
    public int drinkTimer;

    public DrinkBean() {
    }

    @Override
    public String toString() {
        return "DrinkBean{" +
                "saveTime=" + saveTime +
                ", drinkValue=" + drinkValue +
                ", drinkTimer=" + drinkTimer +
                '}';
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public int getDrinkValue() {
        return drinkValue;
    }

    public void setDrinkValue(int drinkValue) {
        this.drinkValue = drinkValue;
    }

    public int getDrinkTimer() {
        return drinkTimer;
    }

    public void setDrinkTimer(int drinkTimer) {
        this.drinkTimer = drinkTimer;
    }

    public long getSaveTime() {
        return saveTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types here (long, int, int) must match the reads in the Parcel constructor.
        // Reading an int where a long was written would shift every later value.
        dest.writeLong(this.saveTime);
        dest.writeInt(this.drinkValue);
        dest.writeInt(this.drinkTimer);
    }

    /**
     * Looked up by name by the Android framework to rebuild DrinkBean instances and arrays.
     */
    public static final Creator<DrinkBean> CREATOR = new Creator<DrinkBean>() {
        @Override
        public DrinkBean createFromParcel(Parcel source) {
            return new DrinkBean(source);
        }

        @Override
        public DrinkBean[] newArray(int size) {
            return new DrinkBean[size];
        }
    };

    /**
     * Reads saveTime, drinkValue and drinkTimer in the order writeToParcel wrote them.
     */
    public DrinkBean(Parcel in) {
        this.saveTime = in.readLong();
        this.drinkValue = in.readInt();
        this.drinkTimer = in.readInt();
    }
}
