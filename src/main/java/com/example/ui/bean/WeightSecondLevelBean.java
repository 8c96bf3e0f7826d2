/*
 * Holds an image type and an image index for one detail entry, as a serializable value object.
 */
package com.example.ui.bean;

import java.io.Serializable;

public class WeightSecondLevelBean implements Serializable{
    /**
     * 此标签详情图片的类型
     **/
    public int imgType;
    /**
     * An int index with no range check; any value is stored as given.
     */
    public int imgResIndex;

    public int getImgResIndex() {
        return imgResIndex;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgResIndex(int imgResIndex) {
        this.imgResIndex = imgResIndex;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }
}
