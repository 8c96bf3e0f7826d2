/*
 * Minimal red-bag page on BaseRedBagFragment whose only action is a click that posts the base
 * class's fail event. Its overrides report red-bag id 0, null task and page names, no auto reward,
 * no ad container, and a countdown that runs with empty callbacks.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.jalleno.seasons.R;

public class AnswerRedBagFragment extends BaseRedBagFragment {

    public static AnswerRedBagFragment newInstance() {

        // An empty Bundle is still set, so getArguments is non-null for this fragment.
        Bundle args = new Bundle();

        AnswerRedBagFragment fragment = new AnswerRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView(View view) {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_red_bag;
    }


    @OnClick({R.id.tv_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_click:
                // tv_click is the only id bound to this handler, so the binding never reaches the
                // default branch.
                postFailEvent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public void onCountdownTick(long remainMillis) {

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
