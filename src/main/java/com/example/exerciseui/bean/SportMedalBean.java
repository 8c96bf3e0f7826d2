/*
 * Groups a medal count with a list of MedalBean entries and passes both through a Parcel. The list
 * is written with writeTypedList and rebuilt with createTypedArrayList using MedalBean.CREATOR, so
 * each element follows MedalBean's own field order. medalNumber is stored separately and is never
 * computed from the list size in this code.
 */
package com.example.exerciseui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SportMedalBean implements Parcelable {
    public int medalNumber;
    public List<MedalBean> medalBeanList;

    public int getMedalNumber() {
        return medalNumber;
    }

    public void setMedalNumber(int medalNumber) {
        this.medalNumber = medalNumber;
    }

    public List<MedalBean> getMedalBeanList() {
        return medalBeanList;
    }

    public void setMedalBeanList(List<MedalBean> medalBeanList) {
        this.medalBeanList = medalBeanList;
    }

    @Override
    public String toString() {
        return "SportMedalBean{" +
                "medalNumber=" + medalNumber +
                ", medalBeanList=" + medalBeanList +
                '}';
    }

    public SportMedalBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.medalNumber);
        // writeTypedList writes a -1 length for a null list, and createTypedArrayList returns null
        // for it. A null list therefore stays null, while an empty list comes back empty.
        dest.writeTypedList(this.medalBeanList);
    }

    public SportMedalBean(Parcel in) {
        this.medalNumber = in.readInt();
        // Must come after readInt, matching the write order: count first, then list.
        this.medalBeanList = in.createTypedArrayList(MedalBean.CREATOR);
    }

    public static final Parcelable.Creator<SportMedalBean> CREATOR = new Parcelable.Creator<SportMedalBean>() {
        @Override
        public SportMedalBean createFromParcel(Parcel source) {
            return new SportMedalBean(source);
        }

        @Override
        public SportMedalBean[] newArray(int size) {
            return new SportMedalBean[size];
        }
    };
}
