/*
 * Builds MPAndroidChart BarData either from one ChartDataSet or from a list of DataSet objects.
 */
package com.jalleno.seasons;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The bar series one BarChart shows (the health sections' bar data). */
public class BarChartData extends BarData {
    public BarChartData(ChartDataSet dataSet) {
        super(dataSet);
    }

    /** Callers hand the series over in raw or typed lists of DataSet. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public BarChartData(List<? extends DataSet> dataSets) {
        // The raw cast skips the element check, so the list must hold bar data sets. Copying into
        // a new ArrayList keeps later changes to the caller's list out of the chart.
        super(new ArrayList<IDataSet<BarEntry>>((List) dataSets));
    }
}
