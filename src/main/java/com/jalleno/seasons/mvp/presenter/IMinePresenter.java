/*
 * Drives the mine page's withdrawal list and its coin video. The video's readiness is worked out
 * locally from the last claim time stored in PrefsManager. Its payment is reported to the server
 * as one completion of the video task. The claim time is only written after the server accepts, so
 * a failed claim leaves the timer as it was.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.ApiCall;
import com.jalleno.seasons.ApiManager;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.PageAdHost;
import com.jalleno.seasons.PrefsManager;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.request.AppTaskRequest;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.request.MinePacketDetailRequest;

import java.util.Collections;

/**
 * The mine page: the coin total, the withdrawal tiers, and the limited-time coin video (the video
 * task 90004, ready again {@link #PACKET_INTERVAL_MS} after each claim).
 */
public class IMinePresenter extends BasePresenter<PageAdHost> {
    /**
     * Ten minutes, which is 600000 milliseconds.
     */
    public static final long PACKET_INTERVAL_MS = 10 * 60 * 1000L;
    public static final int PACKET_TASK = 90004, PACKET_COIN = 100;
    /**
     * Holds the last successful claim in epoch milliseconds, and is absent if no claim was ever
     * made.
     */
    static final String KEY_LAST_PACKET = "MINE_PACKET_LAST_TIME";

    public IMinePresenter(Context context) {
        super(context);
    }

    public int getCoinCount() {
        return UserManager.getInstance().getCoinCount();
    }

    private <T> ApiCall<T> io(ApiCall<T> call) {
        return call.schedule(IoScheduler.create()).schedule(MainThreadSchedulerProvider.getInstance().mainThread());
    }

    public void requestNewReward(GetNewRewardRequest request) {
        MinePacketDetailRequest detail = new MinePacketDetailRequest();
        detail.setAppname(request.getAppname());
        detail.setUserUuid(request.getUserUuid());
        // The withdrawal tiers come from a packet detail request built from the caller's app name
        // and user id.
        addDisposable(io(ApiManager.getApiService().request(detail)).subscribe(list -> {
            if (getView() != null) getView().onWithdrawListLoaded(list);
        }, error -> {
            if (getView() != null) getView().showMessage(error.getMessage());
        }));
    }

    /** When the coin video is ready, and what it pays. */
    public void getMinePacketDetail(MinePacketDetailRequest request) {
        if (getView() == null) return;
        // Time left is the last claim plus the interval minus now. A claim 4 minutes ago leaves
        // 360000 ms. With no claim the stored value is 0, which gives a large negative result that
        // is clamped to 0, so the video is ready at once.
        long left = PrefsManager.getInstance().getLong(KEY_LAST_PACKET, 0L) + PACKET_INTERVAL_MS - System.currentTimeMillis();
        getView().setPendingCoinAmount(PACKET_COIN);
        getView().setCoinVideoPosition(0);
        getView().setLimitPacketVisible(true);
        getView().startLimitPacketTimer(Math.max(0L, left));
    }

    /** The coin video was watched: the server pays the video task (none once its daily count is reached). */
    public void getMinePacketReward(MinePacketDetailRequest request) {
        AppTaskRequest task = new AppTaskRequest();
        task.setAppname(request.getAppname());
        task.setUserUuid(request.getUserUuid());
        task.setTaskList(Collections.singletonList(new AppTaskRequest.TaskList(PACKET_TASK, 1)));
        addDisposable(io(ApiManager.getApiService().request(task)).subscribe(paid -> {
            // The claim time is stored only on success, which restarts the 10-minute wait.
            PrefsManager.getInstance().putLong(KEY_LAST_PACKET, System.currentTimeMillis());
            UserManager.getInstance().setCurrentCoinNum(paid.getCurrentCoin());
            CoinDataManager.getInstance(context).addCoin("限时金币", paid.getObtainCoin());
            if (getView() == null) return;
            getView().onCoinVideoReward(paid.getObtainCoin());
            // A payment of 0 coins hides the video entry.
            getView().setLimitPacketVisible(paid.getObtainCoin() > 0);
            getView().refreshCoinCount(true);
        }, error -> {
            if (getView() != null) getView().showMessage(error.getMessage());
        }));
    }
}
