/*
 * An AppCompatTextView whose setMask wraps the current background in a RippleDrawable with a
 * translucent black ripple. The existing look is kept as the ripple's content, and the ripple is
 * confined to the mask's shape.
 */
package com.zentetec.common.ui.widget.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A TextView whose press shows a ripple clipped to a mask drawable ({@link #setMask(int)}). */
public class RippleTextView extends AppCompatTextView {
    public RippleTextView(Context context) {
        super(context);
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The ripple is drawn over the current background, inside the shape of {@code drawableRes}. */
    public void setMask(int drawableRes) {
        // Because the current background becomes the content, each further call to setMask nests
        // another ripple around the previous one; RippleDrawable requires API 21 or newer.
        setBackground(new RippleDrawable(ColorStateList.valueOf(0x33000000), getBackground(),
                getContext().getResources().getDrawable(drawableRes)));
    }
}
