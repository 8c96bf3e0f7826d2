/*
 * Adds a switch that turns off a ViewPager's swipe handling, and it starts turned off. While
 * slideEnabled is false, both touch hooks return false without calling ViewPager's own handling,
 * so swipes are neither intercepted from children nor consumed. setSlide(true) restores the normal
 * behaviour.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerSlideForbidExercise extends ViewPager {
    /**
     * 是否可以左右滑动标志
     * false 禁止左右滑动
     * true  可以左右滑动
     */
    public boolean slideEnabled = false;

    public ViewPagerSlideForbidExercise(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerSlideForbidExercise(Context context) {
        super(context);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slideEnabled ? super.onInterceptTouchEvent(ev) : slideEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slideEnabled ? super.onTouchEvent(ev) : slideEnabled;
    }

    /**
     * 设置是否可以左右滑动
     *
     * @param slideEnabled
     */
    public void setSlide(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;

    }
}
