/*
 * Holds one health article as a Parcelable: an id, a category type, an image resource, a title and
 * body text. HealthCareDetailActivity receives it as an intent extra and shows the image, title,
 * content and a label picked from healthType. writeToParcel and the Parcel constructor handle the
 * five fields in one fixed order, three ints and then two strings.
 */
package com.example.libmarketui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthInfoBean implements Parcelable {

    /**
     * The id is written and read with the other fields, but only a setter exists here, no getter.
     */
    public int id;
    public int healthType;//0:运动 1:饮食 2:四季
    /**
     * HealthCareDetailActivity passes this straight to ImageView.setImageResource, so it must hold
     * a drawable resource id.
     */
    public int imgRes;//图片
    public String title;//标题
    public String content;//内容

    public HealthInfoBean() {
    }

    @Override
    public String toString() {
        return "HealthInfoBean{" +
                "id=" + id +
                ", healthType=" + healthType +
                ", imgRes=" + imgRes +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHealthType() {
        return healthType;
    }

    public void setHealthType(int healthType) {
        this.healthType = healthType;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three ints followed by two strings; the Parcel constructor must read them back in this
        // exact sequence.
        dest.writeInt(this.id);
        dest.writeInt(this.healthType);
        dest.writeInt(this.imgRes);
        // Parcel.writeString accepts null, and readString returns null for it, so a missing title
        // or body survives the round trip.
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public static final Creator<HealthInfoBean> CREATOR = new Creator<HealthInfoBean>() {
        @Override
        public HealthInfoBean createFromParcel(Parcel source) {
            return new HealthInfoBean(source);
        }

        @Override
        public HealthInfoBean[] newArray(int size) {
            return new HealthInfoBean[size];
        }
    };

    /**
     * Reads id, healthType, imgRes, title and content in the order writeToParcel wrote them.
     */
    public HealthInfoBean(Parcel in) {
        this.id = in.readInt();
        this.healthType = in.readInt();
        this.imgRes = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
    }
}
