/*
 * Keeps one day-count per sport (running, cycling, brisk walking, jump rope, badminton, table
 * tennis) as six int fields. Each starts at 0 until a setter or direct assignment changes it.
 * writeToParcel writes the six ints in declaration order and the Parcel constructor reads them
 * back in that order. Every int has the same type, so a mismatch in order would not fail; it would
 * silently swap counts between sports. CREATOR rebuilds instances and arrays for the framework.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 运动记录天数
 */
public class SportsRecordDataBean implements Parcelable {
    /** 运动天数 */
    public int runningDay;
    /**
     * Each of these counters, like runningDay, is a public int with its own getter and setter and
     * defaults to 0.
     */
    public int cyclingDay;
    public int briskWalkingDay;
    public int jumpRopeDay;
    public int badmintonDay;
    public int tableTennisDay;

    public int getTableTennisDay() {
        return tableTennisDay;
    }

    public int getBadmintonDay() {
        return badmintonDay;
    }

    public int getBriskWalkingDay() {
        return briskWalkingDay;
    }

    public int getJumpRopeDay() {
        return jumpRopeDay;
    }

    public int getRunningDay() {
        return runningDay;
    }

    @Override
    public String toString() {
        return "SportsRecordDataBean{" +
                "runningDay=" + runningDay +
                ", cyclingDay=" + cyclingDay +
                ", briskWalkingDay=" + briskWalkingDay +
                ", jumpRopeDay=" + jumpRopeDay +
                ", badmintonDay=" + badmintonDay +
                ", tableTennisDay=" + tableTennisDay +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor's reads. With six plain ints, a swap gives no
        // error, only wrong numbers, for example a running count appearing as cycling.
        dest.writeInt(this.runningDay);
        dest.writeInt(this.cyclingDay);
        dest.writeInt(this.briskWalkingDay);
        dest.writeInt(this.jumpRopeDay);
        dest.writeInt(this.badmintonDay);
        dest.writeInt(this.tableTennisDay);
    }

    public int getCyclingDay() {
        return cyclingDay;
    }

    public SportsRecordDataBean() {
    }

    /**
     * Reads the six counters in the same order writeToParcel wrote them.
     */
    public SportsRecordDataBean(Parcel in) {
        this.runningDay = in.readInt();
        this.cyclingDay = in.readInt();
        this.briskWalkingDay = in.readInt();
        this.jumpRopeDay = in.readInt();
        this.badmintonDay = in.readInt();
        this.tableTennisDay = in.readInt();
    }

    /**
     * CREATOR must keep this name so the framework can rebuild the object from a Parcel.
     */
    public static final Creator<SportsRecordDataBean> CREATOR = new Creator<SportsRecordDataBean>() {
        @Override
        public SportsRecordDataBean createFromParcel(Parcel source) {
            return new SportsRecordDataBean(source);
        }

        @Override
        public SportsRecordDataBean[] newArray(int size) {
            return new SportsRecordDataBean[size];
        }
    };

    public void setTableTennisDay(int tableTennisDay) {
        this.tableTennisDay = tableTennisDay;
    }

    public void setBadmintonDay(int badmintonDay) {
        this.badmintonDay = badmintonDay;
    }

    public void setBriskWalkingDay(int briskWalkingDay) {
        this.briskWalkingDay = briskWalkingDay;
    }

    public void setJumpRopeDay(int jumpRopeDay) {
        this.jumpRopeDay = jumpRopeDay;
    }

    public void setRunningDay(int runningDay) {
        this.runningDay = runningDay;
    }

    public void setCyclingDay(int cyclingDay) {
        this.cyclingDay = cyclingDay;
    }
}
