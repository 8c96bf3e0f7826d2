// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line chart. Each data set is a
// line through its entries (straight or a smooth cubic curve), optionally filled below with a
// colour or a drawable, with circles on the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    private static final float CUBIC_INTENSITY = 0.2f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xSpace() {
        return 0f;
    }

    @Override
    protected boolean fromZero() {
        return false;
    }

    private float[][] points(LineDataSet set) {
        float[][] p = new float[set.getEntryCount()][2];
        for (int i = 0; i < p.length; i++) {
            Entry e = set.getEntryForIndex(i);
            p[i][0] = xToPixel(e.getX());
            p[i][1] = yToPixel(e.getY());
        }
        return p;
    }

    private Path linePath(LineDataSet set, float[][] p) {
        Path path = new Path();
        path.moveTo(p[0][0], p[0][1]);
        for (int i = 1; i < p.length; i++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float[] before = p[Math.max(i - 2, 0)];
                float[] prev = p[i - 1];
                float[] cur = p[i];
                float[] next = p[Math.min(i + 1, p.length - 1)];
                path.cubicTo(prev[0] + (cur[0] - before[0]) * CUBIC_INTENSITY,
                        prev[1] + (cur[1] - before[1]) * CUBIC_INTENSITY,
                        cur[0] - (next[0] - prev[0]) * CUBIC_INTENSITY,
                        cur[1] - (next[1] - prev[1]) * CUBIC_INTENSITY,
                        cur[0], cur[1]);
            } else {
                path.lineTo(p[i][0], p[i][1]);
            }
        }
        return path;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) {
                continue;
            }
            float[][] p = points(set);
            Path path = linePath(set, p);
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill always closes at the bottom of the content area. MPAndroidChart's
                // default fill formatter closes it at the zero line instead when a set has values
                // both above and below zero.
                fill.lineTo(p[p.length - 1][0], content.bottom);
                fill.lineTo(p[0][0], content.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getFillColor());
                    paint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                float radius = dp(set.getCircleRadius());
                float hole = dp(set.getCircleHoleRadius());
                for (float[] point : p) {
                    // Every circle gets the one circle colour here, while MPAndroidChart cycles
                    // through a list of circle colours, one per entry.
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(point[0], point[1], radius, paint);
                    if (set.isDrawCircleHoleEnabled() && hole < radius) {
                        paint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(point[0], point[1], hole, paint);
                    }
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, int setIndex, int entryIndex) {
        LineDataSet set = data.getDataSetByIndex(setIndex);
        Entry e = set.getEntryForIndex(entryIndex);
        float x = xToPixel(e.getX());
        float y = yToPixel(e.getY());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getHighLightColor());
        paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        float[] dash = set.getHighlightDash();
        if (dash != null) {
            paint.setPathEffect(new DashPathEffect(new float[] {dp(dash[0]), dp(dash[1])}, dp(dash[2])));
        }
        if (set.isVerticalHighlightIndicatorEnabled()) {
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        paint.setPathEffect(null);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        textPaint.setTypeface(null);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            textPaint.setTextSize(dp(set.getValueTextSize()));
            // Value text is always black here, ignoring the per-set value text colour that
            // MPAndroidChart uses.
            textPaint.setColor(Color.BLACK);
            // MPAndroidChart lifts values by 1.75 times the circle radius, halved when circles are
            // off, instead of the radius plus 3 dp.
            float lift = (set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0f) + dp(3f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                if (x < content.left || x > content.right) {
                    continue;
                }
                canvas.drawText(VALUE_FORMATTER.getFormattedValue(e.getY()), x, yToPixel(e.getY()) - lift, textPaint);
            }
        }
    }
}
