package com.jalleno.seasons.mvp.view.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.R;
import com.jalleno.seasons.widget.FruitMachineGameView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

/**
 * The stop button only calls tryStop on the game view. This class never starts or stops anything
 * else.
 */
public class FruitMachineGameFragment extends BaseMvpFragment {
    @BindView(R.id.fm_game_view)
    public FruitMachineGameView mFruitMachineGameView;

    @Override
    public int getLayoutId() {
        return 2131493108;
    }

    @Override
    public void initView(View view) {
        // Spinning begins in initViews, so it restarts whenever the view is created again.
        mFruitMachineGameView.startSpin();
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_fruit_stop})
    public void addKnife() {
        mFruitMachineGameView.tryStop();
    }

    @Override
    public void initPresenters(List<BasePresenter> list) {
    }
}
