/*
 * Runs the main screen: six fragment pages sit in a pager, and a bottom tab bar picks which page
 * shows. initView finds the views and builds every fragment once through initFragments. It then
 * attaches an adapter that hands back those cached instances by position, and wires each tab index
 * to the pager item with the same number. Each touch-down with an EditText focused first hides the
 * keyboard and clears that focus. On destroy the activity leaves EventBus and releases the
 * FragmentFactory singleton that supplied the sixth page.
 */
package com.example.libmarketui;

import android.content.Context;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.FragmentFactory;
import com.example.libmarketui.fragment.HealthCareFragment;
import com.example.libmarketui.fragment.MoveDietFragment;
import com.example.libmarketui.fragment.MoveMeditationFragment;
import com.example.libmarketui.fragment.MoveSportFragment;
import com.example.libmarketui.fragment.WeightFragment;
import com.example.libmarketui.widget.ViewBottomNavigationPure;
import com.jalleno.seasons.widget.ViewPagerSlideForbid;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import org.greenrobot.eventbus.EventBus;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class MoveMainActivity extends BaseMvpActivity {

    public static boolean sFirstRun = false;

    public ScreenSlideViewPagerAdapter pagerAdapter;

    public ViewPagerSlideForbid viewPager;

    public ViewBottomNavigationPure bottomNavigation;


    /**
     * Only onWindowFocusChanged reads this flag. When it is true, the next time the window gains
     * focus the bar returns to tab 0 and the flag is cleared.
     */
    public boolean pendingTabReset;

    @Override
    public int getLayoutId() {
        return R.layout.activity_crazy_main;
    }

    @Override
    public void initPresenters(List<BasePresenter> mPresenter) {
    }


    @Override
    public void initView() {
        viewPager = findViewById(R.id.pager);
        bottomNavigation = findViewById(R.id.bs_tabLayout);
        // Must run before the adapter is built, because getItem returns these fields directly; if
        // they were still null the adapter would be handed null fragments.
        initFragments();
        pagerAdapter = new ScreenSlideViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.setSlide(false);
        // Keeps up to four pages on each side of the current one. From page 0, pages 0 to 4 stay
        // alive and page 5 may be torn down; from page 2, all six stay alive.
        viewPager.setOffscreenPageLimit(4);
        bottomNavigation.setVisibility(View.VISIBLE);
        // Matches the pager's starting item 0, so the highlighted tab and the visible page agree
        // at launch.
        bottomNavigation.setCurrentTab(0);
        // Each tab index maps to the pager item with the same number, and the false argument jumps
        // there without scroll animation. Indices outside 0 to 5 match no case and change nothing.
        bottomNavigation.setTabChangeListener((index) -> {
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
                case 5:
                    viewPager.setCurrentItem(5, false);
                    break;
            }
        });

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar
                .with(this)
                .init();
    }

    /**
     * Serves the fragments cached in the activity's fields rather than creating new ones, so every
     * position always refers to the instance built in initFragments.
     */
    public class ScreenSlideViewPagerAdapter extends FragmentPagerAdapter {
        public ScreenSlideViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
         * that position yet. Any position outside 0 to 5 falls back to the sport page.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return sportFragment;
                case 1:
                    return weightFragment;
                case 2:
                    return dietFragment;
                case 3:
                    return meditationFragment;
                case 4:
                    return healthCareFragment;
                case 5:
                    return libraryFragment;
            }
            return sportFragment;
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of getItem cases and tab indices. Raising it without a
            // matching case would show the sport fragment again at the new position.
            return 6;
        }
    }


    public MoveSportFragment sportFragment;
    public WeightFragment weightFragment;

    public MoveDietFragment dietFragment;

    public MoveMeditationFragment meditationFragment;

    public HealthCareFragment healthCareFragment;

    /**
     * Declared as the base fragment type because FragmentFactory decides which concrete fragment
     * is returned.
     */
    public BaseMvpFragment libraryFragment;


    /**
     * The null checks make repeat calls keep the existing instances, so the adapter and the fields
     * keep pointing at the same fragment objects.
     */
    public final void initFragments() {
        if (sportFragment == null) {
            sportFragment = MoveSportFragment.newInstance();
        }
        if (weightFragment == null) {
            weightFragment = WeightFragment.newInstance();
        }
        if (dietFragment == null) {
            dietFragment = MoveDietFragment.newInstance();
        }
        if (meditationFragment == null) {
            meditationFragment = MoveMeditationFragment.newInstance();
        }
        if (healthCareFragment == null) {
            healthCareFragment = HealthCareFragment.newInstance();
        }
        if (libraryFragment == null) {
            libraryFragment = FragmentFactory.getInstance().getFragment();
        }
    }

    @Override
    public void onDestroy() {
        // The isRegistered guard means the unregister call happens only for a subscriber that was
        // actually registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Releases the factory singleton that produced libraryFragment, before the superclass
        // tears the activity down.
        FragmentFactory.getInstance().release();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hide the keyboard when a touch starts while an input field has focus
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus returns null when nothing has focus; the instanceof test is false
            // for null, so that case falls straight through.
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                hideSoftInput(v.getWindowToken());
                // Clearing focus stops the field from keeping the caret, since its keyboard has
                // just been hidden.
                v.clearFocus();
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch meant for
        // the view underneath.
        return super.dispatchTouchEvent(ev);
    }

    public final void hideSoftInput(IBinder token) {
        // A view that is not attached to a window has a null token, and then nothing is asked of
        // the input method manager.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was originally shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Both conditions are required. The flag is cleared before the tab change, so one pending
        // request resets the tab only once.
        if (pendingTabReset && hasFocus) {
            pendingTabReset = false;
            bottomNavigation.setCurrentTab(0);
        }
    }
}
