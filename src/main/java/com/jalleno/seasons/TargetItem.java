/*
 * Holds one target's kind, value and selection flag. The value's unit follows the type, so a time
 * is in seconds while a distance is in km.
 */
package com.jalleno.seasons;

/**
 * One preset sport target. type: 0 distance (km), 1 time (s), 2 calories (kcal).
 */
public class TargetItem {
    public int type;
    public double value;
    /**
     * Drives the highlight and background of the value in TargetValueAdapter.
     */
    public boolean selected;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
