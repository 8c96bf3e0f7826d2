/*
 * Image span in rich-editor text that forwards clicks to a listener. draw records the span's last
 * x and top, and isPointInDrawable shifts the drawable bounds by that offset so a touch point can
 * be hit-tested. Until the first draw, the offsets are zero. getDrawable narrows oversized images
 * before they are drawn.
 */
package com.jalleno.seasons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.richeditor.RichEditText;

public class ClickableEditImage extends ImageSpanBase implements SpanClickListener {
    public OnClickListener clickListener;
    public Callback2 callback;
    public float offsetX;
    public float offsetY;

    public boolean isPointInDrawable(int x, int y) {
        Drawable drawable = getDrawable();
        if (drawable == null)
            return false;

        Rect rect = drawable.getBounds();

        // Bounds are relative to the span, so the recorded draw position moves them into the
        // coordinates of the drawn text. Points on an edge count as hits.
        return x <= rect.right + this.offsetX && x >= rect.left + this.offsetX && y <= rect.bottom + this.offsetY && y >= rect.top + this.offsetY;
    }

    public Callback2 getCallback() {
        return this.callback;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint pain) {
        super.draw(canvas, text, start, end, x, top, y, bottom, pain);
        this.offsetX = x;
        this.offsetY = (float)top;
    }


    @Override
    public Drawable getDrawable() {
        Drawable drawable = super.getDrawable();
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int maxWidth = RichEditText.cG;
        if (width > maxWidth) {
            // Keeps the aspect ratio: a 1000x500 image with a cap of 600 gets ratio 0.6 and bounds
            // 600x300. Images no wider than RichEditText.cG keep their existing bounds.
            float ratio = (float)maxWidth / (float)width;
            drawable.setBounds(0, 0, maxWidth, (int)((float)height * ratio));
        }

        return drawable;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (null != this.clickListener) {
            this.clickListener.onClick(this);
        }
    }
}
