/*
 * Adds setColors to the MPAndroidChart IDataSet, so the health sections can colour a chart's
 * entries.
 */
package com.jalleno.seasons;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart data set as the health sections hold it: entries of type T that the chart reads, whose
 * value labels and colours can be set.
 */
public interface DataSet<T extends Entry> extends IDataSet<T> {
    void setColors(int... colors);
}
