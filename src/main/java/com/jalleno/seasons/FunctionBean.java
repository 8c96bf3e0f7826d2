/*
 * A plain mutable bean for one light mode, holding its type, picture resource, name and a selected
 * flag.
 */
package com.jalleno.seasons;

/**
 * One light mode of the function page. type: 0 flashlight, 1 police lamp, 2 screen light,
 * 3 warning light (OpenLightActivity's modes).
 */
public class FunctionBean {
    public int type;
    public int imageRes;
    public String name;
    /**
     * Starts false, and only its setter changes it.
     */
    public boolean selected;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Leaves out the picture resource.
        return "FunctionBean{type=" + type + ", name='" + name + "', selected=" + selected + "}";
    }
}
