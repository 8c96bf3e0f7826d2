/*
 * Records, for one saved time, whether running, brisk walking and cycling were logged and an int
 * value for each, and passes the record between Android components as a Parcelable. writeToParcel
 * flattens the seven fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Each activity is a boolean flag paired with an int, and
 * nothing in the code ties the two together.
 */
package com.example.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用来记录当日是否曾经运动
 */

public class SportRecordDayBean implements Parcelable {

    /**
     * A long timestamp; the code does not fix its unit or time zone.
     */
    public long saveTime;
    public boolean isRecordRun;
    /**
     * 0，表示未跑步
     */
    public int running;

    public boolean isRecordBriskWalking;
    /**
     * 0，表示未快走
     */
    public int briskWalking;

    public boolean isRecordCycling;
    /**
     * 0，表示未自行车
     */
    public int Cycling;

    /**
     * An explicit no-argument constructor is required because declaring the Parcel constructor
     * removes the default one.
     */
    public SportRecordDayBean() {
    }

    public boolean isRecordCycling() {
        return isRecordCycling;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setRecordCycling(boolean recordCycling) {
        isRecordCycling = recordCycling;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public boolean isRecordBriskWalking() {
        return isRecordBriskWalking;
    }

    @Override
    public String toString() {
        return "SportRecordDayBean{" +
                "saveTime=" + saveTime +
                ", isRecordRun=" + isRecordRun +
                ", running=" + running +
                ", isRecordBriskWalking=" + isRecordBriskWalking +
                ", briskWalking=" + briskWalking +
                ", isRecordCycling=" + isRecordCycling +
                ", Cycling=" + Cycling +
                '}';
    }

    public boolean isRecordRun() {
        return isRecordRun;
    }

    public void setRecordRun(boolean recordRun) {
        isRecordRun = recordRun;
    }

    public void setRecordBriskWalking(boolean recordBriskWalking) {
        isRecordBriskWalking = recordBriskWalking;
    }

    public int getCycling() {
        return Cycling;
    }

    public int getRunning() {
        return running;
    }

    public int getBriskWalking() {
        return briskWalking;
    }

    /**
     * The field is named Cycling with a capital C; this setter writes that field.
     */
    public void setCycling(int cycling) {
        Cycling = cycling;
    }

    public void setRunning(int running) {
        this.running = running;
    }

    public void setBriskWalking(int briskWalking) {
        this.briskWalking = briskWalking;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them: long, byte, int, repeated
     * for each activity. Moving one read shifts every later value.
     */
    public SportRecordDayBean(Parcel in) {
        saveTime = in.readLong();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        isRecordRun = in.readByte() != 0;
        running = in.readInt();
        isRecordBriskWalking = in.readByte() != 0;
        briskWalking = in.readInt();
        isRecordCycling = in.readByte() != 0;
        Cycling = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.saveTime);
        // Parcel has no plain boolean write here, so each flag is stored as one byte, 1 for true
        // and 0 for false.
        dest.writeByte((byte) (isRecordRun ? 1 : 0));
        dest.writeInt(this.running);
        dest.writeByte((byte) (isRecordBriskWalking ? 1 : 0));
        dest.writeInt(this.briskWalking);
        dest.writeByte((byte) (isRecordCycling ? 1 : 0));
        dest.writeInt(this.Cycling);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<SportRecordDayBean> CREATOR = new Creator<SportRecordDayBean>() {
        @Override
        public SportRecordDayBean createFromParcel(Parcel in) {
            return new SportRecordDayBean(in);
        }

        @Override
        public SportRecordDayBean[] newArray(int size) {
            return new SportRecordDayBean[size];
        }
    };
}
