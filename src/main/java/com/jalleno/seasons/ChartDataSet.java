/*
 * An MPAndroidChart BarDataSet that also implements the app's DataSet of BarEntry, so one object
 * serves both; entries and label pass straight to the library.
 */
package com.jalleno.seasons;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** The bars of one series, with a label (the health sections' bar data set). */
public class ChartDataSet extends BarDataSet implements DataSet<BarEntry> {
    public ChartDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
