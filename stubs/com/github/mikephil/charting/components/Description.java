// Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart's caption, drawn at the
// bottom right or at a set pixel position.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * Starts empty here, while MPAndroidChart's description defaults to the text "Description
     * Label".
     */
    private String text = "";
    private float[] position;

    public void setText(String text) { this.text = text == null ? "" : text; }
    public String getText() { return text; }
    /** Pixel position of the text's right end (baseline). */
    public void setPosition(float x, float y) { position = new float[] {x, y}; }
    public float[] getPosition() { return position; }
}
