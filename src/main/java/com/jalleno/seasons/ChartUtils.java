/*
 * initBarChart sets up any BarChart the same way, and its x-axis labels come from the array given,
 * usually X_LABELS, handed to WeekDayAxisFormatter.
 */
package com.jalleno.seasons;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;

/**
 * The weekly bar chart of the sports pages: Monday to Sunday along the bottom, no legend or
 * description, no touch.
 */
public final class ChartUtils {

    /** Column labels Monday..Sunday; a record's week day 1 (Sunday) goes to the last column. */
    public static final String[] X_LABELS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * The same array object as X_LABELS, not a copy, so writing into one changes the other.
     */
    public static final String[] WEEK_DAYS = X_LABELS;

    private ChartUtils() {
    }

    public static void initBarChart(BarChart chart, String[] labels) {
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDrawGridBackground(false);
        chart.getAxisRight().setEnabled(false);
        // Bars grow from zero whatever the smallest value is.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setDrawGridLines(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps axis labels on whole x values, one per column, and the label count
        // matches the number of labels.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(labels.length, false);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setValueFormatter(new WeekDayAxisFormatter(labels));
    }
}
