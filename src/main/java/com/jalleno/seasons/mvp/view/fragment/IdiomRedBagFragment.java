package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalleno.seasons.R;

/**
 * The idiom chest's red bag: tapping "open" posts the red bag's result event, on which the host
 * shows the ad and the result page. Red-bag id 0, no task id or page name, no automatic reward.
 */
public class IdiomRedBagFragment extends BaseRedBagFragment {

    public static IdiomRedBagFragment newInstance() {
        IdiomRedBagFragment fragment = new IdiomRedBagFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_red_bag;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tv_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postFailEvent();
            }
        });
    }

    @Override
    public void onCountdownFinished() {
    }

    @Override
    public void onCountdownTick(long seconds) {
    }

    @Override
    public boolean shouldSkipCountdown() {
        return false;
    }

    @Override
    public long getRedBagId() {
        return 0;
    }

    @Override
    public String getTaskId() {
        return null;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean canAutoReward() {
        return false;
    }

    @Override
    public ViewGroup provideAdContainer() {
        return null;
    }
}
