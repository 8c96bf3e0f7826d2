// Stand-in for MPAndroidChart (com.github.mikephil.charting): what every chart part has
// (on/off, text colour, text size in dp, typeface). OW(...) are the shrunk library's names.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private Typeface typeface;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setTextColor(int color) { textColor = color; }
    public int getTextColor() { return textColor; }
    /** Text size in dp, kept between 6 and 24. */
    public void setTextSize(float size) { textSize = Math.max(6f, Math.min(24f, size)); }
    /**
     * Returns the size in dp exactly as set, while MPAndroidChart converts it to pixels in
     * setTextSize and returns pixels here.
     */
    public float getTextSize() { return textSize; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public Typeface getTypeface() { return typeface; }

    public void OW(boolean enabled) { setEnabled(enabled); }
    public void OW(int color) { setTextColor(color); }
    public void OW(float size) { setTextSize(size); }
    public void OW(Typeface typeface) { setTypeface(typeface); }
}
