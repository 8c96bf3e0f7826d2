/*
 * Records one meditation session as a Parcelable holding two longs: a duration-like value and a
 * save time. Both go to the Parcel in field order and are read back the same way, with CREATOR
 * rebuilding instances.
 */
package com.example.libmarketui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MeditationBean implements Parcelable {

    public long meditationTime;
    public long saveTime;

    public MeditationBean() {
    }

    public long getMeditationTime() {
        return meditationTime;
    }

    public void setMeditationTime(long meditationTime) {
        this.meditationTime = meditationTime;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    @Override
    public String toString() {
        return "MeditationBean{" +
                "meditationTime=" + meditationTime +
                ", saveTime=" + saveTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // meditationTime is written first and then saveTime; the Parcel constructor reads in the
        // same order, and swapping one side would exchange the values silently.
        dest.writeLong(this.meditationTime);
        dest.writeLong(this.saveTime);
    }

    /**
     * The Android framework looks this field up by name to unparcel MeditationBean objects and
     * arrays.
     */
    public static final Creator<MeditationBean> CREATOR = new Creator<MeditationBean>() {
        @Override
        public MeditationBean createFromParcel(Parcel source) {
            return new MeditationBean(source);
        }

        @Override
        public MeditationBean[] newArray(int size) {
            return new MeditationBean[size];
        }
    };

    /**
     * Mirrors writeToParcel and reads both longs in field order.
     */
    public MeditationBean(Parcel in) {
        this.meditationTime = in.readLong();
        this.saveTime = in.readLong();
    }
}
