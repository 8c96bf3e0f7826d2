/*
 * A retail-style red-bag page with no ad container, page name, task or red-bag id of its own. Its
 * behavior is two click handlers. Tapping close opens the exit ad screen and finishes the host
 * activity. Tapping the other bound view calls postFailEvent from the base class.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.jalleno.seasons.R;
import com.jalleno.seasons.mvp.view.activity.ExitAppAdActivity;

public class RetailStyleOneFragment extends BaseRedBagFragment {

    public static RetailStyleOneFragment newInstance() {
        return new RetailStyleOneFragment();
    }

    @Override
    public boolean shouldSkipCountdown() {
        return false;
    }

    @Override
    public boolean canAutoReward() {
        return false;
    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {

    }

    @Override
    public String getTaskId() {
        return null;
    }

    @Override
    public ViewGroup provideAdContainer() {
        return null;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131493089;
    }

    @Override
    public long getRedBagId() {
        return 0;
    }

    @OnClick({R.id.iv_close, 2131297008})
    public void onViewClicked(View view) {
        // Only the two ids in the annotation reach here. The switch has no default, so any other
        // id would do nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                startActivity(new Intent(getActivity(), ExitAppAdActivity.class));
                // startActivity comes first, so the exit screen is launched from the host before
                // the host finishes.
                getActivity().finish();
                break;
            case 2131297008:
                postFailEvent();
                break;
        }
    }
}
