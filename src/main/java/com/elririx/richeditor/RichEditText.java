/*
 * An AppCompatEditText that adds no behaviour of its own; its three constructors only forward to
 * the superclass. The static cG is read from the system display metrics once, when the class
 * loads, and every instance shares it.
 */
package com.elririx.richeditor;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/** Multi-line text field for a post's text. */
public class RichEditText extends AppCompatEditText {
    /** Widest an image in the text may be drawn, in px (the screen width); wider images are scaled down. */
    public static int cG = Resources.getSystem().getDisplayMetrics().widthPixels;

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
