/*
 * Hosts four fragments in a pager driven by a bottom navigation bar. initView builds the fragments
 * once, hands them to an inner FragmentPagerAdapter and maps each tab index from 0 to 3 to the
 * page with the same index, without animation. onWindowFocusChanged moves the bar back to the
 * first tab once when pendingTabReset is set, and onDestroy unregisters from EventBus and releases
 * the shared fragment factory.
 */
package com.example.exerciseui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.FragmentFactory;
import com.example.exerciseui.fragment.CrazyBmiFragment;
import com.example.exerciseui.fragment.SportRecordFragment;
import com.example.exerciseui.fragment.SportsFragment4;
import com.example.exerciseui.widget.ViewBottomNavigationExercise2;
import com.example.exerciseui.widget.ViewPagerSlideForbidExercise;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import org.greenrobot.eventbus.EventBus;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class ExerciseMainActivity extends BaseMvpActivity {

    /**
     * Checked and cleared on the next time the window gains focus.
     */
    public boolean pendingTabReset;

    public SportsFragment4 sportsFragment;
    public SportRecordFragment recordFragment;
    public CrazyBmiFragment bmiFragment;
    public BaseMvpFragment homeFragment;

    public ViewPagerSlideForbidExercise viewPager;
    public ScreenSlideViewPagerAdapter pagerAdapter;
    public ViewBottomNavigationExercise2 bottomNavigation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_main;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();

    }

    /**
     * Each fragment is created only while its field is null, so repeated calls reuse the same
     * instances the pager hands out.
     */
    public final void initFragments() {
        if (sportsFragment == null) {
            sportsFragment = SportsFragment4.newInstance();
        }
        if (recordFragment == null) {
            recordFragment = SportRecordFragment.newInstance();
        }
        if (bmiFragment == null) {
            bmiFragment = CrazyBmiFragment.newInstance();

        }
        if(homeFragment == null) {
            homeFragment = FragmentFactory.getInstance().getFragment();
        }
    }
    @Override
    public void initView() {
        viewPager = findViewById(R.id.pager);
        bottomNavigation = findViewById(R.id.bs_tabLayout);
        // Must run before the adapter is set, because getItem returns these fields and would
        // otherwise give the pager null fragments.
        initFragments();
        pagerAdapter = new ScreenSlideViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // With four pages, every page is at most three away from the current one, so a limit of 4
        // keeps all pages alive instead of recreating them on tab switches.
        viewPager.setOffscreenPageLimit(4);
        bottomNavigation.setVisibility(View.VISIBLE);
        bottomNavigation.setCurrentTab(0);
        bottomNavigation.setTabChangeListener(new ViewBottomNavigationExercise2.OnTabChangeListener() {
            @Override
            public void onTabChanged(int index) {
                switch (index) {
                    case 0:
                        // Passing false switches the page without a smooth scroll.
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
                    // Indexes outside 0 to 3 leave the page unchanged.
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void onDestroy() {

        if (EventBus.getDefault().isRegistered(ExerciseMainActivity.this)) {
            EventBus.getDefault().unregister(this);
        }

        FragmentFactory.getInstance().release();

        super.onDestroy();
    }

    public class ScreenSlideViewPagerAdapter extends FragmentPagerAdapter {
        public ScreenSlideViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return sportsFragment;
                case 1:
                    return recordFragment;

                case 2:
                    return bmiFragment;
                case 3:

                    return homeFragment;
                default:
                    // Unknown positions fall back to the first page's fragment; getCount keeps
                    // requests within 0 to 3.
                    return sportsFragment;
            }
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and the tab indexes handled in initView.
            return 4;
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is cleared first so the reset runs once each time it is set, and only when
        // focus is gained, not lost.
        if (pendingTabReset && hasFocus) {
            pendingTabReset = false;
            bottomNavigation.setCurrentTab(0);
        }
    }
}
