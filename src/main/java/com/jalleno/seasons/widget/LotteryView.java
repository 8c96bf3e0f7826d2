/*
 * startLottery drives a ValueAnimator whose values, taken modulo the tile count, become the
 * highlight index. Each change invalidates the view, and onDraw paints the tiles in row-major
 * cells with a translucent white layer over the highlighted one. When the animation ends, the
 * highlight is pinned to the chosen tile and that tile's notifyListener is called. A new draw, or
 * detaching from the window, strips the running animator's listeners before cancelling it.
 */
package com.jalleno.seasons.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.jalleno.seasons.ImageViewer;

import java.util.ArrayList;
import java.util.List;

/**
 * The debris board: a 3 x 3 grid of fragment tiles. A draw runs a highlight over the tiles and
 * stops on the one found, whose listener then hears that the draw is complete.
 */
public class LotteryView extends View {
    public List<ImageViewer> tiles = new ArrayList<>();
    public int highlight = -1;
    public ValueAnimator animator;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Rect cell = new Rect();

    public LotteryView(Context context) {
        this(context, null);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTiles(List<ImageViewer> tiles) {
        this.tiles = tiles == null ? new ArrayList<ImageViewer>() : tiles;
        invalidate();
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    /** Runs the highlight two rounds and stops on tile {@code index} (0-8), then notifies that tile. */
    public void startLottery(final int index) {
        if (index < 0 || index >= tiles.size()) {
            return;
        }
        if (animator != null) {
            // The listeners come off before cancel, because cancel also fires onAnimationEnd,
            // which would otherwise notify the old draw's tile.
            animator.removeAllListeners();
            animator.cancel();
        }
        // Example: 9 tiles and index 4 animate from 0 to 22. Since 22 % 9 is 4, the highlight
        // passes every tile twice and lands on 4, slowing down near the end.
        animator = ValueAnimator.ofInt(0, tiles.size() * 2 + index);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            highlight = (int) animation.getAnimatedValue() % tiles.size();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                highlight = index;
                invalidate();
                tiles.get(index).notifyListener();
            }
        });
        animator.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The view is square: the height follows the measured width, whatever the height spec
        // asks.
        setMeasuredDimension(width, width);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: a 300 px width gives 100 px cells, so tile 4 (row 1, column 1) fills 100,100 to
        // 200,200. Tiles past the ninth are not drawn.
        int size = Math.min(getWidth(), getHeight()) / 3;
        for (int i = 0; i < tiles.size() && i < 9; i++) {
            ImageViewer tile = tiles.get(i);
            cell.set(i % 3 * size, i / 3 * size, i % 3 * size + size, i / 3 * size + size);
            // Each tile gets its on-screen cell through setBounds on every draw.
            tile.setBounds(cell);
            // An overlay, when present, is drawn instead of the image.
            Bitmap bitmap = tile.getOverlay() != null ? tile.getOverlay() : tile.getImage();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, cell, paint);
            }
            if (i == highlight) {
                paint.setColor(Color.argb(110, 255, 255, 255));
                canvas.drawRect(cell, paint);
                // Alpha goes back to 255 so that later bitmaps, drawn with the same paint, are not
                // faded.
                paint.setAlpha(255);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (animator != null) {
            // As in startLottery, the end callback is removed first so that a detached view
            // notifies no tile.
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
