/*
 * Animates a bitmap bouncing inside the view. onLayout places it at top centre and decodes the
 * image. Each onDraw while suspended draws it, reverses direction on any axis that reached an
 * edge, moves it moveSpeed px on both axes and invalidates, so frames keep following each other. A
 * touch down inside the last drawn rectangle calls the click listener.
 */
package com.jalleno.seasons.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 悬浮红包
 */
public class SuspendRedBagView extends View {

    public Bitmap bagBitmap;
    public Rect bagRect;
    public int layoutLeft;
    public int layoutRight;
    public int layoutTop;
    public int layoutBottom;
    /**
     * Current image rectangle in view coordinates. Opposite edges always move together, so its
     * size is fixed between layouts.
     */
    public int bagLeft;
    public int bagRight;
    public int bagTop;
    public int bagBottom;

    //记录移动方向
    public boolean movingRight = true;
    public boolean movingDown = true;

    //移动速度
    public int moveSpeed = 3;

    //红包默认宽高
    public int bagWidth = 156;
    /**
     * Read only in onLayout, so sizes set through setmWide or setmHeight take effect at the next
     * layout.
     */
    public int bagHeight = 122;

    //设置图片资源
    public int resourceId;
    public boolean suspended = false;

    public SuspendRedBagView(Context context) {
        super(context);
    }

    public SuspendRedBagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);


        // Every layout stores the local bounds and restarts the bag at top centre, e.g. view width
        // 720, bag width 156 gives left 282, right 438.
        layoutLeft = 0;
        layoutRight = right - left;
        layoutTop = 0;
        layoutBottom = bottom - top;

        int centerX = layoutRight / 2;

        bagLeft = centerX - (bagWidth / 2);
        bagRight = centerX + (bagWidth / 2);

        bagTop = 0;
        bagBottom = bagHeight;
        // Decoded on every layout from resourceId, so a resource set later appears only after the
        // next layout.
        bagBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
    }


    public final void moveHorizontal(boolean right) {

        if (right) {
            bagLeft += moveSpeed;
            bagRight += moveSpeed;
        } else {
            bagLeft -= moveSpeed;
            bagRight -= moveSpeed;
        }
    }

    public final void moveVertical(boolean down) {
        if (down) {
            bagTop += moveSpeed;
            bagBottom += moveSpeed;
        } else {
            bagTop -= moveSpeed;
            bagBottom -= moveSpeed;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!suspended)
            return;

        if (bagRect == null)
            bagRect = new Rect();

        bagRect.set(bagLeft, bagTop, bagRight, bagBottom);

        // The image is drawn before the edge checks, so it can pass an edge by up to moveSpeed - 1
        // px. E.g. width 720 and speed 3: right 718 moves to 721 before turning back.
        canvas.drawBitmap(bagBitmap, null, bagRect, null);

        if (bagLeft <= layoutLeft) {
            movingRight = true;
        } else if (bagRight >= layoutRight) {
            movingRight = false;
        }
        moveHorizontal(movingRight);

        if (bagTop <= layoutTop) {
            movingDown = true;
        } else if (bagBottom >= layoutBottom) {
            movingDown = false;
        }
        moveVertical(movingDown);

        // Requests the next frame on every pass. When suspended is false, onDraw returns before
        // reaching this line and the animation stops.
        invalidate();
    }

    //设置宽高和移动速度
    public void setmWide(int bagWidth) {
        this.bagWidth = bagWidth;

    }

    public void setmHeight(int bagHeight) {
        this.bagHeight = bagHeight;
    }

    public void setMoveSpeed(int moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    //更换图片
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Only sets the flag; the change shows the next time the view draws.
     */
    public void setSuspend(boolean suspend) {
        this.suspended = suspend;
    }


    public OnRedBagClickListener clickListener;

    public interface OnRedBagClickListener {
        void onRedBagClick();
    }

    public void setOnRedBagClickListener(OnRedBagClickListener l) {
        this.clickListener = l;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // bagRect stays null until the first suspended draw, so earlier taps fall through.
        // Returning false for other downs lets the rest of the gesture go elsewhere.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && bagRect != null
                && bagRect.contains((int) event.getX(), (int) event.getY())) {
            if (clickListener != null) {
                clickListener.onRedBagClick();
                return true;
            }
        }

        return false;
    }
}
