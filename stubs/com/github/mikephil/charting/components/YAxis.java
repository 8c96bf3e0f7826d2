// Stand-in for MPAndroidChart (com.github.mikephil.charting): a y axis on the left or right side,
// with the room (percent of the range) it leaves above and below the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency side;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() { return side; }
    public void setSpaceTop(float percent) { spaceTop = percent; }
    public float getSpaceTop() { return spaceTop; }
    public void setSpaceBottom(float percent) { spaceBottom = percent; }
    public float getSpaceBottom() { return spaceBottom; }

    public void fB(float percent) { setSpaceTop(percent); }
    public void AU(float percent) { setSpaceBottom(percent); }
}
