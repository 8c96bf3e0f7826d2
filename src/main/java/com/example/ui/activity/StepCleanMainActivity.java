/*
 * Hosts the main tabbed screen: initFragments creates five fragments once, and an inner
 * FragmentPagerAdapter hands them to a ViewPager that has setSlide(false) applied. The bottom
 * navigation's tab listener selects the page with the same index. onExitEvent finishes the
 * activity when an ExitEvent is delivered on the main thread. When needsTabReset has been set, the
 * next gain of window focus returns the navigation to the first tab. onDestroy unregisters from
 * EventBus if registered and releases FragmentFactory, which supplies the fifth page.
 */
package com.example.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.ExitEvent;
import com.jalleno.seasons.FragmentFactory;
import com.jalleno.seasons.SportsPrefs;
import org.greenrobot.eventbus.Subscribe;
import com.example.libmarketui.R;
import com.example.navigation.BottomNavigationFive;
import com.example.navigation.ViewPagerSlideForbidFive;
import com.example.ui.fragment.CircleFragment;
import com.example.ui.fragment.HealthyFragment;
import com.example.ui.fragment.MotionFragment;
import com.example.ui.fragment.RecordStepFragment;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import org.greenrobot.eventbus.EventBus;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class StepCleanMainActivity extends BaseMvpActivity {
    //运动
    public MotionFragment motionFragment;
    //健康
    public HealthyFragment healthyFragment;
    //记录
    public RecordStepFragment recordStepFragment;
    //圈子
    public CircleFragment circleFragment;

    /**
     * Fifth page, taken from FragmentFactory instead of a newInstance call; the factory is
     * released in onDestroy.
     */
    public BaseMvpFragment defaultFragment;

    public BottomNavigationFive bottomNavigation;
    public ViewPagerSlideForbidFive viewPager;
    public ScreenSlideViewPagerAdapterFive pagerAdapter;
    //获得焦点后重置到第一个tab
    public boolean needsTabReset;

    /**
     * Each field is created only while it is still null, so a repeat call keeps the existing
     * fragments. The adapter's getItem reads these fields, so this must run before the adapter is
     * attached.
     */
    public final void initFragments() {
        if (motionFragment == null) {
            motionFragment = MotionFragment.newInstance();
        }
        if (healthyFragment == null) {
            healthyFragment = HealthyFragment.newInstance();
        }
        if (recordStepFragment == null) {
            recordStepFragment = RecordStepFragment.newInstance();
        }
        if (circleFragment == null) {
            circleFragment = CircleFragment.newInstance();
        }
        if (defaultFragment == null) {
            defaultFragment = FragmentFactory.getInstance().getFragment();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_step_clean_main;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void initView() {
        SportsPrefs.saveFirstOpenTimeIfAbsent();
        viewPager = findViewById(R.id.pager);
        bottomNavigation = findViewById(R.id.bs_tabLayout);

        initFragments();

        pagerAdapter = new ScreenSlideViewPagerAdapterFive(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // Keeps one page on each side of the current one; on page 2, for example, pages 1 and 3
        // stay attached.
        viewPager.setOffscreenPageLimit(1);

        bottomNavigation.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bottomNavigation, View.VISIBLE);
        // Tab 0 is selected up front to match page 0, where the pager starts.
        bottomNavigation.setCurrentTab(0);
        bottomNavigation.setTabChangeListener(new BottomNavigationFive.TabChangeListener() {
            @Override
            public void onTabChanged(int index) {
                // Indexes 0 to 4 each select the page with the same number without a scroll
                // animation; any other index is ignored.
                switch (index) {
                    case 0:
                        viewPager.setCurrentItem(0, false);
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
                    case 4:
                        viewPager.setCurrentItem(4, false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the factory that supplied defaultFragment before the base class finishes its
        // own teardown.
        FragmentFactory.getInstance().release();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent event) {
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is cleared before the tab switch, so each time it is set the reset happens on
        // one focus gain only, not on every later one.
        if (needsTabReset && hasFocus) {
            needsTabReset = false;
            bottomNavigation.setCurrentTab(0);
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> list) {}


    /**
     * An inner, non-static class, so getItem can read the activity's fragment fields. It returns
     * those existing instances rather than creating new ones, so initFragments must already have
     * filled them.
     */
    public class ScreenSlideViewPagerAdapterFive extends FragmentPagerAdapter {
        public ScreenSlideViewPagerAdapterFive(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return motionFragment;
                case 1:
                    return healthyFragment;
                case 2:
                    return recordStepFragment;
                case 3:
                    return circleFragment;
                case 4:
                    return defaultFragment;
                // Any position outside 0 to 4 falls back to the motion fragment, although getCount
                // keeps the pager to five pages.
                default:
                    return motionFragment;
            }
        }

        @Override
        public int getCount() {
            // Five pages, matching the five indexes handled in getItem and onTabChanged.
            return 5;
        }
    }

}
