/*
 * Holds one sport-record row, with id, category, name, image resource index and day count, and
 * moves it through a Parcel. getItemType returns sportsType, so the category also serves as the
 * item type exposed through MultiTypeItem. writeToParcel and the Parcel constructor must list the
 * fields in the same order: id, type, name, image index, days. CREATOR lets the framework rebuild
 * instances and arrays. Every field except recordId has a getter or setter; recordId has only a
 * setter and is otherwise reached as a public field.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalleno.seasons.MultiTypeItem;

/**
 * @desc 运动记录
 */
public class SportsRecordBean implements Parcelable, MultiTypeItem {


    /** 序号 */
    public int recordId;
    /** 分类 */
    public int sportsType;
    /** 运动名 */
    public String sportsName;
    /** 资源文件的索引位置 */
    public int sportsImgResIndex;
    /** 运动天数 */
    public int sportsDay;


    public int getSportsImgResIndex() {
        return sportsImgResIndex;
    }

    public void setSportsType(int sportsType) {
        this.sportsType = sportsType;
    }

    /**
     * Returns the category itself, so two records with equal sportsType report the same item type,
     * e.g. 3 and 3.
     */
    @Override
    public int getItemType() {
        return sportsType;
    }
    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }


    @Override
    public String toString() {
        return "SportsRecordBean{" +
                "id=" + recordId +
                ", mSportsType=" + sportsType +
                ", sportsName='" + sportsName + '\'' +
                ", sportsImgResIndex=" + sportsImgResIndex +
                ", sportsDay=" + sportsDay +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single string sits third. The constructor's readString has to stay in that position,
        // or the ints around it are misread.
        dest.writeInt(this.recordId);
        dest.writeInt(this.sportsType);
        dest.writeString(this.sportsName);
        dest.writeInt(this.sportsImgResIndex);
        dest.writeInt(this.sportsDay);
    }
    public String getSportsName() {
        return sportsName;
    }

    public SportsRecordBean() {
    }

    /**
     * This mirrors writeToParcel. Reading sportsDay before sportsImgResIndex, for example, would
     * swap the two values.
     */
    public SportsRecordBean(Parcel in) {
        this.recordId = in.readInt();
        this.sportsType = in.readInt();
        this.sportsName = in.readString();
        this.sportsImgResIndex = in.readInt();
        this.sportsDay = in.readInt();
    }

    /**
     * The framework looks up a static field with this exact name to unparcel the type.
     */
    public static final Creator<SportsRecordBean> CREATOR = new Creator<SportsRecordBean>() {
        @Override
        public SportsRecordBean createFromParcel(Parcel source) {
            return new SportsRecordBean(source);
        }

        @Override
        public SportsRecordBean[] newArray(int size) {
            return new SportsRecordBean[size];
        }
    };

    public void setSportsName(String sportsName) {
        this.sportsName = sportsName;
    }

    public void setSportsDay(int sportsDay) {
        this.sportsDay = sportsDay;
    }

    public void setSportsImgResIndex(int sportsImgResIndex) {
        this.sportsImgResIndex = sportsImgResIndex;
    }

    public int getSportsDay() {
        return sportsDay;
    }
}
