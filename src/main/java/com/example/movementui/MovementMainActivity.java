/*
 * Hosts four fragments in a ViewPager driven by a bottom tab bar: MovementFragment,
 * HealthFragment, DrinkLotsOfWaterFragment, and one supplied by FragmentFactory. initView creates
 * the fragments first, then the adapter that hands them out by position, then links tab selection
 * to the pager. onDestroy unregisters from EventBus and releases FragmentFactory; an ExitEvent
 * finishes the activity, and a pending flag can send the tab bar back to tab 0 when the window
 * regains focus.
 */
package com.example.movementui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.components.BaseMvpActivity;
import org.greenrobot.eventbus.Subscribe;
import com.jalleno.seasons.ExitEvent;
import com.jalleno.seasons.FragmentFactory;
import com.jalleno.seasons.SportsPrefs;
import com.example.libmarketui.R;
import com.example.movementui.fragment.DrinkLotsOfWaterFragment;
import com.example.movementui.fragment.HealthFragment;
import com.example.movementui.fragment.MovementFragment;
import com.example.movementui.widget.ViewBottomNavigationMovement;
import com.example.movementui.widget.ViewPagerSlideForbidMovement;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import org.greenrobot.eventbus.EventBus;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MovementMainActivity extends BaseMvpActivity {
    public ViewPagerSlideForbidMovement viewPager;
    public ViewBottomNavigationMovement bottomNavigation;
    public MovementFragment movementFragment;
    public DrinkLotsOfWaterFragment drinkFragment;
    public ScreenSlideViewPagerAdapterMovement pagerAdapter;

    public HealthFragment healthFragment;
    public BaseMvpFragment factoryFragment;
    /**
     * When true, the next gain of window focus selects tab 0 and clears the flag.
     */
    public boolean pendingTabReset;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void initPresenters(List<BasePresenter> list) {

    }

    @Override
    public void initView() {
        SportsPrefs.saveFirstOpenTimeIfAbsent();
        viewPager = findViewById(R.id.pager);
        bottomNavigation = findViewById(R.id.bs_tabLayout);
        // Fragments are created before the adapter is set, because getItem hands out these fields
        // as they stand.
        initFragments();
        pagerAdapter = new ScreenSlideViewPagerAdapterMovement(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // A limit of 4 covers all three pages besides the current one, so none is torn down when
        // switching tabs.
        viewPager.setOffscreenPageLimit(4);
        bottomNavigation.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bottomNavigation, View.VISIBLE);
        // Starts the tab bar on tab 0, matching the pager's first page.
        bottomNavigation.setCurrentTab(0);
        bottomNavigation.setTabChangeListener(new ViewBottomNavigationMovement.OnTabChangeListener() {
            @Override
            public void onTabSelected(int index) {
                // Tab index maps directly to page index; false jumps without the smooth-scroll
                // animation, and other indices are ignored.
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
                    default:

                }


            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movement_main;
    }

    /**
     * Each field is filled only while null, so a repeat call keeps the existing fragments.
     */
    public final void initFragments() {

        if (movementFragment == null) {
            movementFragment = MovementFragment.newInstance();
        }
        if (healthFragment == null) {
            healthFragment = HealthFragment.newInstance();
        }

        if (drinkFragment == null) {
            drinkFragment = DrinkLotsOfWaterFragment.newInstance();
        }
        if (factoryFragment == null) {
            // This page comes from FragmentFactory, which is released in onDestroy.
            factoryFragment = FragmentFactory.getInstance().getFragment();
        }
    }

    public class ScreenSlideViewPagerAdapterMovement extends FragmentPagerAdapter {
        public ScreenSlideViewPagerAdapterMovement(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = movementFragment;
                    break;
                case 1:
                    fragment = healthFragment;
                    break;
                case 2:
                    fragment = drinkFragment;
                    break;
                case 3:
                    fragment = factoryFragment;
                    break;
                default:
                    fragment = movementFragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at four, matching the tab indices handled in initView.
            return 4;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registered, so an instance that is not registered makes no
        // unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The factory's fragment is released before super.onDestroy runs.
        FragmentFactory.getInstance().release();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, where finish is called.
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Both the flag and focus are needed; a focus loss leaves the flag set for the next gain.
        if(pendingTabReset && hasFocus) {
            pendingTabReset = false;
            bottomNavigation.setCurrentTab(0);
        }
    }
}
