/*
 * Describes one sport entry, with id, category, name, image resource index and duration, and
 * carries it through a Parcel. getItemType returns sportType, so the same category value is also
 * the item type reported through MultiTypeItem. writeToParcel and the Parcel constructor share one
 * field order: id, type, name, image index, time. A change to one must be made to the other.
 * CREATOR rebuilds instances and arrays for the framework.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalleno.seasons.MultiTypeItem;

/**
 * @desc 运动类型
 */
public class SportsListBean implements Parcelable, MultiTypeItem {
    /** 序号 */
    public int sportId;
    /** 分类 */
    public int sportType;
    /** 运动名 */
    public String sportName;
    /** 资源文件的索引位置 */
    public int sportImgResIndex;
    /** 运动时长 */
    public int sportTime;


    /**
     * Category and item type are the same number. Changing sportType with setSportType also
     * changes what this returns; for example, 2 gives item type 2.
     */
    @Override
    public int getItemType() {
        return sportType;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public String getSportName() {
        return sportName;
    }

    @Override
    public String toString() {
        return "SportsListBean{" +
                "id=" + sportId +
                ", sportsType=" + sportType +
                ", sportName='" + sportName + '\'' +
                ", sportImgResIndex=" + sportImgResIndex +
                ", sportTime=" + sportTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // sportName is the only non-int field. Its position, third, has to match the constructor's
        // readString.
        dest.writeInt(this.sportId);
        dest.writeInt(this.sportType);
        dest.writeString(this.sportName);
        dest.writeInt(this.sportImgResIndex);
        dest.writeInt(this.sportTime);
    }
    public int getSportTime() {
        return sportTime;
    }

    public SportsListBean() {
    }

    /**
     * The reads follow writeToParcel's order exactly. If a read is skipped or reordered, every
     * later field picks up the wrong value.
     */
    public SportsListBean(Parcel in) {
        this.sportId = in.readInt();
        this.sportType = in.readInt();
        this.sportName = in.readString();
        this.sportImgResIndex = in.readInt();
        this.sportTime = in.readInt();
    }

    /**
     * The framework resolves the static field CREATOR by name when it unparcels this type.
     */
    public static final Creator<SportsListBean> CREATOR = new Creator<SportsListBean>() {
        @Override
        public SportsListBean createFromParcel(Parcel source) {
            return new SportsListBean(source);
        }

        @Override
        public SportsListBean[] newArray(int size) {
            return new SportsListBean[size];
        }
    };

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public void setSportImgResIndex(int sportImgResIndex) {
        this.sportImgResIndex = sportImgResIndex;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public int getSportImgResIndex() {
        return sportImgResIndex;
    }
}
