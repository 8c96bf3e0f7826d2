// Stand-in for MPAndroidChart (com.github.mikephil.charting): a bar chart. Each entry is a bar
// from zero to its value, centred on its x and as wide as the data's bar width; bars take the
// colours of their data set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Draws a grey column over the whole height behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    protected float xSpace() {
        return 0.5f;
    }

    @Override
    protected boolean fromZero() {
        return true;
    }

    private void barRect(BarEntry e, float[] out) {
        float half = data.getBarWidth() / 2f;
        out[0] = xToPixel(e.getX() - half);
        out[1] = yToPixel(Math.max(e.getY(), 0f));
        out[2] = xToPixel(e.getX() + half);
        out[3] = yToPixel(Math.min(e.getY(), 0f));
    }

    @Override
    protected void drawData(Canvas canvas) {
        float[] r = new float[4];
        paint.setStyle(Paint.Style.FILL);
        for (IDataSet<BarEntry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                barRect(set.getEntryForIndex(i), r);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(r[0], content.top, r[2], content.bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(r[0], r[1], r[2], r[3], paint);
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, int setIndex, int entryIndex) {
        float[] r = new float[4];
        barRect(data.getDataSetByIndex(setIndex).getEntryForIndex(entryIndex), r);
        paint.setStyle(Paint.Style.FILL);
        // The highlight is always translucent black here; MPAndroidChart uses the data set's
        // highlight colour and alpha.
        paint.setColor(Color.argb(120, 0, 0, 0));
        canvas.drawRect(r[0], r[1], r[2], r[3], paint);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float[] r = new float[4];
        // Value text is always 9dp black in this stub; MPAndroidChart takes the value text size
        // and colour from each data set.
        textPaint.setTypeface(null);
        textPaint.setTextSize(dp(9f));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (IDataSet<BarEntry> set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                barRect(e, r);
                float x = (r[0] + r[2]) / 2f;
                if (x < content.left || x > content.right) {
                    continue;
                }
                float y = e.getY() >= 0 ? r[1] - dp(3f) : r[3] - textPaint.getFontMetrics().ascent + dp(3f);
                canvas.drawText(VALUE_FORMATTER.getFormattedValue(e.getY()), x, y, textPaint);
            }
        }
    }
}
