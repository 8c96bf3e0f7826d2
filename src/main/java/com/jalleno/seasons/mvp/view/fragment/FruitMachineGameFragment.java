package com.jalleno.seasons.mvp.view.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.DebrisView;
import com.jalleno.seasons.R;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.request.LuckRequest;
import com.jalleno.seasons.bean.response.LuckResponse;
import com.jalleno.seasons.mvp.presenter.DebrisCollectionPresenter;
import com.jalleno.seasons.widget.FruitMachineGameView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

/**
 * The stop button stops the spin: a stop clear of the earlier ones is a draw paid by the server, a
 * stop on an earlier one ends the round; the next press starts a new round.
 */
public class FruitMachineGameFragment extends BaseMvpFragment implements DebrisView {
    @BindView(R.id.fm_game_view)
    public FruitMachineGameView mFruitMachineGameView;
    public DebrisCollectionPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return 2131493108;
    }

    @Override
    public void initView(View view) {
        // Spinning begins in initView, so it restarts whenever the view is created again.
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
        if (mFruitMachineGameView.state != 1) {
            mFruitMachineGameView.startSpin();
        } else if (mFruitMachineGameView.tryStop()) {
            LuckRequest request = new LuckRequest();
            request.setAppname(AppUtils.getAppName());
            request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
            mPresenter.requestLuck(request);
        }
    }

    @Override
    public void showLuckResult(LuckResponse response) {
        UserManager.getInstance().setCurrentCoinNum(response.getCurrentCoin());
        CoinDataManager.getInstance(getContext()).addCoin("水果机", response.getObtainCoin());
        showMessage("+" + response.getObtainCoin() + "金币");
    }

    @Override
    public void initPresenters(List<BasePresenter> list) {
        list.add(mPresenter = new DebrisCollectionPresenter(getContext()));
    }
}
