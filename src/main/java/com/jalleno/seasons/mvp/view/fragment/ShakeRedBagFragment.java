/*
 * Sets up the shared red-bag screen from BaseRedBagFragment for the shake variant. It supplies the
 * layout, the ad container, a fixed page name and task id, and a red-bag id. It turns off
 * automatic reward and does not skip the countdown. Data set-up requests a red bag, and tapping
 * the open image posts a fail event.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.R;

public class ShakeRedBagFragment extends BaseRedBagFragment {
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.iv_open)
    public ImageView iv_open;

    public static ShakeRedBagFragment newInstance() {

        Bundle args = new Bundle();

        ShakeRedBagFragment fragment = new ShakeRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewGroup provideAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shake_red_bag;
    }

    @Override
    public void initView(View view) {
        // Relies on iv_open already being bound to a view when initView runs.
        showRedBagAnimation(iv_open);
    }

    @Override
    public void initListener(View view) {

    }

    @OnClick(R.id.iv_open)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                postFailEvent();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The base initData runs first, then the presenter is asked for a red bag with the host
        // activity.
        redBagPresenter.loadRedBag(getActivity(), 1, false, null);
    }

    @Override
    public String getPageName() {
        return "shakeredenvelope";
    }

    @Override
    public String getTaskId() {
        return "shakeredenvelope";
    }

    @Override
    public long getRedBagId() {
        return 128L;
    }

    /**
     * With no auto reward and the countdown kept, the empty tick and finish callbacks below mean
     * the countdown does nothing specific to this screen.
     */
    @Override
    public boolean canAutoReward() {
        return false;
    }

    @Override
    public boolean shouldSkipCountdown() {
        return false;
    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {

    }

    @Override
    public void onCountdownFinished() {

    }
}
