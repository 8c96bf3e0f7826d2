package com.jalleno.seasons.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.jalleno.seasons.AdFactory;
import com.jalleno.seasons.AdCallback;
import com.jalleno.seasons.RedBagAdPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

/**
 * 观看视频获取红包页
 *
 */
public class WatchVideoActivity extends BaseRedBagActivity implements AdCallback {
    public RedBagAdPresenter presenter;

    /**
     * Only the context is needed; no extras are put on the intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WatchVideoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public long getRedBagId() {
        return 256;
    }

    @Override
    public int getLayoutId() {
        return 2131492944;
    }

    @Override
    public BaseMvpFragment createFragment() {
        // No fragment is created for this page.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Uses the same "watchVideo" names that addPresenters passes to AdFactory, so keep the two
        // in step.
        showWithAd("watchVideo", "watchVideo", true);
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        super.initPresenters(presenters);
        // The presenter is chosen by getRedBagId() (256 here) plus the two names; it is added to
        // the list the base class manages.
        presenter = AdFactory.getInstance().createRedBagPresenter(
                getRedBagId(),
                "watchVideo",
                "watchVideo"
        );
        presenters.add(presenter);
    }

    @Override
    public void setAdVisible(boolean isLoading, boolean canRequest) {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdReward() {

    }

    @Override
    public void onAdSkipped() {
    }

    @Override
    public int[] getAdMargins() {
        // Five dp values, read by position by the AdHost side.
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public ViewGroup getAdContainerView() {
        return null;
    }

    @Override
    public void handleAdResult(int adResultCode) {
        // Every result code closes the page, whatever the outcome.
        finish();
    }

    @Override
    public boolean isAutoSubmitEnabled() {
        return false;
    }

    @Override
    public boolean isResultBlocked() {
        return false;
    }

    @Override
    public void onResultUnavailable() {

    }

}
