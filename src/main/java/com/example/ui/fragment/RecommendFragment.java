/*
 * Shows a static recommendation layout with dark status-bar icons and no presenter. initView reads
 * the integer "recommendType" argument, which defaults to 0 when the bundle lacks it.
 */
package com.example.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class RecommendFragment extends BaseMvpFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView(View rootView) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            int recommendType = arguments.getInt("recommendType", 0);
        }
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initData() {

    }

    /**
     * No presenters are registered, so this screen sends no data requests and gets no callbacks.
     */
    @Override
    public void initPresenters(List<BasePresenter> mPresenters) {

    }
}
