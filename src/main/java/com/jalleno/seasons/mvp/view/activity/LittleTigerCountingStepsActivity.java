/*
 * A four-tab screen in which a bottom navigation bar switches a ViewPager between sport, BMI, diet
 * and diary pages. The fragments are created once, before the adapter is set, and all four pages
 * are kept alive. The tab listener maps tab index to page index directly and refreshes the sport
 * page's data when tab 0 is chosen. Touch dispatch can hide the soft keyboard when the user taps
 * outside a focused EditText, but only while the static flag is on.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.content.Context;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.R;
import com.jalleno.seasons.mvp.view.fragment.BMIFragment;
import com.jalleno.seasons.mvp.view.fragment.DiaryFragment;
import com.jalleno.seasons.mvp.view.fragment.DietFragment;
import com.jalleno.seasons.mvp.view.fragment.SportFragment;
import com.jalleno.seasons.widget.ViewBottomNavigationPure;
import com.jalleno.seasons.widget.ViewPagerSlideForbid;
import com.evvemex.base.framework.BasePresenter;
import org.greenrobot.eventbus.EventBus;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class LittleTigerCountingStepsActivity extends BaseMvpActivity {

    public ViewPagerSlideForbid viewPager;
    public ScreenSlideViewPagerAdapter pagerAdapter;
    public ViewBottomNavigationPure bottomNav;
    /**
     * The four page fragments are created by initFragments and handed out by the adapter's
     * getItem; sportFragment may later be replaced by a restored instance.
     */
    public SportFragment sportFragment;
    public DietFragment dietFragment;
    public BMIFragment bmiFragment;

    public DiaryFragment diaryFragment;

    /**
     * When true, the next time the window gains focus the screen returns to tab 0 once and the
     * flag is cleared.
     */
    public boolean needsInitialTab;

    /**
     * Static, so it is shared by every instance; it is false unless set elsewhere, which turns
     * keyboard hiding off.
     */
    public static boolean hideKeyboardOnTouch = false;

    public void selectBmiTab() {
        // Does nothing before initView has found the bar. Tab 1 is the tab the listener maps to
        // page 1, which is bmiFragment.
        if (bottomNav != null) {
            bottomNav.setCurrentTab(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_little_tiger_counting_steps;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_content);
        bottomNav = findViewById(R.id.layout_bottom_navigation);
        // Must run before the adapter is set, so that getItem never returns a null fragment.
        initFragments();

        pagerAdapter = new ScreenSlideViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // A limit of 4 covers the three pages beside any current page, so all four stay created
        // after the first visit.
        viewPager.setOffscreenPageLimit(4);
        bottomNav.setVisibility(View.VISIBLE);
        // Called before the listener is attached, so this first selection triggers no page switch
        // or refresh.
        bottomNav.setCurrentTab(0);
        bottomNav.setTabChangeListener(new ViewBottomNavigationPure.OnTabChangeListener() {
            @Override
            public void onTabChanged(int pos) {
                switch (pos) {
                    case 0:
                        // false jumps straight to the page without a scroll animation.
                        viewPager.setCurrentItem(0, false);
                        if (sportFragment != null) {
                            // The sport page reloads each time its tab is chosen; the other tabs
                            // only switch pages.
                            sportFragment.refreshData();
                        }
                        break;
                    case 1:
                        viewPager.setCurrentItem(1, false);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2, false);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3, false);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only when a touch starts; the event is always passed on to normal dispatch
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideView(v, ev) && hideKeyboardOnTouch) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void onDestroy() {
        // Unregisters only when this instance is registered with the default bus, and does so
        // before the base teardown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Requires focus so the reset happens once the window is actually showing.
        if (needsInitialTab && hasFocus) {
            needsInitialTab = false;
            bottomNav.setCurrentTab(0);
        }
    }

    public class ScreenSlideViewPagerAdapter extends FragmentPagerAdapter {

        public ScreenSlideViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Matches the four tabs the listener handles.
            return 4;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns a fragment already held by the FragmentManager for this position when
            // one exists, and calls getItem only otherwise.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // A restored fragment replaces the fresh one, so the field matches the shown page.
            if (position == 0 && fragment instanceof SportFragment) {
                sportFragment = (SportFragment) fragment;
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Maps positions to pages: 0 sport, 1 BMI, 2 diet, 3 diary; any other position gets
            // the sport page.
            switch (position) {
                case 0:
                    return sportFragment;
                case 1:
                    return bmiFragment;
                case 2:
                    return dietFragment;
                case 3:
                    return diaryFragment;
                default:
                    return sportFragment;

            }
        }
    }


    public final void initFragments() {
        // Creates only the missing fragments, so a second call keeps the existing instances.
        if (sportFragment == null) {
            sportFragment = SportFragment.newInstance();
        }
        if (bmiFragment == null) {
            bmiFragment = BMIFragment.newInstance();
        }
        if (dietFragment == null) {
            dietFragment = DietFragment.newInstance();
        }
        if (diaryFragment == null) {
            diaryFragment = DiaryFragment.newInstance();
        }
    }

    public final void hideKeyboard(IBinder token) {
        // A null token does nothing; otherwise the keyboard is hidden with HIDE_NOT_ALWAYS.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final boolean isTouchOutsideView(View view, MotionEvent event) {
        // Only a focused EditText counts; a null view or any other view returns false, so the
        // keyboard stays.
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The bounds are exclusive. For example, with an EditText at (100,200) sized 300×80, a
            // touch at (150,250) is inside, while touches at (100,250) or (50,250) count as
            // outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // Touch inside the focused EditText keeps the keyboard
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
