/*
 * A FrameLayout that adds no behaviour; with only the two-argument constructor, it can be created
 * by layout inflation.
 */
package com.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view a gift ad is shown in. */
public class Bas extends FrameLayout {
    public Bas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
