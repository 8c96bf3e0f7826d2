// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line data set with its look
// (line, circles, fill, mode). The app calls part of it by the shrunk library's short names;
// those delegate to the named setters below.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    /**
     * Lacks MPAndroidChart's STEPPED and HORIZONTAL_BEZIER modes.
     */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 2.5f;
    private float circleRadius = 8f;
    private float circleHoleRadius = 4f;
    private int circleColor = Color.rgb(140, 234, 255);
    private int circleHoleColor = Color.WHITE;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private Drawable fillDrawable;
    private int highLightColor = Color.rgb(255, 187, 115);
    private float highlightLineWidth = 0.5f;
    private float[] highlightDash;
    private boolean drawHorizontalHighlight = true;
    private boolean drawVerticalHighlight = true;
    /**
     * Starts at 9 here, while MPAndroidChart's data sets default to a value text size of 17.
     */
    private float valueTextSize = 9f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) { this.mode = mode; }
    public Mode getMode() { return mode; }
    /**
     * The width is stored unclamped in dp, while MPAndroidChart caps the line width at 10 and
     * converts it to pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    public float getLineWidth() { return lineWidth; }
    /**
     * Any radius is stored as given here. MPAndroidChart ignores a circle radius below 1 or a hole
     * radius below 0.5 and converts accepted ones to pixels.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public float getCircleRadius() { return circleRadius; }
    public void setCircleHoleRadius(float radius) { circleHoleRadius = radius; }
    public float getCircleHoleRadius() { return circleHoleRadius; }
    public void setCircleColor(int color) { circleColor = color; }
    public int getCircleColor() { return circleColor; }
    public void setCircleHoleColor(int color) { circleHoleColor = color; }
    public int getCircleHoleColor() { return circleHoleColor; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setFillColor(int color) { fillColor = color; fillDrawable = null; }
    public int getFillColor() { return fillColor; }
    public void setFillAlpha(int alpha) { fillAlpha = alpha; }
    public int getFillAlpha() { return fillAlpha; }
    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
    public Drawable getFillDrawable() { return fillDrawable; }
    public void setHighLightColor(int color) { highLightColor = color; }
    public int getHighLightColor() { return highLightColor; }
    public void setHighlightLineWidth(float width) { highlightLineWidth = width; }
    public float getHighlightLineWidth() { return highlightLineWidth; }
    /** Dashes the highlight lines: dash length, gap length and phase, in dp. */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        // These numbers are kept as given and scaled to pixels at draw time, while MPAndroidChart
        // builds its dash effect from them unscaled.
        highlightDash = new float[] {lineLength, spaceLength, phase};
    }
    public float[] getHighlightDash() { return highlightDash; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlight = enabled; }
    public boolean isHorizontalHighlightIndicatorEnabled() { return drawHorizontalHighlight; }
    public void setDrawVerticalHighlightIndicator(boolean enabled) { drawVerticalHighlight = enabled; }
    public boolean isVerticalHighlightIndicatorEnabled() { return drawVerticalHighlight; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }

    // Short names of the shrunk library, as the app calls them.
    public void zO(float width) { setLineWidth(width); }
    public void dN(float radius) { setCircleRadius(radius); }
    public void ZT(float radius) { setCircleHoleRadius(radius); }
    public void My(float width) { setHighlightLineWidth(width); }
    public void My(int color) { setColor(color); }
    public void My(boolean filled) { setDrawFilled(filled); }
    public void HQ(int color) { setCircleColor(color); }
    public void vq(boolean enabled) { setDrawCircles(enabled); }
    public void vq(int color) { setCircleHoleColor(color); }
    public void zO(boolean enabled) { setDrawCircleHole(enabled); }
    public void AU(int color) { setHighLightColor(color); }
    public void AU(boolean enabled) { setDrawValues(enabled); }
    public void Qm(boolean enabled) { setDrawHorizontalHighlightIndicator(enabled); }
    public void OW(boolean enabled) { setDrawVerticalHighlightIndicator(enabled); }
    public void Qm(float size) { setValueTextSize(size); }
    public void OW(float lineLength, float spaceLength, float phase) {
        enableDashedHighlightLine(lineLength, spaceLength, phase);
    }
    public void fB(int alpha) { setFillAlpha(alpha); }
    public void Vr(int color) { setFillColor(color); }
    public void OW(Drawable drawable) { setFillDrawable(drawable); }
    public void OW(Mode mode) { setMode(mode); }
}
