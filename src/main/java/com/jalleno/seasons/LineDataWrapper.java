/*
 * A LineData built straight from the given line data sets, adding no behaviour of its own.
 */
package com.jalleno.seasons;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** The lines one LineChart shows. */
public class LineDataWrapper extends LineData {

    public LineDataWrapper(LineDataSet... dataSets) {
        super(dataSets);
    }
}
