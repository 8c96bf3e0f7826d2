/*
 * A ViewPager whose touch paging can be switched off. While isCanScroll is false, both touch hooks
 * return false without calling the ViewPager code, so swipes neither turn the page nor get
 * consumed; setSlide flips the flag.
 */
package com.example.navigation;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

//禁止viewPage滑动的Viewpage
public class ViewPagerSlideForbidFive extends ViewPager {

    /**
     * Starts false, so swiping stays blocked until setSlide(true) is called.
     */
    public boolean isCanScroll = false;

    public ViewPagerSlideForbidFive(Context context) {
        super(context);
    }

    public ViewPagerSlideForbidFive(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return isCanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            return super.onTouchEvent(ev);
        }
        return isCanScroll;
    }


    public void setSlide(boolean isCanSlide) {
        isCanScroll = isCanSlide;
    }

}
