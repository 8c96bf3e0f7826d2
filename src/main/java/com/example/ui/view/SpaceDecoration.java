/*
 * RecyclerView item decoration that adds a gap of spaceHeight pixels below each item. It fills
 * that gap with a divider colour across the parent's width inside its padding. The offset and the
 * drawing both use spaceHeight, so the painted band always matches the gap.
 */
package com.example.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.libmarketui.R;

/**
 * RecyclerView items之间的分割线
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    public Paint paint;
    public int spaceHeight = 20;


    public SpaceDecoration(Context context) {
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.cd8d8d8));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The value is in raw pixels with no dp conversion, and every item gets it, including the
        // last one.
        outRect.bottom = spaceHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Only the gaps between visible children are painted. Example: with 5 children on screen,
        // 4 bands are drawn, and the gap under the last visible child stays blank.
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);
            float top = view.getBottom();
            float bottom = view.getBottom() + spaceHeight;
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
