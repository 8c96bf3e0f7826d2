// Stand-in for MPAndroidChart (com.github.mikephil.charting): an axis. It keeps its look, its
// limit lines and the range the chart computes from the data (unless a minimum or maximum is
// set), and picks the label values. The short names (zO, ZT, Vr, dN, Qm, OW) are the shrunk
// library's, as the app calls them.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() { };

    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int gridColor = Color.GRAY;
    private int axisLineColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity;
    private Float customMin;
    private Float customMax;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private float axisMinimum;
    private float axisMaximum;

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter == null ? DEFAULT_FORMATTER : valueFormatter; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setGridColor(int color) { gridColor = color; }
    public int getGridColor() { return gridColor; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public int getAxisLineColor() { return axisLineColor; }
    /** Width in dp. */
    public void setGridLineWidth(float width) { gridLineWidth = width; }
    public float getGridLineWidth() { return gridLineWidth; }

    /** Number of labels (2 to 25); with force, exactly that many, evenly spread over the range. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) { this.granularity = granularity; }

    public void setAxisMinimum(float min) { customMin = min; }
    public void setAxisMaximum(float max) { customMax = max; }
    /**
     * These read 0 until calculate runs, while in MPAndroidChart setAxisMinimum and setAxisMaximum
     * store the value at once, so the getters return it straight away.
     */
    public float getAxisMinimum() { return axisMinimum; }
    public float getAxisMaximum() { return axisMaximum; }

    public void addLimitLine(LimitLine line) { limitLines.add(line); }
    public void removeAllLimitLines() { limitLines.clear(); }
    public List<LimitLine> getLimitLines() { return limitLines; }

    /**
     * Sets the axis range from the data's range: a set minimum or maximum wins; an empty range
     * is widened by 1 each way; spaceBottom/spaceTop are percents of the range added below/above.
     */
    public void calculate(float dataMin, float dataMax, float spaceBottom, float spaceTop) {
        float min = customMin != null ? customMin : dataMin;
        float max = customMax != null ? customMax : dataMax;
        if (max - min == 0f) {
            max += 1f;
            min -= 1f;
        }
        // The padding range here includes a set minimum or maximum, while MPAndroidChart's YAxis
        // measures spaceBottom and spaceTop against the data's own range only.
        float range = Math.abs(max - min);
        axisMinimum = customMin != null ? customMin : min - range / 100f * spaceBottom;
        axisMaximum = customMax != null ? customMax : max + range / 100f * spaceTop;
    }

    /** Values to label between from and to (the visible part of the axis). */
    public float[] computeLabelValues(float from, float to) {
        double range = to - from;
        if (!(range > 0) || Double.isInfinite(range)) {
            return new float[0];
        }
        if (forceLabels) {
            float[] values = new float[labelCount];
            double step = range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) {
                values[i] = (float) (from + step * i);
            }
            return values;
        }
        double interval = niceStep(range / labelCount);
        if (granularity > 0 && interval < granularity) {
            interval = granularity;
        }
        long first = (long) Math.ceil(from / interval);
        long last = (long) Math.floor(to / interval);
        int n = (int) Math.max(0, Math.min(100, last - first + 1));
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = (float) ((first + i) * interval);
        }
        return values;
    }

    /** Smallest of 1, 2, 5 or 10 times a power of ten that is at least raw. */
    private static double niceStep(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        // This snaps every step up to 1, 2, 5 or 10. MPAndroidChart rounds to one significant
        // digit and lifts only digits above 5 to 10, so steps like 3 or 4 can occur there but
        // never here.
        double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
        return nice * magnitude;
    }

    public String getLabel(float value) {
        return getValueFormatter().getAxisLabel(value, this);
    }

    public void zO(boolean enabled) { setDrawGridLines(enabled); }
    public void zO(int color) { setAxisLineColor(color); }
    public void zO(float max) { setAxisMaximum(max); }
    public void ZT(int color) { setGridColor(color); }
    public void ZT(float min) { setAxisMinimum(min); }
    public void Vr(float width) { setGridLineWidth(width); }
    public void dN(float granularity) { setGranularity(granularity); }
    public void Qm(boolean enabled) { setDrawAxisLine(enabled); }
    public void OW(int count, boolean force) { setLabelCount(count, force); }
    public void OW(ValueFormatter formatter) { setValueFormatter(formatter); }
}
