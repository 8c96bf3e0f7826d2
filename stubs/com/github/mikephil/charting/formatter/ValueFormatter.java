// Stand-in for MPAndroidChart (com.github.mikephil.charting): turns a value into the text shown
// on an axis or above a point. Subclasses override getFormattedValue or getAxisLabel.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class ValueFormatter {
    private static final DecimalFormat PLAIN = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));

    public String getFormattedValue(float value) {
        // Gives "2" for 2.0, where MPAndroidChart returns String.valueOf(value), "2.0".
        return PLAIN.format(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
