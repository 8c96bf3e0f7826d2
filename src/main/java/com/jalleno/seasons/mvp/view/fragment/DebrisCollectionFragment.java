/*
 * Runs the debris collection page with DebrisCollectionPresenter, and initData loads the fragment
 * tiles and the task config. A draw either exchanges a full set for coins or spends a draw and
 * asks the server for a fragment, whose id picks the lottery tile to stop on. Draw counts live in
 * AppPreferences: one free draw a day, then stored draws that tasks add to. Claiming a reached
 * task adds a draw and reloads the config, which refreshes the task list.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.DebrisStore;
import com.jalleno.seasons.DelayedTask;
import com.jalleno.seasons.DebrisTaskAdapter;
import com.jalleno.seasons.DebrisView;
import com.jalleno.seasons.ImageViewer;
import com.jalleno.seasons.R;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.request.FindFragmentRequest;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.response.CoinRecordResponse;
import com.jalleno.seasons.bean.response.ConfigResponse;
import com.jalleno.seasons.bean.response.FindFragmentResponse;
import com.jalleno.seasons.mvp.presenter.DebrisCollectionPresenter;
import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.widget.LotteryView;

import java.util.List;

/**
 * Debris collection: a draw finds one of the nine fragments (one free draw a day, more from the
 * draws kept in AppPreferences); a complete set is exchanged for coins. The tiger button opens the
 * fruit machine; the list shows the tasks and how far they are.
 */
public class DebrisCollectionFragment extends BaseMvpFragment implements DebrisView {
    public LotteryView mLotteryView;
    public ImageView mIvCenterTop;
    public ProgressBar mProgressBar;
    public TextView mTvProgress;
    public RecyclerView mRecyclerTimes;
    public NestedScrollView mNestedScrollVew;

    public DebrisCollectionPresenter mPresenter;
    public DebrisTaskAdapter mTaskAdapter;

