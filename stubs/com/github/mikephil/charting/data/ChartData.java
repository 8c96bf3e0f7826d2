// Stand-in for MPAndroidChart (com.github.mikephil.charting): the data sets one chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Entries over all data sets. */
    public int getEntryCount() {
        int n = 0;
        for (T set : dataSets) n += set.getEntryCount();
        return n;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) set.setDrawValues(enabled);
    }

    /**
     * These bounds are rescanned on every call, so entry changes show at once. MPAndroidChart
     * caches them and refreshes them only on notifyDataChanged.
     */
    public float getXMin() {
        float m = Float.MAX_VALUE;
        for (T set : dataSets) if (set.getEntryCount() > 0) m = Math.min(m, set.getXMin());
        return m;
    }

    public float getXMax() {
        float m = -Float.MAX_VALUE;
        for (T set : dataSets) if (set.getEntryCount() > 0) m = Math.max(m, set.getXMax());
        return m;
    }

    public float getYMin() {
        float m = Float.MAX_VALUE;
        for (T set : dataSets) if (set.getEntryCount() > 0) m = Math.min(m, set.getYMin());
        return m;
    }

    public float getYMax() {
        float m = -Float.MAX_VALUE;
        for (T set : dataSets) if (set.getEntryCount() > 0) m = Math.max(m, set.getYMax());
        return m;
    }
}
