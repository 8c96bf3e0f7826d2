/*
 * Holds one recorded exercise entry as plain mutable fields, with matching getters and setters and
 * a toString for logging. RunningBeanDao stores a List of these in one TEXT column through
 * movementDataBeanConverter, so a field change here changes what that column holds. Instances are
 * Serializable, so they can go through Java serialization as they are.
 */
package com.example.libmarketui.bean;

import java.io.Serializable;

public class MovementDataBean implements Serializable {

    /**
     * All fields are public, so code can bypass the accessors, and the getters and setters add no
     * checks of their own.
     */
    public int sportType;
    public double km;
    public int time;
    public int speed;
    public String imagePath;
    /**
     * setDate changes only this value. Year, month and day are separate fields, and nothing here
     * keeps them in step with date, so callers must set them together.
     */
    public long date;
    public int year;
    public int month;
    public int day;

    public long getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public String getImagePath() {
        return imagePath;
    }

    public double getKm() {
        return km;
    }

    public int getMonth() {
        return month;
    }

    public int getSpeed() {
        return speed;
    }

    public int getSportType() {
        return sportType;
    }

    public int getTime() {
        return time;
    }

    public int getYear() {
        return year;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setKm(double km) {
        this.km = km;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "MovementDataBean{" +
                "sportType=" + sportType +
                ", km=" + km +
                ", time=" + time +
                ", speed=" + speed +
                ", imagePath='" + imagePath + '\'' +
                ", date=" + date +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                '}';
    }
}
