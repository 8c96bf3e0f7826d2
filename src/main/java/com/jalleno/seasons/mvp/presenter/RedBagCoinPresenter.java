/*
 * Both requests go through RedBagCoinModel, run on the I/O scheduler and answer on the main
 * thread. On success, pay applies the server's new balance, adds the coins to the local ledger and
 * posts a CoinChangeEvent. Only after that is the view, if still attached, given the response
 * data, and failures go to showError.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.framework.BaseResponse;
import com.evvemex.base.http.Exception.ApiException;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.CoinChangeEvent;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.RedBagView;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.UserSession;
import com.jalleno.seasons.bean.request.NewUserRedBagRequest;
import com.jalleno.seasons.bean.request.RedBagCoinRequest;
import com.jalleno.seasons.bean.response.NewUserRedBagResponse;
import com.jalleno.seasons.bean.response.RedBagCoinResponse;
import com.jalleno.seasons.mvp.model.RedBagCoinModel;

/**
 * Opens a red bag on the server and pays it: the server's coins go to the balance and the ledger,
 * and the result page shows them. A refusal (e.g. today's red bags all taken) is shown as a message.
 */
public class RedBagCoinPresenter extends BasePresenter<RedBagView> {
    /**
     * The model is created with the presenter and kept for its whole lifetime.
     */
    public final RedBagCoinModel model;

    public RedBagCoinPresenter(Context context) {
        super(context);
        model = new RedBagCoinModel(context);
    }

    /** A red bag of {@code type} (1 sport, 2 luck, 3 suspended, 4 turntable ...). */
    public void requestRewardCoin(int type) {
        RedBagCoinRequest request = new RedBagCoinRequest();
        request.setAppname(AppUtils.getAppName());
        // The user id here comes from UserSession, not from UserManager as in the other
        // presenters.
        request.setUserUuid(UserSession.getUserId());
        request.setType(type);
        addDisposable(model.requestRedBagCoin(request)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainThreadSchedulerProvider.getInstance().getScheduler())
                .subscribe(response -> {
                    RedBagCoinResponse data = response.getData();
                    // The value of getNo is added to the ledger as the coins paid, and
                    // getCurrentCoin becomes the balance.
                    pay(data.getNo(), data.getCurrentCoin());
                    if (getView() != null) {
                        getView().showRedBagCoin(data);
                    }
                }, this::showError));
    }

    /** A red bag without a type (chests, quiz rounds, the other red bags): the server pays each one earned, a few a day. */
    public void requestNewUserCoin() {
        NewUserRedBagRequest request = new NewUserRedBagRequest();
        request.setAppname(AppUtils.getAppName());
        request.setUserUuid(UserSession.getUserId());
        addDisposable(model.requestNewUserRedBag(request)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainThreadSchedulerProvider.getInstance().getScheduler())
                .subscribe(response -> {
                    NewUserRedBagResponse data = response.getData();
                    // The local red bag mark is set only when the server succeeded, and it is set
                    // before the payment is applied.
                    AppPreferences.markReceiveRedBag();
                    pay(data.getObtainCoin(), data.getCurrentCoin());
                    if (getView() != null) {
                        getView().showNewUserCoin(data);
                    }
                }, this::showError));
    }

    /**
     * The balance is set, not added to, so the server's count replaces any local total. The event
     * carries the same balance to whatever listens on EventBus2.
     */
    private void pay(int coins, int balance) {
        UserManager.getInstance().setCurrentCoinNum(balance);
        CoinDataManager.getInstance(getContext()).addCoin("红包", coins);
        EventBus2.getDefault().post(new CoinChangeEvent(balance));
    }

    private void showError(Throwable error) {
        if (getView() != null) {
            // An ApiException shows the server's display text, as with a refusal once the day's
            // red bags are taken. Any other error shows its own message.
            getView().showMessage(error instanceof ApiException ? ((ApiException) error).getDisplayMessage() : error.getMessage());
        }
    }
}
