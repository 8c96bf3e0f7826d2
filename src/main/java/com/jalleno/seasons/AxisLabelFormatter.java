/*
 * Maps chart axis values to entries of a label list by rounding each value to the nearest index.
 */
package com.jalleno.seasons;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/** X axis labels of a chart whose x values are list positions: position i shows labels[i]. */
public class AxisLabelFormatter extends ValueFormatter {
    public final List<String> labels;

    public AxisLabelFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // The chart may ask for fractional or out-of-range positions: 1.4 gives labels[1], 1.5
        // gives labels[2], and -1 or size gives an empty label.
        int index = Math.round(value);
        return labels != null && index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
