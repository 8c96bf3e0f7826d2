/*
 * A TextView whose selection also switches its text color and weight.
 */
package com.jalleno.seasons.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/** A BMI band label (thin, normal, fat); the band of the current BMI is shown selected. */
public class BmiTextView extends TextView {

    public BmiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * setSelected keeps state-list drawables in step. The selected label turns bold in its own
     * color; the others return to normal weight in the plain color.
     */
    public void setMySelect(boolean select) {
        setSelected(select);
        setTextColor(select ? Color.parseColor("#FF3703") : Color.parseColor("#999999"));
        setTypeface(null, select ? Typeface.BOLD : Typeface.NORMAL);
    }
}
