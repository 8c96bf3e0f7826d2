/*
 * Holds one life-habit entry and serializes it to and from a Parcel. The order is id, type, name,
 * resource index, then the completion byte, and writeToParcel and the Parcel constructor must keep
 * the same order. CREATOR rebuilds instances and arrays for the framework. Every field except
 * habitType has a getter or setter; habitType has only a setter and is otherwise used as a public
 * field.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 生活习惯-习惯实体类
 */
public class HabitBean implements Parcelable {
    /** 序号 */
    public int habitId;
    /** 分类 */
    public int habitType;
    /** 习惯名称 */
    public String habitName;
    /** 资源文件的索引位置 */
    public int habitResIndex;
    /** 是否完成 */
    public boolean completion;



    public int getHabitResIndex() {
        return habitResIndex;
    }

    public boolean isCompletion() {
        return completion;
    }

    public void setHabitType(int habitType) {
        this.habitType = habitType;
    }

    public void setHabitName(String habitName) {
        this.habitName = habitName;
    }

    public void setHabitId(int habitId) {
        this.habitId = habitId;
    }



    @Override
    public String toString() {
        return "HabitBean{" +
                "id=" + habitId +
                ", habitType=" + habitType +
                ", habitName='" + habitName + '\'' +
                ", habitResIndex=" + habitResIndex +
                ", isCompletion=" + completion +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.habitId);
        dest.writeInt(this.habitType);
        dest.writeString(this.habitName);
        dest.writeInt(this.habitResIndex);
        // The boolean is written as a byte, 1 or 0; reading treats any nonzero byte as completed.
        dest.writeByte(this.completion ? (byte) 1 : (byte) 0);
    }

    public HabitBean() {
    }

    /**
     * This read order must stay in step with writeToParcel. habitName is read between two ints, so
     * moving either side alone would shift every later value.
     */
    public HabitBean(Parcel in) {
        this.habitId = in.readInt();
        this.habitType = in.readInt();
        this.habitName = in.readString();
        this.habitResIndex = in.readInt();
        this.completion = in.readByte() != 0;
    }

    /**
     * The framework finds this through the static name CREATOR, which it uses to rebuild instances
     * and arrays.
     */
    public static final Creator<HabitBean> CREATOR = new Creator<HabitBean>() {
        @Override
        public HabitBean createFromParcel(Parcel source) {
            return new HabitBean(source);
        }

        @Override
        public HabitBean[] newArray(int size) {
            return new HabitBean[size];
        }
    };

    public void setHabitResIndex(int habitResIndex) {
        this.habitResIndex = habitResIndex;
    }

    public void setCompletion(boolean completion) {
        this.completion = completion;
    }
}
