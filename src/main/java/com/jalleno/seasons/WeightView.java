/*
 * The weight page's display calls: the week's average weight with its remark text, and the chart
 * bars with optional colours.
 */
package com.jalleno.seasons;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

/**
 * View of the weight page: the weekly average with its remark, and the week's bars.
 */
public interface WeightView {
    void showAverageData(int weight, String weekWeightToast);

    void setChartData(ArrayList<BarEntry> data, int... colors);
}
