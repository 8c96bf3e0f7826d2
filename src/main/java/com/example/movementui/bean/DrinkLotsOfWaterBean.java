/*
 * Holds one drink-water record in public fields and lets it travel between Android components as a
 * Parcel. writeToParcel writes the six fields in a fixed order: id, type, name, tip, time, then
 * the done flag. The Parcel constructor reads them back in that same order, so a new field must go
 * into both at the same position. CREATOR is how the framework rebuilds single instances and
 * arrays. Only some fields have getters or setters; the rest are used through the public fields.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 喝水记录类
 */
public class DrinkLotsOfWaterBean implements Parcelable {

    /** 序号 */
    public int drinkId;
    /** 分类 */
    public int drinkType;
    /** 喝水方式名 */
    public String drinkName;
    /** 提示语 */
    public String drinkTip;
    /** 喝水时间 */
    public String drinkTime;
    /** 是否完成 */
    public boolean accomplish;




    public String getDrinkTime() {
        return drinkTime;
    }

    public boolean isAccomplish() {
        return accomplish;
    }



    public void setDrinkId(int drinkId) {
        this.drinkId = drinkId;
    }


    @Override
    public String toString() {
        // The labels differ from the field names ("id" for drinkId, "mDrinkLotsOfWaterType" for
        // drinkType), so search logs by these labels.
        return "DrinkLotsOfWaterBean{" +
                "id=" + drinkId +
                ", mDrinkLotsOfWaterType=" + drinkType +
                ", drinkLotsOfWaterName='" + drinkName + '\'' +
                ", drinkLotsOfWaterTip='" + drinkTip + '\'' +
                ", drinkLotsOfWaterTime='" + drinkTime + '\'' +
                ", accomplish=" + accomplish +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.drinkId);
        dest.writeInt(this.drinkType);
        dest.writeString(this.drinkName);
        dest.writeString(this.drinkTip);
        dest.writeString(this.drinkTime);
        // The flag is stored as one byte, 1 for true and 0 for false; the constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.accomplish ? (byte) 1 : (byte) 0);
    }

    public String getDrinkTip() {
        return drinkTip;
    }

    public DrinkLotsOfWaterBean() {
    }

    /**
     * The reads must mirror writeToParcel exactly. Swapping the first two readInt calls, for
     * example, would put the type into drinkId and the id into drinkType.
     */
    public DrinkLotsOfWaterBean(Parcel in) {
        this.drinkId = in.readInt();
        this.drinkType = in.readInt();
        this.drinkName = in.readString();
        this.drinkTip = in.readString();
        this.drinkTime = in.readString();
        this.accomplish = in.readByte() != 0;
    }

    /**
     * The Parcelable mechanism looks up a static field named CREATOR, so this name must not
     * change.
     */
    public static final Creator<DrinkLotsOfWaterBean> CREATOR = new Creator<DrinkLotsOfWaterBean>() {
        @Override
        public DrinkLotsOfWaterBean createFromParcel(Parcel source) {
            return new DrinkLotsOfWaterBean(source);
        }

        @Override
        public DrinkLotsOfWaterBean[] newArray(int size) {
            return new DrinkLotsOfWaterBean[size];
        }
    };

    public String getDrinkName() {
        return drinkName;
    }

    public void setDrinkTime(String drinkTime) {
        this.drinkTime = drinkTime;
    }

    public void setDrinkTip(String drinkTip) {
        this.drinkTip = drinkTip;
    }

    public void setDrinkName(String drinkName) {
        this.drinkName = drinkName;
    }

    public void setAccomplish(boolean accomplish) {
        this.accomplish = accomplish;
    }
}
