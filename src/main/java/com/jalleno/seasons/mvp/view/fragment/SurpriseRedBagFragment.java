/*
 * A red bag screen built on BaseRedBagFragment that configures it through overrides. It uses the
 * fixed id 8192 and "surpriseRed" as both its task id and page name. The countdown is not skipped,
 * but the tick and finish hooks do nothing, auto reward is off and no ad container is supplied.
 * Showing the view records a timestamp and animates the open button, and tapping that button calls
 * postFailEvent.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.R;

public class SurpriseRedBagFragment extends BaseRedBagFragment {

    @BindView(R.id.iv_open)
    public ImageView iv_open;
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;

    @Override
    public int getLayoutId() {
        return R.layout.a_fragment_surprise_red_bag;
    }

    @Override
    public void initListener(View view) {}

    @Override
    public long getRedBagId() {
        return 8192L;
    }

    @Override
    public boolean shouldSkipCountdown() {
        return false;
    }

    @Override
    public String getTaskId() {
        return "surpriseRed";
    }

    @Override
    public boolean canAutoReward() {
        return false;
    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {
    }

    @Override
    public void onCountdownFinished() {
    }

    @Override
    public String getPageName() {
        return "surpriseRed";
    }

    @Override
    public ViewGroup provideAdContainer() {
        // Returning null means no container is handed to the base class, even though
        // mFlAdContainer is bound from the layout.
        return null;
    }

    public static SurpriseRedBagFragment newInstance() {
        Bundle args = new Bundle();
        SurpriseRedBagFragment fragment = new SurpriseRedBagFragment();
        // An empty Bundle is attached, so getArguments is non-null even though this screen reads
        // no arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // The timestamp is saved every time the view is initialised, so each showing updates it
        // before the animation starts.
        AppPreferences.saveSurpriseRedBagTime();
        showRedBagAnimation(iv_open);
    }

    @OnClick(R.id.iv_open)
    public void onViewClicked(View view) {
        // Only iv_open is routed here by the binding, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_open:
                postFailEvent();
                break;
        }
    }
}
