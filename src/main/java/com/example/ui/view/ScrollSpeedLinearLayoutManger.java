/*
 * LinearLayoutManager whose smooth scrolls to a position use a time per pixel taken from
 * MILLISECONDS_PER_INCH divided by screen density. Direction still comes from the standard
 * scroll-vector computation. updateScrollSpeed rewrites the field from the density, which makes
 * later smooth scrolls slower.
 */
package com.example.ui.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    /**
     * Read on each smooth scroll, so a change made through updateScrollSpeed applies to the next
     * smooth scroll. Despite the name, calculateSpeedPerPixel uses it as a time per pixel.
     */
    public float MILLISECONDS_PER_INCH = 0.03f;
    public Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {

        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The value returned is milliseconds per pixel. Example: at density 2.0
                        // the default 0.03 gives 0.015 ms per pixel, so a 1000 px scroll takes
                        // about 15 ms.
                        return MILLISECONDS_PER_INCH / displayMetrics.density;
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
                    }
                };

        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);

    }

    public void updateScrollSpeed() {
        float density = context.getResources().getDisplayMetrics().density;
        // Dividing by density later cancels this factor, so the speed becomes 0.3 ms per pixel on
        // any screen. A 1000 px scroll then takes about 300 ms.
        MILLISECONDS_PER_INCH = 0.3f * density;
    }
}
