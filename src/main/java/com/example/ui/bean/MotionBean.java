/*
 * Holds one exercise entry, an image index and a name, as a serializable value object. It has no
 * toString, so printing it shows Object's default form.
 */
package com.example.ui.bean;

import java.io.Serializable;

public class MotionBean implements Serializable {
    public int imgResIndex;
    public String motionName;

    public int getImgResIndex() {
        return imgResIndex;
    }

    public String getMotionName() {
        return motionName;
    }

    public void setImgResIndex(int imgResIndex) {
        this.imgResIndex = imgResIndex;
    }

    public void setMotionName(String motionName) {
        this.motionName = motionName;
    }
}
