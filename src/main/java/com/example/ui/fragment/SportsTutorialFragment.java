/*
 * Shows a fixed tutorial layout with a dark-font status bar like the other screens. It registers
 * no presenters or listeners and loads no data.
 */
package com.example.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class SportsTutorialFragment extends BaseMvpFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports_tutorial;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initView(View contentView) {
        Bundle typeBundle = getArguments();
        // Arguments are optional here; when none were set the lookup is skipped.
        if (typeBundle != null){
            typeBundle.getInt("tutorialType", 1);
        }
    }

}
