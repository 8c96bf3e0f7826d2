// Stand-in for MPAndroidChart (com.github.mikephil.charting): entries with a label, colours and
// a draw-values switch.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private final List<T> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(int... newColors) {
        colors.clear();
        for (int c : newColors) {
            colors.add(c);
        }
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public float getXMin() {
        // Bounds are recomputed on each call here, while MPAndroidChart's DataSet caches them and
        // updates them only through calcMinMax or notifyDataSetChanged.
        float m = Float.MAX_VALUE;
        for (T e : entries) m = Math.min(m, e.getX());
        return m;
    }

    @Override
    public float getXMax() {
        float m = -Float.MAX_VALUE;
        for (T e : entries) m = Math.max(m, e.getX());
        return m;
    }

    @Override
    public float getYMin() {
        float m = Float.MAX_VALUE;
        for (T e : entries) m = Math.min(m, e.getY());
        return m;
    }

    @Override
    public float getYMax() {
        float m = -Float.MAX_VALUE;
        for (T e : entries) m = Math.max(m, e.getY());
        return m;
    }
}
