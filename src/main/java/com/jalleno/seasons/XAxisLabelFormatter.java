/*
 * Turns chart x values into the bar labels.
 */
package com.jalleno.seasons;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Axis formatter that shows labels[x] at bar x, and nothing off the array.
 */
public class XAxisLabelFormatter extends ValueFormatter {
    private final String[] labels;

    public XAxisLabelFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        // Rounds to the nearest bar: 1.6 gives 1 after rounding to 2? No, 1.6 gives 2 and 1.4
        // gives 1.
        int index = Math.round(value);
        // Out-of-range indexes show an empty string; with five labels, value 4.7 rounds to 5 and
        // shows nothing.
        return index >= 0 && index < labels.length ? labels[index] : "";
    }
}
