// Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart point (x, y).
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** Shrunk-library name of getY(), as the app calls it. */
    public float zO() {
        return getY();
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
