/*
 * A FrameLayout holding one flag, showBackground, which starts true and is read through
 * shouldShowBackground.
 */
package com.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Frame around a dialog's ad; it draws a background behind the ad unless told not to. */
public class AdContainerLayout extends FrameLayout {
    /**
     * There is no setter; code turns the background off by assigning false to this public field.
     */
    public boolean showBackground = true;

    public AdContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean shouldShowBackground() {
        return showBackground;
    }
}
