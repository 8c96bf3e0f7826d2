/*
 * Holds one image path and a flag marking it for removal, as a serializable value object. Its
 * fields are public, so callers can read and write them directly as well as through the accessors.
 */
package com.example.ui.bean;

import java.io.Serializable;

public class DynamicsBean implements Serializable {

    public String imgPath;
    public boolean isRemove;

    public String getImgPath() {
        return imgPath;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * The setter is named setRemove, but it writes the field isRemove.
     */
    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    @Override
    public String toString() {
        return "DynamicsBean{" +
                "imgPath='" + imgPath + '\'' +
                ", isRemove=" + isRemove +
                '}';
    }
}
