// Stand-in for MPAndroidChart (com.github.mikephil.charting): the common part of the bar and line
// charts. It keeps the data, the description, the legend and the three axes, takes the axis
// ranges from the data, and draws grid, axes, labels, limit lines, caption and legend plainly on
// a Canvas; the subclass draws the data itself. It zooms along x by call, pinch or double tap
// (the view then shows a part of the range that a drag moves), and a tap or drag marks the
// nearest entry. Animations are not played: the chart is drawn complete at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    /**
     * Every drawn value goes through this single default formatter, unlike MPAndroidChart, which
     * uses the formatter set on each data set.
     */
    protected static final ValueFormatter VALUE_FORMATTER = new ValueFormatter() { };

    protected T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private int maxVisibleCount = 100;
    private float[] customOffsets;

    /** Zoom factors (1 = whole range) and the left end of the shown x part, as a fraction of the range. */
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float offsetX;
    /** Marked entry: data set index and entry index, or null. */
    protected int[] highlighted;

    protected final RectF content = new RectF();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float visXMin;
    private float visXRange = 1f;
    private float downX;
    private float lastX;
    private boolean moved;
    private long lastTapTime;
    private ScaleGestureDetector scaleDetector;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() { return data; }
    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    /** Values are written above the entries only while fewer entries than this are shown. */
    public void setMaxVisibleValueCount(int count) { maxVisibleCount = count; }

    /** Not animated: redraws the chart complete at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Not animated: redraws the chart complete at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Fixed room (pixels) around the plotting area instead of the computed room. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customOffsets = new float[] {left, top, right, bottom};
        invalidate();
    }

    /** Zooms by these factors (on top of the present zoom) about the pixel point (x, y). */
    public void zoom(float factorX, float factorY, float x, float y) {
        // The y argument is ignored: y zoom always keeps the axis minimum at the bottom, whereas
        // MPAndroidChart zooms about the given point in both directions.
        float pivot = content.width() > 0 ? clamp((x - content.left) / content.width(), 0f, 1f) : 0f;
        float pivotFraction = offsetX + pivot / scaleX;
        scaleX = Math.max(1f, scaleX * factorX);
        scaleY = Math.max(1f, scaleY * factorY);
        offsetX = clamp(pivotFraction - pivot / scaleX, 0f, 1f - 1f / scaleX);
        invalidate();
    }

    // Short names of the shrunk library, as the app calls them.
    public void OW(int durationMillis) { animateY(durationMillis); }
    public void Qm(int durationMillis) { animateX(durationMillis); }
    public void OW(float left, float top, float right, float bottom) { setViewPortOffsets(left, top, right, bottom); }
    public void Qm(float factorX, float factorY, float x, float y) { zoom(factorX, factorY, x, y); }

    /** Room left and right of the first and last x value, in x units. */
    protected abstract float xSpace();

    /** Whether the value axis always takes in zero (bars grow from zero). */
    protected abstract boolean fromZero();

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlight(Canvas canvas, int setIndex, int entryIndex);

    protected abstract void drawValues(Canvas canvas);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float xToPixel(float x) {
        return content.left + (x - visXMin) / visXRange * content.width();
    }

    protected float yToPixel(float y) {
        float range = (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) / scaleY;
        return content.bottom - (y - axisLeft.getAxisMinimum()) / range * content.height();
    }

    protected boolean valuesVisible() {
        return data.getEntryCount() < maxVisibleCount * scaleX;
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    private void useText(com.github.mikephil.charting.components.ComponentBase part) {
        textPaint.setTextSize(dp(part.getTextSize()));
        textPaint.setColor(part.getTextColor());
        textPaint.setTypeface(part.getTypeface());
    }

    private float textHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setTypeface(null);
            textPaint.setTextSize(dp(12f));
            textPaint.setColor(noDataTextColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        // The ranges are worked out again on every draw, so changed data shows after any
        // invalidate; MPAndroidChart needs notifyDataSetChanged for that.
        calcMinMax();
        calcContent();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft);
        drawYAxis(canvas, axisRight);
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        if (highlighted != null) {
            drawHighlight(canvas, highlighted[0], highlighted[1]);
        }
        drawLimitLines(canvas, axisLeft);
        drawLimitLines(canvas, axisRight);
        canvas.restore();
        if (valuesVisible()) {
            drawValues(canvas);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        drawDescription(canvas);
        drawLegend(canvas);
    }

    private void calcMinMax() {
        float yMin = data.getYMin();
        float yMax = data.getYMax();
        float spaceBottom = 1f;
        float spaceTop = 1f;
        if (fromZero()) {
            yMin = Math.min(0f, yMin);
            yMax = Math.max(0f, yMax);
            spaceBottom = yMin == 0f ? 0f : 1f;
            spaceTop = yMax == 0f && yMin < 0f ? 0f : 1f;
        }
        xAxis.calculate(data.getXMin() - xSpace(), data.getXMax() + xSpace(), 0f, 0f);
        axisLeft.calculate(yMin, yMax, axisLeft.getSpaceBottom() * spaceBottom, axisLeft.getSpaceTop() * spaceTop);
        axisRight.calculate(yMin, yMax, axisRight.getSpaceBottom() * spaceBottom, axisRight.getSpaceTop() * spaceTop);
        float full = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        visXRange = full / scaleX;
        visXMin = xAxis.getAxisMinimum() + offsetX * full;
    }

    private float visibleMax(YAxis axis) {
        return axis.getAxisMinimum() + (axis.getAxisMaximum() - axis.getAxisMinimum()) / scaleY;
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        useText(axis);
        float width = 0f;
        for (float v : axis.computeLabelValues(axis.getAxisMinimum(), visibleMax(axis))) {
            width = Math.max(width, textPaint.measureText(axis.getLabel(v)));
        }
        return width + dp(4f);
    }

    private boolean hasLegend() {
        if (!legend.isEnabled()) {
            return false;
        }
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                return true;
            }
        }
        return false;
    }

    private void calcContent() {
        if (customOffsets != null) {
            content.set(customOffsets[0], customOffsets[1], getWidth() - customOffsets[2], getHeight() - customOffsets[3]);
            return;
        }
        float pad = dp(8f);
        float xLabels = 0f;
        if (xAxis.isEnabled()) {
            useText(xAxis);
            xLabels = textHeight() + dp(4f);
        }
        float legendHeight = 0f;
        if (hasLegend()) {
            useText(legend);
            legendHeight = textHeight() + dp(4f);
        }
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        content.set(pad + labelWidth(axisLeft), pad + (top ? xLabels : 0f),
                getWidth() - pad - labelWidth(axisRight),
                getHeight() - pad - (top ? 0f : xLabels) - legendHeight);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        paint.setStyle(Paint.Style.STROKE);
        float[] values = xAxis.computeLabelValues(visXMin, visXMin + visXRange);
        if (xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            paint.setStrokeWidth(dp(xAxis.getGridLineWidth()));
            for (float v : values) {
                float px = xToPixel(v);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(1f));
            float y = top ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        useText(xAxis);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float y = top ? content.top - dp(4f) - textPaint.getFontMetrics().descent
                : content.bottom + dp(4f) - textPaint.getFontMetrics().ascent;
        for (float v : values) {
            canvas.drawText(xAxis.getLabel(v), xToPixel(v), y, textPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float[] values = axis.computeLabelValues(axis.getAxisMinimum(), visibleMax(axis));
        paint.setStyle(Paint.Style.STROKE);
        if (axis.isDrawGridLinesEnabled()) {
            paint.setColor(axis.getGridColor());
            paint.setStrokeWidth(dp(axis.getGridLineWidth()));
            for (float v : values) {
                float py = axisToPixel(axis, v);
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(dp(1f));
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        useText(axis);
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? content.left - dp(4f) : content.right + dp(4f);
        for (float v : values) {
            canvas.drawText(axis.getLabel(v), x, axisToPixel(axis, v) + textHeight() / 3f, textPaint);
        }
    }

    private float axisToPixel(YAxis axis, float y) {
        float range = (axis.getAxisMaximum() - axis.getAxisMinimum()) / scaleY;
        return content.bottom - (y - axis.getAxisMinimum()) / range * content.height();
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            // The label is always drawn at the right end above the line; MPAndroidChart places it
            // by the limit line's label position.
            float py = axisToPixel(axis, line.getLimit());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            canvas.drawLine(content.left, py, content.right, py, paint);
            if (line.getLabel().length() > 0) {
                useText(line);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), content.right - dp(4f), py - dp(4f), textPaint);
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!description.isEnabled() || description.getText().length() == 0) {
            return;
        }
        useText(description);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        float[] at = description.getPosition();
        if (at != null) {
            canvas.drawText(description.getText(), at[0], at[1], textPaint);
        } else {
            canvas.drawText(description.getText(), getWidth() - dp(8f), getHeight() - dp(8f), textPaint);
        }
    }

    /**
     * The legend is always one unwrapped row of squares at the bottom left; MPAndroidChart follows
     * the legend's alignment, orientation and form settings.
     */
    private void drawLegend(Canvas canvas) {
        if (!hasLegend()) {
            return;
        }
        useText(legend);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float box = dp(8f);
        float x = dp(8f);
        float baseline = getHeight() - dp(8f) - textPaint.getFontMetrics().descent;
        paint.setStyle(Paint.Style.FILL);
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.length() == 0) {
                continue;
            }
            paint.setColor(set.getColor(0));
            canvas.drawRect(x, baseline - box, x + box, baseline, paint);
            x += box + dp(4f);
            canvas.drawText(label, x, baseline, textPaint);
            x += textPaint.measureText(label) + dp(12f);
        }
    }

    /** Marks the entry whose x is nearest to the pixel column px. */
    private int[] nearest(float px) {
        float x = visXMin + (px - content.left) / content.width() * visXRange;
        int[] best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float d = Math.abs(set.getEntryForIndex(i).getX() - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new int[] {s, i};
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0 || content.width() <= 0) {
            return super.onTouchEvent(event);
        }
        if (scaleEnabled) {
            scaleDetector().onTouchEvent(event);
            if (scaleDetector().isInProgress()) {
                moved = true;
                return true;
            }
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                moved = true;
                return true;
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                }
                if (moved) {
                    if (dragEnabled && scaleX > 1f) {
                        // Only x is panned: a y zoom stays anchored at the axis minimum, while
                        // MPAndroidChart drags in both directions when zoomed.
                        offsetX = clamp(offsetX - (event.getX() - lastX) / content.width() / scaleX, 0f, 1f - 1f / scaleX);
                        invalidate();
                    } else if (highlightPerDrag) {
                        highlighted = nearest(event.getX());
                        invalidate();
                    }
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    long now = event.getEventTime();
                    if (doubleTapToZoom && lastTapTime > 0 && now - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                        // This zooms even when scaling is turned off; MPAndroidChart's double tap
                        // zooms only along axes whose scaling is enabled.
                        zoom(1.4f, 1.4f, event.getX(), event.getY());
                        now = 0;
                    }
                    lastTapTime = now;
                    if (highlightPerTap) {
                        int[] hit = nearest(event.getX());
                        boolean same = hit != null && highlighted != null
                                && hit[0] == highlighted[0] && hit[1] == highlighted[1];
                        highlighted = same ? null : hit;
                        invalidate();
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /** Two fingers: pinchZoom scales both ways alike, otherwise only x follows the fingers. */
    private ScaleGestureDetector scaleDetector() {
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float previous = detector.getPreviousSpanX();
                    float factorX = pinchZoom || previous <= 0f ? detector.getScaleFactor()
                            : detector.getCurrentSpanX() / previous;
                    // Without pinch zoom y is never scaled here, whereas MPAndroidChart then
                    // scales x and y separately by the fingers' spread in each direction.
                    zoom(factorX, pinchZoom ? factorX : 1f, detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        }
        return scaleDetector;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
