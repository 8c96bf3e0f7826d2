/*
 * Base fragment with immersive status-bar support that inflates the subclass layout, binds
 * ButterKnife views and registers itself on EventBus2 while its view exists. The view hooks run in
 * this order: initView, initData, initListener. After them, an optional view with id
 * status_bar_view is handed to ImmersionBar as the status-bar spacer. onResume and
 * setUserVisibleHint(true) both lead to lazyLoadIfVisible, which calls lazyLoad, with a 200 ms
 * debounce. isFirstShow keeps a per-class "first time" flag in PrefsManager and caches it for the
 * life of the instance.
 */
package com.evvemex.base.framework;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalleno.seasons.Event;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.MessageTask;
import com.jalleno.seasons.PrefsManager;
import com.jalleno.seasons.ResultParser;
import com.jalleno.seasons.ViewCallback;
import com.evvemex.base.R;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;

public abstract class BaseFragment extends SimpleImmersionFragment implements ViewCallback {

    public Unbinder unbinder;
    public View statusBarView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The order here matters: initData runs before initListener, and setStatusBarView runs
        // last, once statusBarView has been looked up.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // statusBarView stays null when the layout has no status_bar_view; setStatusBarView then
        // does nothing.
        statusBarView = rootView.findViewById(R.id.status_bar_view);
        // onCreateView can run again for the same instance when the view is recreated; the check
        // keeps EventBus2 from registering it twice.
        if (!EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().register(this);
        }
        initView(rootView);
        initData();
        initListener(rootView);
        setStatusBarView();
        return rootView;
    }

    public void initListener(View rootView) {
    }

    public abstract void initView(View rootView);

    public abstract int getLayoutId();

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onDestroyView() {
        // The fragment unregisters from EventBus2 when its view is destroyed and registers again
        // in the next onCreateView, so it is only subscribed while a view exists.
        if (EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a rotation or other configuration change, the status-bar view is handed to
        // ImmersionBar again.
        setStatusBarView();
    }

    public final void setStatusBarView() {
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        }
    }

    public void initData() {
    }

    /**
     * Time in milliseconds of the last lazyLoad call; it starts at 0, so the first call always
     * passes the 200 ms check.
     */
    public long lastClickTime;

    /**
     * Skips the call when there is no view yet, or when less than 200 ms have passed since the
     * last lazyLoad. Example: setUserVisibleHint(true) at t=1000 runs lazyLoad, and an onResume at
     * t=1050 is dropped, so one becoming-visible event loads only once.
     */
    public final void lazyLoadIfVisible() {
        if (getView() == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 200) {
            return;
        }
        lastClickTime = currentTime;

        lazyLoad();
    }

    public void lazyLoad() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // The visibility hint defaults to true, so a fragment outside a pager lazy-loads on every
        // resume that is at least 200 ms after the last load.
        if (getUserVisibleHint()) {
            lazyLoadIfVisible();
        }
        ResultParser.getInstance().reset();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoadIfVisible();
        }
    }

    public final String getSimpleClassName() {
        return getClass().getSimpleName();
    }

    /**
     * A Boolean object so that null can mean "not read yet"; once set it is never cleared, so the
     * answer stays fixed for this instance.
     */
    public Boolean firstShowCache;

    /**
     * The first call reads the class flag, which defaults to true, and at once writes false. This
     * instance keeps returning true from its cache, while later instances of the class read false.
     */
    public boolean isFirstShow() {
        if (firstShowCache == null) {
            firstShowCache = PrefsManager.getInstance().getBoolean(getSimpleClassName(), true);
            if (firstShowCache) {
                clearFirstShow();
            }
        }
        return firstShowCache;
    }

    public final void clearFirstShow() {
        PrefsManager.getInstance().putBoolean(getSimpleClassName(), false);
    }

    public void startMessageTask(String msg) {
        new MessageTask(this, msg);
    }
}
