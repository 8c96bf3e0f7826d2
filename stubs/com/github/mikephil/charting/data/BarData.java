// Stand-in for MPAndroidChart (com.github.mikephil.charting): bar data sets plus the bar width
// (in x-axis units).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<IDataSet<BarEntry>> {
    private float barWidth = 0.85f;

    @SafeVarargs
    public BarData(IDataSet<BarEntry>... dataSets) {
        super(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public BarData(List<IDataSet<BarEntry>> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
