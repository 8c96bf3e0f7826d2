/*
 * Presenter for withdrawing coins to a payout account. It builds requests carrying the app name,
 * the version and the logged-in user's id, and sends them through ApiManager's API service.
 * Results are reported to the attached AccountWithdrawalView. Each chain is registered with
 * addDisposable, so its subscription is handled by BasePresenter. Both calls read UserManager's
 * user info directly, so a user must be logged in before either is used.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.jalleno.seasons.ApiManager;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.AccountWithdrawalView;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import io.reactivex.functions.Consumer;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.VersionHelper;
import com.jalleno.seasons.WithdrawalContract;
import com.jalleno.seasons.bean.request.GoldPayAccountListRequest;
import com.jalleno.seasons.bean.request.GoldPayRequest;
import com.jalleno.seasons.bean.response.CoinRecordResponse;
import com.jalleno.seasons.bean.response.GoldPayAccountResponse;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

import java.util.List;

public class AccountWithdrawalPresenter extends BasePresenter<AccountWithdrawalView> implements WithdrawalContract {

    public AccountWithdrawalPresenter(Context context) {
        super(context);
    }

    /**
     * Sends the chosen amount and grade. A logged-in user is
     * required because getUserInfo() is dereferenced directly.
     */
    public void submitWithdrawal(String amount, String grade) {
        GoldPayRequest request = new GoldPayRequest();
        request.setAmount(amount);
        request.setGrade(grade);
        request.setAppname(AppUtils.getAppName());
        request.setVersion(VersionHelper.getVersionName(AppUtils.getContext()));
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        // The request runs on the IO scheduler and the view hears the outcome on the main thread.
        addDisposable(ApiManager.getApiService().request(request)
            .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(new Consumer<CoinRecordResponse>() {
                    @Override
                    public void accept(CoinRecordResponse o) throws Exception {
                        // The view may be detached by the time the reply arrives, so it is checked
                        // before use.
                        if (getView() != null) getView().onWithdrawalDone(o);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An ApiException supplies its display text, and any other error falls
                        // back to getMessage(), which may be null.
                        if (getView() != null) getView().onWithdrawalFailed(throwable instanceof ApiException
                                ? ((ApiException) throwable).getDisplayMessage() : throwable.getMessage());
                    }
                })
        );
    }

    /**
     * Fetches the user's payout accounts for this app and hands the list to the view on the main
     * thread.
     */
    public void loadAccountList() {
        addDisposable(
                ApiManager.getApiService()
                .request(new GoldPayAccountListRequest(AppUtils.getAppName(), UserManager.getInstance().getUserInfo().getUserUuid()))
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(new Consumer<List<GoldPayAccountResponse>>() {
                               @Override
                               public void accept(List<GoldPayAccountResponse> goldPayAccountResponses) throws Exception {
                                   getView().showAccountList(goldPayAccountResponses);
                               }
                           },
                        new Consumer<Throwable>() {
                            // Failures are dropped: the view gets no callback and keeps whatever
                            // list it already shows.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }
                )
        );
    }
}
