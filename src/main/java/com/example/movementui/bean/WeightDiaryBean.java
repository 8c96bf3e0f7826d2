/*
 * Holds one weight-log entry: id, category, record time as a long, and weight as a float. It
 * serializes to a Parcel in the order int, int, long, float and reads back in that order. Each
 * Parcel read uses the matching typed call, so the write and read sides must change together.
 * CREATOR rebuilds instances and arrays for the framework.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 体重日志实体类
 */
public class WeightDiaryBean implements Parcelable {
    /** id */
    public int weightDiaryId;
    /** 分类 */
    public int weightDiaryType;
    /** 记录体重的时间 */
    public long recordTime;
    /** 体重 */
    public float weight;

    public long getRecordTime() {
        return recordTime;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeightDiaryId(int weightDiaryId) {
        this.weightDiaryId = weightDiaryId;
    }

    @Override
    public String toString() {
        return "WeightDiaryBean{" +
                "id=" + weightDiaryId +
                ", mWeightDiaryType=" + weightDiaryType +
                ", recordWeightTime=" + recordTime +
                ", weight=" + weight +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.weightDiaryId);
        dest.writeInt(this.weightDiaryType);
        // recordTime needs writeLong; writing it with writeInt would drop the high 32 bits and
        // throw off the float read that follows.
        dest.writeLong(this.recordTime);
        dest.writeFloat(this.weight);
    }

    public WeightDiaryBean() {
    }

    /**
     * Reads int, int, long, float in the same order writeToParcel wrote them; each typed read has
     * to line up with its write.
     */
    public WeightDiaryBean(Parcel in) {
        this.weightDiaryId = in.readInt();
        this.weightDiaryType = in.readInt();
        this.recordTime = in.readLong();
        this.weight = in.readFloat();
    }

    /**
     * The framework finds this static field by the name CREATOR.
     */
    public static final Creator<WeightDiaryBean> CREATOR = new Creator<WeightDiaryBean>() {
        @Override
        public WeightDiaryBean createFromParcel(Parcel source) {
            return new WeightDiaryBean(source);
        }

        @Override
        public WeightDiaryBean[] newArray(int size) {
            return new WeightDiaryBean[size];
        }
    };

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
