/*
 * Reports one completion of the video task 90004 for the current user and then applies the
 * server's answer. The balance replaces the stored one, the gain goes into the local coin history
 * under the caller's reason, and the page shows the gain. Errors are dropped silently, so on
 * failure neither the balance nor the history changes and nothing is shown.
 */
package com.jalleno.seasons.mvp.presenter;

import android.app.Activity;

import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.ApiManager;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.MvpView;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.request.AppTaskRequest;

import java.util.Collections;

/**
 * The coins of a "watch a video to double" offer: the video watched is paid by the server as its
 * video task (90004); the page is told what it earned.
 */
public class IDoubleCoinPresenter extends BasePresenter<MvpView> {
    public IDoubleCoinPresenter(Activity activity) {
        super(activity);
    }

    /** {@code coins}: what was won before the video (shown by the caller); taskBonus is paid by the caller. */
    public void doubleCoin(int coins, final String reason, int taskBonus) {
        AppTaskRequest request = new AppTaskRequest();
        request.setAppname(AppUtils.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        // A single task entry, id 90004 done once; the server decides the coins, so the amount
        // shown is its obtainCoin and not a multiple of coins.
        request.setTaskList(Collections.singletonList(new AppTaskRequest.TaskList(90004, 1)));
        addDisposable(ApiManager.getApiService().request(request)
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(response -> {
                    // The server's balance is adopted as it is, instead of adding the gain to the
                    // local count.
                    UserManager.getInstance().setCurrentCoinNum(response.getCurrentCoin());
                    CoinDataManager.getInstance(context).addCoin(reason, response.getObtainCoin());
                    if (getView() != null) {
                        // The message is a plus sign, the gain and the word for gold coins, for
                        // example +50金币.
                        getView().showMessage("+" + response.getObtainCoin() + "金币");
                    }
                }, throwable -> {
                }));
    }
}
