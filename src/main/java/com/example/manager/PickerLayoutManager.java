/*
 * Lays out a RecyclerView as a picker: items line up in one direction, the view is sized to show a
 * set number of them, and each item shrinks, and optionally fades, the further its center is from
 * the middle of the view. onMeasure fixes the size and pads both ends so the first and last items
 * can reach the middle. onAttachedToWindow turns off padding clipping and hooks up a
 * LinearSnapHelper. onLayoutChildren and every scroll step recompute the scale of each child, and
 * when scrolling comes to rest the listener gets the adapter position of the view the snap helper
 * picks. A Builder bundles the constructor arguments with defaults.
 */
package com.example.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class PickerLayoutManager extends LinearLayoutManager {
    /**
     * Set on attach and cleared on detach; onMeasure, onAttachedToWindow and the snap callback
     * read it.
     */
    public RecyclerView recyclerView;

    /**
     * Snaps flings so an item settles at the center; getSnappedPosition asks it which view that
     * is.
     */
    public final LinearSnapHelper snapHelper = new LinearSnapHelper();

    /**
     * Number of items the view is sized to show; 0 leaves sizing to auto-measure instead.
     */
    public final int visibleCount;
    public final int orientation;
    public final boolean alphaEnabled;
    /**
     * Scale, and alpha when alphaEnabled, given to an item whose center is half the view's size or
     * more from the middle; a centered item gets 1.
     */
    public final float minScale;

    public @Nullable SnapListener listener;

    public interface SnapListener {
        void onSnapped(RecyclerView recyclerView, int position);
    }

    public PickerLayoutManager(
            Context context,
            @RecyclerView.Orientation int orientation,
            boolean reverseLayout,
            int visibleCount,
            float minScale,
            boolean alphaEnabled
    ) {
        super(context, orientation, reverseLayout);

        this.visibleCount = visibleCount;
        this.orientation = orientation;
        this.alphaEnabled = alphaEnabled;
        this.minScale = minScale;
    }

    public void setListener(@Nullable SnapListener listener) {
        this.listener = listener;
    }

    /**
     * Returns 0 when the snap helper finds no view, such as with no children, so 0 does not tell
     * an empty list apart from the first item.
     */
    public int getSnappedPosition() {
        View view = snapHelper.findSnapView(this);
        return view == null ? 0 : getPosition(view);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure is on only for visibleCount 0, the same case in which onMeasure skips its
        // fixed-size branch.
        return visibleCount == 0;
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        this.recyclerView = recyclerView;
        // Items drawn inside the end padding set by onMeasure would otherwise be clipped, so the
        // first and last items could not show beside the center.
        this.recyclerView.setClipToPadding(false);
        snapHelper.attachToRecyclerView(this.recyclerView);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // The pre-layout pass used for animations is skipped; scaling is applied only after the
        // real layout.
        if (getItemCount() < 0 || state.isPreLayout()) {
            return;
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            applyHorizontalScale();
        } else if (orientation == RecyclerView.VERTICAL) {
            applyVerticalScale();
        }
    }

    @Override
    public void onMeasure(
            @NonNull RecyclerView.Recycler recycler,
            @NonNull RecyclerView.State state,
            int widthSpec,
            int heightSpec
    ) {
        int width = chooseSize(
                widthSpec,
                getPaddingLeft() + getPaddingRight(),
                ViewCompat.getMinimumWidth(recyclerView)
        );
        int height = chooseSize(
                heightSpec,
                getPaddingTop() + getPaddingBottom(),
                ViewCompat.getMinimumHeight(recyclerView)
        );

        // Only position 0 is measured, so every item is taken to be as big as the first. Example:
        // visibleCount 3 and a 100 px wide first item give padding (3 - 1) / 2 * 100 = 100 per
        // side and width 300, so item 0 can sit centered. Integer division makes an even count
        // such as 4 pad (4 - 1) / 2 = 1 item per side.
        if (state.getItemCount() != 0 && visibleCount != 0) {
            View view = recycler.getViewForPosition(0);
            measureChildWithMargins(view, 0, 0);

            // Size to exactly visibleCount items and pad so the first and last items can be centered
            if (orientation == RecyclerView.HORIZONTAL) {
                int measuredWidth = view.getMeasuredWidth();
                int padding = (visibleCount - 1) / 2 * measuredWidth;
                recyclerView.setPadding(padding, 0, padding, 0);
                width = measuredWidth * visibleCount;
            } else if (orientation == RecyclerView.VERTICAL) {
                int measuredHeight = view.getMeasuredHeight();
                int padding = (visibleCount - 1) / 2 * measuredHeight;
                recyclerView.setPadding(0, padding, 0, padding);
                height = measuredHeight * visibleCount;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                if (listener == null) {
                    return;
                }
                // Reported on every change to idle, including after a snap settles.
                listener.onSnapped(recyclerView, getSnappedPosition());
        }
    }

    @Override
    public int scrollHorizontallyBy(
            int dx,
            RecyclerView.Recycler recycler,
            RecyclerView.State state
    ) {
        // Scales are recomputed on every scroll step, from child positions as they are before
        // super shifts them by dx.
        applyHorizontalScale();
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(
            int dy,
            RecyclerView.Recycler recycler,
            RecyclerView.State state
    ) {
        applyVerticalScale();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    // Shrinks (and optionally fades) children by their distance from the center, down to minScale
    public final void applyHorizontalScale() {
        final float mid = getWidth() / 2.0f;
        final float d1 = -1.0f * (1.0f - minScale);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            final float decoratedMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            // Scale falls linearly from 1 at the center to minScale at half the width away and
            // stays there beyond. Example: width 300 and minScale 0.6 give mid 150 and d1 -0.4; a
            // child centered at 150 gets 1, one at 50 gets -0.4 * 100 / 150 + 1 ≈ 0.73, and one at
            // 0 or 350 gets 0.6.
            final float scale = d1 * Math.min(mid, Math.abs(mid - decoratedMid)) / mid + 1;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (alphaEnabled) {
                // Alpha reuses the scale value, so with minScale 0.6 the farthest items are drawn
                // at 60% opacity.
                child.setAlpha(scale);
            }
        }
    }

    /**
     * Same rule as applyHorizontalScale, measured along the height from each child's decorated top
     * and bottom.
     */
    public final void applyVerticalScale() {
        final float mid = getHeight() / 2.0f;
        final float d1 = -1.0f * (1.0f - minScale);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            final float decoratedMid = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f;
            final float scale = d1 * Math.min(mid, Math.abs(mid - decoratedMid)) / mid + 1;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (alphaEnabled) {
                child.setAlpha(scale);
            }
        }
    }

    /**
     * Defaults: vertical, not reversed, three visible items, minScale 0.6, fading on, no listener.
     */
    public final static class Builder {

        public final Context context;

        public @RecyclerView.Orientation int orientation = RecyclerView.VERTICAL;
        public boolean reverseLayout;
        public int visibleCount = 3;
        public float minScale = 0.6f;
        public boolean alphaEnabled = true;

        public SnapListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public PickerLayoutManager build() {
            PickerLayoutManager manager = new PickerLayoutManager(
                    context, orientation, reverseLayout, visibleCount, minScale, alphaEnabled
            );
            // The constructor takes no listener, so it is set afterwards; null is allowed.
            manager.setListener(listener);
            return manager;
        }
    }
}
