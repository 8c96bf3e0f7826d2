/*
 * Holds one saved record: a long saveTime, two int values named drinkValue and drinkTimer, and
 * four boolean flags for breakfast, lunch, fruits and dinner. It is Parcelable. writeToParcel
 * writes the long, then the two ints, then one byte per flag, and the Parcel constructor reads
 * them back in that exact order. CREATOR uses that constructor to rebuild the record on the
 * receiving side.
 */
package com.example.exerciseui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordDrinkBean implements Parcelable {
    /**
     * Written with writeLong and read with readLong, so its full 64-bit value survives the parcel
     * round trip.
     */
    public long saveTime;
    public int drinkValue;
    public int drinkTimer;

    public boolean recordBreakfast;
    public boolean recordLunch;
    public boolean recordFruits;
    public boolean recordDinner;

    public long getSaveTime() {
        return saveTime;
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

    public boolean isRecordBreakfast() {
        return recordBreakfast;
    }

    public void setRecordBreakfast(boolean recordBreakfast) {
        this.recordBreakfast = recordBreakfast;
    }

    public boolean isRecordLunch() {
        return recordLunch;
    }

    public void setRecordLunch(boolean recordLunch) {
        this.recordLunch = recordLunch;
    }

    public boolean isRecordFruits() {
        return recordFruits;
    }

    public void setRecordFruits(boolean recordFruits) {
        this.recordFruits = recordFruits;
    }

    public boolean isRecordDinner() {
        return recordDinner;
    }

    public void setRecordDinner(boolean recordDinner) {
        this.recordDinner = recordDinner;
    }

    @Override
    public String toString() {
        return "RecordDrinkBean{" +
                "saveTime=" + saveTime +
                ", drinkValue=" + drinkValue +
                ", drinkTimer=" + drinkTimer +
                ", recordBreakfast=" + recordBreakfast +
                ", recordLunch=" + recordLunch +
                ", recordFruits=" + recordFruits +
                ", recordDinner=" + recordDinner +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is long, int, int, then four bytes. A parcel produced with any other layout
        // would assign values to the wrong fields.
        dest.writeLong(this.saveTime);
        dest.writeInt(this.drinkValue);
        dest.writeInt(this.drinkTimer);
        // Each flag becomes a single byte, 1 or 0. The order breakfast, lunch, fruits, dinner must
        // match the reads; otherwise a lunch flag, for example, would come back as breakfast.
        dest.writeByte(this.recordBreakfast ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recordLunch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recordFruits ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recordDinner ? (byte) 1 : (byte) 0);
    }

    public RecordDrinkBean() {
    }

    public RecordDrinkBean(Parcel in) {
        this.saveTime = in.readLong();
        this.drinkValue = in.readInt();
        this.drinkTimer = in.readInt();
        // Any non-zero byte decodes as true, so only 0 restores false.
        this.recordBreakfast = in.readByte() != 0;
        this.recordLunch = in.readByte() != 0;
        this.recordFruits = in.readByte() != 0;
        this.recordDinner = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RecordDrinkBean> CREATOR = new Parcelable.Creator<RecordDrinkBean>() {
        @Override
        public RecordDrinkBean createFromParcel(Parcel source) {
            return new RecordDrinkBean(source);
        }

        @Override
        public RecordDrinkBean[] newArray(int size) {
            return new RecordDrinkBean[size];
        }
    };
}
