/*
 * A static screen that sets its toolbar title, switches the status bar to dark text and leaves
 * through exitOrPopBack when the back bar item is tapped. It has no presenters, listeners or data
 * loading of its own, so initView and the click handler hold all of its behaviour.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class GetMoneyExplanationFragment extends BaseMvpFragment {
    @BindView(R.id.tv_toolbar_center)
    public TextView mTvTitle;

    public static GetMoneyExplanationFragment newInstance() {
        return new GetMoneyExplanationFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131493110;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The base setup runs first, then ImmersionBar is asked for dark status-bar text, with
        // 0.2f passed as the alpha argument.
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init();
    }

    @Override
    public void initView(View view) {
        mTvTitle.setText(2131690024);
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.bar_return})
    @Instrumented
    public void onClick(View view) {
        // VdsAgent is notified of every click before the switch handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.bar_return:
                // bar_return is the only id handled, and it leaves the screen through the base
                // class's exitOrPopBack.
                exitOrPopBack();
                break;
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> list) {
    }
}
