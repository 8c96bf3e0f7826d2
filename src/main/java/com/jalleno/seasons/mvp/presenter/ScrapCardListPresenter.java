/*
 * Loads the day's scratch cards into cards and shows their count, the time until midnight and the
 * list. The presenter registers itself with the shared CountdownManager when it is constructed.
 * Each tick updates the shown time, and the end of the countdown loads the cards again.
 * consumeCard only edits the local list, and onDestroy must run to stop the countdown and detach
 * this presenter.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.ApiManager;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.CardListView;
import com.jalleno.seasons.CountdownManager;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.response.CardListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The day's scratch cards from the server: how many are left of the day's cards (those left plus
 * those played today), the time until the next day's cards, and the list.
 */
public class ScrapCardListPresenter extends BasePresenter<CardListView> implements CountdownManager.Listener {
    /** An ad is shown before every this-many-th card of the day. */
    public static final int AD_INTERVAL = 3;

    /**
     * Each successful load replaces this with a fresh copy, and consumeCard removes from it
     * between loads.
     */
    public List<CardListBean> cards = new ArrayList<>();

    public ScrapCardListPresenter(Context context) {
        super(context);
        CountdownManager.getInstance().setListener(this);
    }

    public int getAdInterval() {
        return AD_INTERVAL;
    }

    public int getTotalCoin() {
        return UserManager.getInstance().getCoinCount();
    }

    public void refreshData() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname(AppUtils.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        addDisposable(ApiManager.getApiService().getCardList(request)
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(list -> {
                    cards = new ArrayList<>(list);
                    if (getView() != null) {
                        // The left count is the cards still listed, and the day's total adds the
                        // cards played today. For example, 7 left and 3 played show 7 of 10.
                        getView().updateCardCount(cards.size(), cards.size() + AppPreferences.getPlayCardCount());
                        getView().updateTimeLeft(CountdownManager.format(CountdownManager.millisToMidnight()));
                        getView().showCardList(cards);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showMessage(throwable.getMessage());
                        // On failure the list is shown empty, while cards keeps its previous
                        // contents.
                        getView().showCardList(new ArrayList<CardListBean>());
                    }
                }));
    }

    /** The card with this id was played. */
    public void consumeCard(int cardId) {
        // Removes only the first card with that id. An unknown id changes nothing, and the view is
        // not refreshed here.
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getId() == cardId) {
                cards.remove(i);
                return;
            }
        }
    }

    @Override
    public void onTick(String timeLeft) {
        if (getView() != null) {
            getView().updateTimeLeft(timeLeft);
        }
    }

    @Override
    public void onFinish() {
        // When the countdown ends, the cards are reloaded from the server.
        refreshData();
    }

    public void onDestroy() {
        CountdownManager.getInstance().stop();
        CountdownManager.getInstance().setListener(null);
    }
}
