/*
 * Reports a scratched card to the server and turns the answer into the page's result dialog.
 * playCard builds a reward request for the current user and sends it with the card's id. On the
 * main thread it stores the new coin balance, records the coins gained in CoinDataManager, then
 * asks the host to show the result; a failed call shows the error's message instead. getTotalCoin
 * reads the balance UserManager keeps, which a successful playCard has already updated.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.ApiManager;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.MvpFragmentHost;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.response.CardListBean;

/**
 * A scratched card is reported to the server, which pays what the card holds; the page shows the
 * coins (a win may be doubled by a video) or, for a card that won nothing, offers the gift video.
 */
public class ScrapCardPresenter extends BasePresenter<MvpFragmentHost> {
    /** Coins of the gift video (the server's extra video task). */
    public static final int GIFT_COINS = 50;

    public ScrapCardPresenter(Context context) {
        super(context);
    }

    public int getTotalCoin() {
        return UserManager.getInstance().getCoinCount();
    }

    public void playCard(CardListBean card) {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname(AppUtils.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        addDisposable(ApiManager.getApiService().playCard(request, card.getId())
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(response -> {
                    // The server's balance replaces the local one before the dialog opens, so
                    // getTotalCoin already returns the new total.
                    UserManager.getInstance().setCurrentCoinNum(response.getCurrentCoinNum());
                    CoinDataManager.getInstance(context).addCoin(response.getReason(), response.getObtainCoin());
                    int coins = response.getObtainCoin();
                    // The view may have detached while the request ran; the coins are still stored
                    // and only the dialog is skipped.
                    if (getView() != null) {
                        // coins > 0 and coins == 0 go in as two flags, so exactly one is true: a
                        // win or an empty card. The last argument is the stored play count plus
                        // one, e.g. 3 stored plays pass 4.
                        getView().showCoinResultDialog(coins, coins > 0, coins, coins == 0, GIFT_COINS,
                                AppPreferences.getPlayCardCount() + 1);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showMessage(throwable.getMessage());
                    }
                }));
    }
}
