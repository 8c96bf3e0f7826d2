/*
 * Loads the user's withdrawal tiers into tiers and withdraws the one the user picks by amount.
 * submitReward must have answered before showCashDialog, because the withdrawal looks its tier up
 * in the loaded list and stops with a toast when none matches. A successful withdrawal records the
 * time in AppPreferences, adopts the server's balance, logs the change in the local coin history,
 * then updates the page: balance, list removal, processing page and success dialog. A failure
 * opens an error dialog for the insufficient-coins refusal and shows a toast otherwise.
 */
package com.jalleno.seasons.mvp.presenter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.jalleno.seasons.ApiManager;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.GetMoneyView;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.VersionHelper;
import com.jalleno.seasons.bean.GetMoneyTimeBean;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.request.GoldPayRequest;
import com.jalleno.seasons.bean.request.MinePacketDetailRequest;
import com.jalleno.seasons.bean.response.GetListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The withdraw page: the balance (coins), the tiers the server offers (amounts in fen, prices in
 * coins) and the withdrawal of one tier. The server refuses a withdrawal past the balance or a second
 * one on a day; the page is then told so (error dialog / toast).
 */
public class IGetMoneyPresenter extends BasePresenter<GetMoneyView> {
    /**
     * Starts empty and is replaced as a whole on each load; it is never null, because a null list
     * from the server becomes an empty one.
     */
    public List<GetListBean> tiers = new ArrayList<>();

    public IGetMoneyPresenter(Activity activity) {
        super(activity);
    }

    /** The coins the user has. */
    public int getBalance() {
        // Read from UserManager, so it is the last balance the app stored, not a fresh value from
        // the server.
        return UserManager.getInstance().getCoinCount();
    }

    /** Loads the tiers (and the balance the server knows) for the user of the request. */
    public void submitReward(GetNewRewardRequest request) {
        // Only the app name and user id are copied from the incoming request; its other fields
        // play no part.
        MinePacketDetailRequest detail = new MinePacketDetailRequest();
        detail.setAppname(request.getAppname());
        detail.setUserUuid(request.getUserUuid());
        addDisposable(ApiManager.getApiService().request(detail)
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(list -> {
                    tiers = list.getWithdrawLists() == null ? new ArrayList<>() : list.getWithdrawLists();
                    if (getView() != null) {
                        getView().showRewardList(tiers);
                        // The balance shown is the locally stored one, not a value from this
                        // answer.
                        getView().showBalance(getBalance());
                    }
                }, error -> {
                    if (getView() != null) getView().onError(error.getMessage());
                }));
    }

    /** Withdraws the tier of {@code amount} fen; the page shows the result. */
    public void showCashDialog(FragmentManager fragmentManager, final int amount) {
        GetListBean tier = null;
        // There is no break, so when two tiers share an amount, the last one in the list is used.
        for (GetListBean bean : tiers) {
            if (bean.getAmount() == amount) tier = bean;
        }
        if (tier == null) {
            if (getView() != null) getView().onToast("没有这个提现档位");
            return;
        }
        GoldPayRequest request = new GoldPayRequest();
        // The amount goes as fen in text, for example 30 becomes "30", and the tier's id is sent
        // as the grade.
        request.setAmount(String.valueOf(tier.getAmount()));
        request.setGrade(String.valueOf(tier.getId()));
        request.setAppname(AppUtils.getAppName());
        request.setVersion(VersionHelper.getVersionName(context));
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        addDisposable(ApiManager.getApiService().request(request)
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(paid -> {
                    // The time is stored before any view update, so it is kept even when the page
                    // is already gone.
                    AppPreferences.setLastGetMoneyTime(System.currentTimeMillis());
                    // obtainCoin is the signed change; it goes into the history under the server's
                    // reason, while the balance comes from the answer rather than being computed
                    // locally.
                    UserManager.getInstance().setCurrentCoinNum(paid.getCurrentCoinNum());
                    CoinDataManager.getInstance(context).addCoin(paid.getReason(), paid.getObtainCoin());
                    if (getView() != null) {
                        getView().showBalance(paid.getCurrentCoinNum());
                        // The row is removed by the amount the user picked, and the processing
                        // page gets that amount in fen together with the current time to the
                        // minute.
                        getView().removeRewardByAmount(amount);
                        getView().openProcessingPage(new GetMoneyTimeBean(amount,
                                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())));
                        getView().showSuccessDialog();
                    }
                }, error -> {
                    if (getView() == null) return;
                    // Only an ApiException whose display message is the server's
                    // insufficient-coins text opens the error dialog.
                    if (error instanceof ApiException && "金币不足".equals(((ApiException) error).getDisplayMessage())) {
                        getView().showErrorDialog();
                    } else {
                        // Any other API refusal, such as a second withdrawal on the same day,
                        // shows its display message; any other error shows its own message.
                        getView().onToast(error instanceof ApiException ? ((ApiException) error).getDisplayMessage() : error.getMessage());
                    }
                }));
    }
}
