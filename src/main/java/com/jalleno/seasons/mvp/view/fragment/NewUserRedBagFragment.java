/*
 * Configures BaseRedBagFragment for the new-user red bag: red bag id 2, page and task name
 * newComerRed, no automatic reward and no skipped countdown, with empty countdown callbacks.
 * initView marks the new-user red bag in AppPreferences and animates the open image, and initData
 * asks the base class's presenter to load the red bag.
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

/**
 * 新用户红包
 */
public class NewUserRedBagFragment extends BaseRedBagFragment {

    @BindView(2131296953)
    public ImageView iv_open;
    @BindView(2131296582)
    public FrameLayout mFlAdContainer;

    @Override
    public int getLayoutId() {
        return 2131492915;
    }

    public static NewUserRedBagFragment newInstance() {
        Bundle args = new Bundle();
        NewUserRedBagFragment fragment = new NewUserRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initData() {
        super.initData();
        // Sent only after the base class's initData has run.
        redBagPresenter.loadRedBag(getActivity(), 1, true, null);
    }

    @Override
    public ViewGroup provideAdContainer() {
        // Ads are placed into the FrameLayout bound above.
        return mFlAdContainer;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The preference is marked as soon as the view is built, before any reward is claimed.
        AppPreferences.markNewUserRedBag();
        showRedBagAnimation(iv_open);
    }

    @Override
    public long getRedBagId() {
        return 2L;
    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public boolean canAutoReward() {
        return false;
    }

    @Override
    public void onCountdownTick(long l) {

    }

    @Override
    public boolean shouldSkipCountdown() {
        return false;
    }

    @Override
    public String getPageName() {
        return "newComerRed";
    }

    @Override
    public String getTaskId() {
        return "newComerRed";
    }

    @OnClick({2131296953})
    public void onViewClicked(View view) {
        // A click on the open image calls the base class's postFailEvent; this is the only id
        // routed to this handler.
        if (view.getId() == 2131296953) {
            postFailEvent();
        }
    }
}
