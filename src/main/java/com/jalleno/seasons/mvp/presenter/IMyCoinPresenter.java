/*
 * Fetches the coin totals on each call. On success it stores the total as the user's coin count,
 * then gives the total, today's coins and the withdrawn coins to the view. Any failure at all is
 * shown as no network.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.ApiManager;
import com.jalleno.seasons.CoinView;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;

/** The coin detail page's server totals; the coin count it answers is kept as the user's. */
public class IMyCoinPresenter extends BasePresenter<CoinView> {
    public IMyCoinPresenter(Context context) {
        super(context);
    }

    public void requestCoinData(GetNewRewardRequest request) {
        addDisposable(ApiManager.getApiService().getCoinData(request)
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(data -> {
                    // The count is stored even when the view is already gone, so other readers of
                    // UserManager see it.
                    UserManager.getInstance().setCurrentCoinNum(data.totalCoin);
                    if (getView() != null) getView().setCoinSummary(data.totalCoin, data.todayCoin, data.withdrawCoin);
                }, error -> {
                    if (getView() != null) getView().showNoNetwork();
                }));
    }
}
