/*
 * Describes one medal: an index, a name, a source-type number and an acquired flag. It is
 * Parcelable so it can be passed alone or inside the list that SportMedalBean carries.
 * writeToParcel writes the four fields in a fixed order, and the Parcel constructor reads them
 * back in that same order.
 */
package com.example.exerciseui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MedalBean implements Parcelable {
    public int idIndex;
    public int medalSrcType;
    public String medalName;
    public boolean isAcquire;

    public int getIdIndex() {
        return idIndex;
    }

    public void setIdIndex(int idIndex) {
        this.idIndex = idIndex;
    }

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public boolean isAcquire() {
        return isAcquire;
    }

    public void setAcquire(boolean acquire) {
        isAcquire = acquire;
    }

    @Override
    public String toString() {
        return "MedalBean{" +
                "idIndex=" + idIndex +
                ", medalName='" + medalName + '\'' +
                ", medalSrcType=" + medalSrcType +
                ", isAcquire=" + isAcquire +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is idIndex, medalName, medalSrcType, isAcquire, and it must match the
        // reads in the Parcel constructor. Changing one side alone shifts every later field.
        dest.writeInt(this.idIndex);
        dest.writeString(this.medalName);
        dest.writeInt(this.medalSrcType);
        // The flag is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isAcquire ? (byte) 1 : (byte) 0);
    }

    public int getMedalSrcType() {
        return medalSrcType;
    }

    public void setMedalSrcType(int medalSrcType) {
        this.medalSrcType = medalSrcType;
    }

    public MedalBean() {
    }

    public MedalBean(Parcel in) {
        this.idIndex = in.readInt();
        this.medalName = in.readString();
        this.medalSrcType = in.readInt();
        this.isAcquire = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MedalBean> CREATOR = new Parcelable.Creator<MedalBean>() {
        @Override
        public MedalBean createFromParcel(Parcel source) {
            return new MedalBean(source);
        }

        @Override
        public MedalBean[] newArray(int size) {
            return new MedalBean[size];
        }
    };
}
