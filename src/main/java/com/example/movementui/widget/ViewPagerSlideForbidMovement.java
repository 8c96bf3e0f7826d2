/*
 * A ViewPager that cannot be swiped unless setSlide(true) is called. While swiping is off, both
 * touch hooks return false without calling the pager, so drags never move pages; while on, both
 * defer to ViewPager.
 */
package com.example.movementui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 *
 * 禁止滑动
 */

public class  ViewPagerSlideForbidMovement extends ViewPager {

    /**
     * Starts false, so a new pager does not swipe.
     */
    public boolean slideEnabled=false;

    public ViewPagerSlideForbidMovement(Context context) {
        super(context);
    }

    public ViewPagerSlideForbidMovement(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // When disabled it returns the field itself, which is then false.
        return slideEnabled ? super.onInterceptTouchEvent(ev) : slideEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return slideEnabled ? super.onTouchEvent(ev) : slideEnabled;

    }

    public void setSlide(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }


}