    public static DebrisCollectionFragment newInstance() {
        return new DebrisCollectionFragment();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        mPresenter = new DebrisCollectionPresenter(getContext());
        presenters.add(mPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_debris_collection;
    }

    @Override
    public void initView(View rootView) {
        // Tapping a task row claims it; claimTask ignores rows that are not reached.
        mTaskAdapter = new DebrisTaskAdapter();
        mRecyclerTimes.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerTimes.setAdapter(mTaskAdapter);
        mTaskAdapter.setOnItemClickListener((adapter, view, position) -> claimTask(mTaskAdapter.getItem(position)));
        // The bar's max is the set size, so its progress is the collected count directly.
        mProgressBar.setMax(DebrisStore.FRAGMENTS);
    }

    @Override
    public void initData() {
        mPresenter.loadDebrisList(false);
        mPresenter.loadDebrisConfig();
    }

    public void onClick(View view) {
        // The tiger button opens the fruit machine in the host activity's fragment stack.
        if (view.getId() == R.id.mTvClickTigerGo) {
            ((BaseMvpActivity) getActivity()).startFragment(this, new FruitMachineGameFragment());
        } else if (view.getId() == R.id.mTvClickGo && !mLotteryView.isRunning()) {
            // Reached only while the lottery is idle, so a tap during the animation starts no
            // second draw.
            draw();
        }
    }

    /** A complete set is exchanged; otherwise a draw (the day's free one first) finds a fragment. */
    public final void draw() {
        // A full set (collected count at or above DebrisStore.FRAGMENTS) turns the button into an
        // exchange, and no draw is spent.
        if (mPresenter.getCollectedCount() >= DebrisStore.FRAGMENTS) {
            mPresenter.exchangeDebris(request(new GetNewRewardRequest()));
            return;
        }
        // The day's free draw is used and marked first; after that each draw costs one stored
        // draw, e.g. 2 stored leaves 1, and 0 stops with a message.
        if (AppPreferences.isDebrisFreeObtained()) {
            if (AppPreferences.getDebrisTimes() <= 0) {
                showMessage(getString(R.string.debris_no_draw));
                return;
            }
            // The stored draw is taken before the request is sent.
            AppPreferences.setDebrisTimes(AppPreferences.getDebrisTimes() - 1);
        } else {
            AppPreferences.markDebrisFreeObtained();
        }
        mPresenter.requestFindFragment(request(new FindFragmentRequest()));
    }

    /**
     * A reached task (status 0) gives one more draw; its plays count again from zero. The video
     * task, open until done, gives it for each of home's pieces videos watched.
     */
    public final void claimTask(ConfigResponse.DebrisCfgBean.DebrisConfigBean task) {
        // Only status 0 tasks can be claimed; any other status does nothing.
        if (task.getStatus() != 0) {
            return;
        }
        // For task 1001 the draw is added inside the DelayedTask handed to showAd, and the early
        // return keeps the common increment below from adding a second one.
        if (task.getItem_id() == 1001) {
            ((MainActivity) getActivity()).piecesCollector.showAd(getActivity(), new DelayedTask(1) {
                @Override
                public void run() {
                    AppPreferences.incrementDebrisWatchTimes();
                    AppPreferences.setDebrisTimes(AppPreferences.getDebrisTimes() + 1);
                    mPresenter.loadDebrisConfig();
                }
            });
            return;
        } else if (task.getItem_id() == 1002) {
            // Each remaining task resets the count it tracks, so its progress restarts from zero
            // before the draw is added.
            AppPreferences.resetDebrisAddTurntableTimes();
        } else if (task.getItem_id() == 1003) {
            AppPreferences.setDebrisTurntableTimes(0);
        } else {
            // Any other id is handled as the idiom task: its count resets and it is marked as
            // added.
            AppPreferences.setDebrisIdiomTimes(0);
            AppPreferences.markDebrisIdiomTimesAdded();
        }
        // One draw per claim; the config reload then shows the task's new progress.
        AppPreferences.setDebrisTimes(AppPreferences.getDebrisTimes() + 1);
        mPresenter.loadDebrisConfig();
    }

    /**
     * Like TurntablePresenter's helper, it stamps the app name and user uuid and returns the
     * request with its own type.
     */
    private static <T extends com.jalleno.seasons.bean.request.BaseRequest> T request(T request) {
        request.setAppname(AppUtils.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        return request;
    }

    @Override
    public void showDebrisList(List<ImageViewer> fragments, boolean isLoadMore) {
        // UI work is skipped when the view has already been torn down.
        if (mLotteryView == null) {
            return;
        }
        mLotteryView.setTiles(fragments);
        // The count comes from the presenter rather than the tile list and drives both the bar and
        // the count-out-of-FRAGMENTS label.
        int count = mPresenter.getCollectedCount();
        mProgressBar.setProgress(count);
        mTvProgress.setText(getString(R.string.debris_progress, count, DebrisStore.FRAGMENTS));
    }

    @Override
    public void showFindFragment(final FindFragmentResponse response) {
        // The found fragment is stored and the server's collected count saved before the view
        // check, so a result that arrives after the view is gone is still kept.
        mPresenter.store.addFragment(response.getFragmentId());
        mPresenter.saveDebrisCount(response.getCollectedCount());
        if (mLotteryView == null) {
            return;
        }
        List<ImageViewer> tiles = mPresenter.store.getDebrisList();
        mLotteryView.setTiles(tiles);
        // Fragment ids are 1-based and tiles 0-based: id 3 is tile 2. The listener set on that
        // tile reloads the list and shows the found or set-completed message.
        tiles.get(response.getFragmentId() - 1).setListener(() -> {
            mPresenter.loadDebrisList(false);
            showMessage(getString(response.isCompleted() ? R.string.debris_completed : R.string.debris_found, response.getFragmentId()));
        });
        // The lottery gets the same 0-based index, so it lands on the tile whose listener was just
        // set.
        mLotteryView.startLottery(response.getFragmentId() - 1);
    }

    @Override
    public void showExchangeResult(CoinRecordResponse response) {
        // As on the scratch page, the server balance replaces the local one and the gained coins
        // are recorded.
        UserManager.getInstance().setCurrentCoinNum(response.getCurrentCoinNum());
        CoinDataManager.getInstance(getContext()).addCoin(response.getReason(), response.getObtainCoin());
        showMessage(getString(R.string.debris_exchanged, response.getObtainCoin()));
        // Reloaded so the tiles and progress reflect the exchange.
        mPresenter.loadDebrisList(false);
    }

    @Override
    public void showDebrisConfig(ConfigResponse.DebrisCfgBean config) {
        // Keeps the current rows when the view is gone or the config carries no list.
        if (mTaskAdapter != null && config.getCfgList() != null) {
            mTaskAdapter.setNewData(config.getCfgList());
        }
    }
}
