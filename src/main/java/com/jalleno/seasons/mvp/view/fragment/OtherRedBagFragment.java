/*
 * Shows one of three red-bag panels, chosen by the type argument, and reports the matching scene,
 * entrance and flag through overridden getters. newInstance stores the type. initView copies it to
 * redBagType, makes the matching panel visible and, for types 1 to 5, asks AdController to show an
 * ad, which onPause releases. Type 1 also gets an ad container and a loading indicator. The open
 * buttons record through AppPreferences, keyed by the current user id, that the bag was handled,
 * then call postFailEvent; the backdrop clicks call finish.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.AdController;
import com.jalleno.seasons.AdCallback;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.RedBagEvent2;
import com.jalleno.seasons.UserSession;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class OtherRedBagFragment extends BaseRedBagFragment implements AdCallback {
    @BindView(2131296597)
    public FrameLayout flRedbagadView;
    @BindView(2131296967)
    public ImageView ivRedbagBg;
    @BindView(2131296972)
    public ImageView ivRedbagOpen;
    @BindView(2131296973)
    public ImageView ivRedbagOpen2;
    @BindView(2131297752)
    public LinearLayout llRedbagView;
    @BindView(2131298038)
    public NestedScrollView rlRedbagDialogview;
    @BindView(2131298039)
    public RelativeLayout rlRedbagDialogview2;
    @BindView(2131298040)
    public RelativeLayout rlRedbagDialogview3;
    /**
     * Holds the type argument once initView has run. Before that it is 0, so shouldSkipCountdown
     * returns true and provideAdContainer returns null.
     */
    public int redBagType;

    @Override
    public void initListener(View view) {
    }

    public static OtherRedBagFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        OtherRedBagFragment fragment = new OtherRedBagFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageName() {
        // With no arguments or no type key, the type is 0, which getSceneName maps to null.
        // getRedBagId and getTaskId follow the same path to 0 and null.
        return getSceneName(getArguments() != null ? getArguments().getInt("type", 0) : 0);
    }

    @Override
    public long getRedBagId() {
        return getSceneFlag(getArguments() != null ? getArguments().getInt("type", 0) : 0);
    }

    @Override
    public String getTaskId() {
        return getEntranceName(getArguments() != null ? getArguments().getInt("type", 0) : 0);
    }

    /**
     * Groups types into scenes: 1 gives 16, 2 to 4 give 32, 5 gives 64, 6 and 7 give 4096, and any
     * other type gives 0. getSceneName and getEntranceName use the same grouping.
     */
    public final long getSceneFlag(int type) {
        if (type == 1) {
            return 16;
        }
        if (type == 2 || type == 3 || type == 4) {
            return 32;
        }
        if (type == 5) {
            return 64;
        }
        if (type == 6 || type == 7) {
            return 4096;
        }
        return 0;
    }

    public final String getSceneName(int type) {
        if (type == 1) {
            return "STEP_RED_SCENE";
        }
        if (type == 2 || type == 3 || type == 4) {
            return "LUCK_RED_SCENE";
        }
        if (type == 5) {
            return "SUSPENDED_RED_SCENE";
        }
        if (type == 6 || type == 7) {
            return "LUCKTURNTABLE_RED_SCENE";
        }
        return null;
    }

    public final String getEntranceName(int type) {
        if (type == 1) {
            return "STEP_RED_ENTRANCE";
        }
        if (type == 2 || type == 3 || type == 4) {
            return "LUCK_RED_ENTRANCE";
        }
        if (type == 5) {
            return "SUSPENDED_RED_ENTRANCE";
        }
        if (type == 6 || type == 7) {
            return "LUCKTURNTABLE_RED_ENTRANCE";
        }
        return null;
    }

    @Override
    public boolean canAutoReward() {
        return false;
    }

    @Override
    public boolean shouldSkipCountdown() {
        // Only type 7 runs the countdown; every other type, including 6, skips it.
        return this.redBagType != 7;
    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {
    }

    @Override
    public void onCountdownFinished() {
    }

    @Override
    public ViewGroup provideAdContainer() {
        // Only the type 1 panel holds an ad frame; every other type returns null.
        if (this.redBagType == 1) {
            return this.flRedbagadView;
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131493059;
    }

    @Override
    public void initView(View view) {
        this.redBagType = getArguments().getInt("type", 0);
        // Types 1, 2 to 5, and 6 to 7 each reveal one panel; any other type leaves all three
        // hidden. VdsAgent is told of each visibility change.
        switch (this.redBagType) {
            case 1:
                this.rlRedbagDialogview.setVisibility(0);
                VdsAgent.onSetViewVisibility(this.rlRedbagDialogview, 0);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                this.rlRedbagDialogview2.setVisibility(0);
                VdsAgent.onSetViewVisibility(this.rlRedbagDialogview2, 0);
                break;
            case 6:
            case 7:
                this.rlRedbagDialogview3.setVisibility(0);
                VdsAgent.onSetViewVisibility(this.rlRedbagDialogview3, 0);
                break;
        }
        int i = this.redBagType;
        // Types 6 and 7, which share the third panel, show no ad.
        if (1 == i || 2 == i || 3 == i || 4 == i || 5 == i) {
            AdController.getInstance().showAd(getActivity());
        }
    }

    @Override
    public void initData() {
        // super.initData runs first; only type 1 then shows a loading indicator.
        super.initData();
        if (this.redBagType == 1) {
            LoadingHelper.show(getActivity(), 4, true, null);
        }
    }

    @OnClick({2131297752, 2131298038, 2131296967, 2131296972, 2131298039, 2131296973, 2131298040})
    public void onViewClicked(View view) {
        // The backdrop, the outer layout and the first panel close the page. The second panel's
        // container is also bound, but it falls to default and does nothing.
        switch (view.getId()) {
            case 2131296967:
            case 2131297752:
            case 2131298038:
                finish();
                return;
            case 2131296972:
                // Records the sport bag for the current user regardless of redBagType, then posts
                // the fail event.
                AppPreferences.setSportRedBag(UserSession.getUserId());
                postFailEvent();
                return;
            case 2131296973:
                int i = this.redBagType;
                // Luck bags are stored with their type, so types 2, 3 and 4 are kept apart. Type 5
                // has its own record, and types outside 2 to 5 do nothing on this button.
                if (i == 2 || i == 3 || i == 4) {
                    AppPreferences.setLuckRedBag(UserSession.getUserId(), this.redBagType);
                    EventBus2.getDefault().post(new RedBagEvent2(this.redBagType));
                    postFailEvent();
                    return;
                } else if (i == 5) {
                    AppPreferences.setSuspendRedBag(UserSession.getUserId());
                    EventBus2.getDefault().post(new RedBagEvent2(this.redBagType));
                    postFailEvent();
                    return;
                } else {
                    return;
                }
            case 2131298040:
                postFailEvent();
                return;
            default:
                return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing releases the ad shown in initView; nothing here shows it again on resume.
        AdController.getInstance().release();
    }
}
