/*
 * Maps chart x values to the names of the week's days for the axis labels.
 */
package com.jalleno.seasons;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X-axis labels of a week chart: value i shows labels[i]; values outside the labels show nothing.
 */
public class WeekDayAxisFormatter extends ValueFormatter {
    private final String[] labels;

    public WeekDayAxisFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        // Rounds the value to the nearest slot: 2.4 gives 2, 2.5 gives 3, and -0.4 gives 0.
        int index = Math.round(value);
        // Null labels, a negative index and an index at or past the array's length all give an
        // empty label. With seven labels, 6.6 rounds to 7 and shows nothing.
        return labels != null && index >= 0 && index < labels.length ? labels[index] : "";
    }
}
