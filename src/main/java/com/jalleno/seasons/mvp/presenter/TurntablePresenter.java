/*
 * Talks to the server for the lucky wheel page. loadConfig and draw each build a request that the
 * shared user helper stamps with the app name and user uuid. The request runs on the IO scheduler,
 * and the result is delivered to TurntableFragment on the main thread. A failed config load shows
 * the error message, while a failed draw goes to the separate onDrawFailed callback.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.ApiManager;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.request.BaseRequest;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.request.LuckRequest;
import com.jalleno.seasons.mvp.view.fragment.TurntableFragment;

/** The lucky wheel: its config (prizes, draws today, stage chests) and the draw, both from the server. */
public class TurntablePresenter extends BasePresenter<TurntableFragment> {
    public TurntablePresenter(Context context) {
        super(context);
    }

    public int getTotalCoin() {
        return UserManager.getInstance().getCoinCount();
    }

    public void loadConfig() {
        addDisposable(ApiManager.getApiService().getTurntableConfig(user(new GetNewRewardRequest()))
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(config -> {
                    // Results that arrive after the view has detached are dropped.
                    if (getView() != null) {
                        getView().showConfig(config);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showMessage(throwable.getMessage());
                    }
                }));
    }

    /** One draw: the server picks the prize and pays it (and a stage chest's coins when one is reached). */
    public void draw() {
        addDisposable(ApiManager.getApiService().request(user(new LuckRequest()))
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(luck -> {
                    if (getView() != null) {
                        getView().showLuck(luck);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        // Draw failures use their own callback rather than showMessage, so the
                        // fragment is told specifically that the draw did not complete.
                        getView().onDrawFailed(throwable.getMessage());
                    }
                }));
    }

    /**
     * Fills the common fields on any BaseRequest and returns it with its own type, so
     * getTurntableConfig receives a GetNewRewardRequest and request receives a LuckRequest.
     */
    private static <T extends BaseRequest> T user(T request) {
        request.setAppname(AppUtils.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        return request;
    }
}
