// Stand-in for MPAndroidChart (com.github.mikephil.charting): what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** Colour of the entry at index; the colours repeat when there are fewer than entries. */
    int getColor(int index);

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
