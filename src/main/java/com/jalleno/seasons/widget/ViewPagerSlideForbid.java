/*
 * ViewPager whose swipe paging can be switched on or off; it starts off. While off, both touch
 * hooks return false, so the pager neither intercepts nor consumes touches and its children still
 * receive them.
 */
package com.jalleno.seasons.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * desc   : 禁止ViewPage滑动
 */
public class ViewPagerSlideForbid extends ViewPager {
    public boolean isCanScroll = false;

    public ViewPagerSlideForbid(Context context) {
        super(context);
    }

    public ViewPagerSlideForbid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否可以进入滑动
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while off leaves the gesture to the child views.
        return isCanScroll ? super.onInterceptTouchEvent(ev) : isCanScroll;
    }

    /**
     * 是否可以滑动
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll ? super.onTouchEvent(ev) : isCanScroll;
    }

    /**
     * 设置其是否可以滑动
     */
    public void setSlide(boolean enable) {
        isCanScroll = enable;
    }
}
