package com.example.libmarketui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; setCurrentItem still works.
 */
public class ViewPagerSlideForbid extends ViewPager {
    public boolean slideEnabled = false;

    public ViewPagerSlideForbid(Context context) {
        super(context);
    }

    public ViewPagerSlideForbid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slideEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slideEnabled && super.onTouchEvent(ev);
    }

    public void setSlide(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }
}
