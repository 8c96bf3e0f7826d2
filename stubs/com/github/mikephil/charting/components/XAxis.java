// Stand-in for MPAndroidChart (com.github.mikephil.charting): the x axis, labelled at the top or
// the bottom of the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * Lacks MPAndroidChart's BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE positions.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) { this.position = position; }
    public XAxisPosition getPosition() { return position; }

    public void OW(XAxisPosition position) { setPosition(position); }
}
