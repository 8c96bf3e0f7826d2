/*
 * Each public method starts one server request for the earn page and pushes the result to the
 * attached view, skipping the view if it is gone. loadSignInfo keeps both the request and the
 * response. The sign-in and the doubled sign-in reuse that stored request and go through paid,
 * which sets the coin total from the server and adds the paid coins to the local ledger.
 * loadCoinInfo reloads the task list and the total, and it runs again after each task payment.
 * Every failure ends in onError.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.jalleno.seasons.ApiCall;
import com.jalleno.seasons.ApiManager;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.IAdHostFragment;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.request.AppTaskRequest;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.request.UserSignRequest;
import com.jalleno.seasons.bean.response.UserSignResponse;
import com.jalleno.seasons.mvp.view.activity.SingInRedBagActivity;

import java.util.Collections;

/**
 * The earn page's server side: the 7-day sign-in (state, today's sign-in, the double reward of a
 * doubling day), the task list with counts and coins, the coin total, and task payments. Coins paid
 * are kept in the user's coin total and the local coin ledger.
 */
public class IMakeMoneyPresenter extends BasePresenter<IAdHostFragment> {
    /** Whether the earn page is on screen (set by the page). */
    public static boolean userVisible;

    /**
     * Every sign-in response replaces this. getDoubleRewardAmount reads today's coins from it and
     * returns 0 while it is null or has no coin layout.
     */
    public UserSignResponse signResponse;
    /**
     * loadSignInfo keeps this so the sign-in and doubling calls send the same request. While it is
     * null, those calls build a fresh request from the current user.
     */
    public UserSignRequest lastRequest;

    public IMakeMoneyPresenter(Context context) {
        super(context);
    }

    public static void setUserVisible(boolean visible) {
        userVisible = visible;
    }

    public int getCoinCount() {
        return UserManager.getInstance().getCoinCount();
    }

    public void setCurrentCoin(int coin) {
        UserManager.getInstance().setCurrentCoinNum(coin);
    }

    private <T> ApiCall<T> io(ApiCall<T> call) {
        return call.schedule(IoScheduler.create()).schedule(MainThreadSchedulerProvider.getInstance().mainThread());
    }

    private UserSignRequest request() {
        UserSignRequest request = new UserSignRequest();
        request.setAppname(AppUtils.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        return request;
    }

    /** The sign-in state; a user who never signed in counts from today. */
    public void loadSignInfo(UserSignRequest request, boolean useCache) {
        lastRequest = request;
        addDisposable(io(ApiManager.getApiService().request(request)).subscribe(response -> {
            // A missing start date is filled with today's date as yyyy-MM-dd before the view sees
            // the response.
            if (response.signStartDate == null) {
                response.signStartDate = DateUtil.format("yyyy-MM-dd");
            }
            signResponse = response;
            if (getView() != null) getView().onSignStatusLoaded(response);
        }, this::onError));
    }

    /** Signs in for today (the sign-in red bag follows); the server refuses a second sign-in on one day. */
    public void refreshSignStatus() {
        addDisposable(io(ApiManager.getApiService().userSign(lastRequest != null ? lastRequest : request())).subscribe(response -> {
            // The sign-in day is recorded locally only after the server accepts, so a refused
            // sign-in leaves it untouched. The red bag page opens only after the payment has been
            // applied.
            AppPreferences.setSignTime(DateUtil.format("yyyy-MM-dd"));
            paid(response, "签到");
            SingInRedBagActivity.startActivity(context);
        }, this::onError));
    }

    /**
     * The reward of a coin dialog's video: on a doubling sign-in day ({@code doubled}) today's
     * sign-in coins once more; otherwise nothing is paid here (the video task pays through
     * {@link AppTaskPresenter}).
     */
    public void applyCoinReward(boolean doubled, int amount) {
        // amount only gates the request, and the server's response decides the coins actually
        // paid. A non-doubling dialog, or an amount of 0 or less, sends nothing.
        if (!doubled || amount <= 0) {
            return;
        }
        addDisposable(io(ApiManager.getApiService().signDouble(lastRequest != null ? lastRequest : request()))
                .subscribe(response -> paid(response, "签到翻倍"), this::onError));
    }

    private void paid(UserSignResponse response, String reason) {
        // The coin total is set to the server's value rather than added to, while the ledger
        // receives only the coins this response paid.
        signResponse = response;
        setCurrentCoin(response.currentCoin);
        CoinDataManager.getInstance(context).addCoin(reason, response.getObtainCoin());
        if (getView() != null) {
            getView().onSignInfoLoaded(response);
            getView().updateCoinView(false);
        }
    }

    /** The task list and the coin total. */
    public void loadCoinInfo(boolean useCache) {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname(AppUtils.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        // The list and the total are two independent requests. Either may fail on its own, and
        // each failure shows its own message.
        addDisposable(io(ApiManager.getApiService().getTaskList(request)).subscribe(list -> {
            if (getView() != null) getView().onTaskListLoaded(list);
        }, this::onError));
        addDisposable(io(ApiManager.getApiService().getCoinData(request)).subscribe(data -> {
            // The shown total is overwritten with the server's, which also replaces any local
            // additions made by applyTaskCoin.
            setCurrentCoin(data.totalCoin);
            if (getView() != null) getView().updateCoinView(true);
        }, this::onError));
    }

    /** Coins a task's video paid (the server is told by {@link AppTaskPresenter}): added to the shown total. */
    public void applyTaskCoin(int amount) {
        // This change is local only. A total of 500 and a paid amount of 30 show 530 until the
        // next server total overwrites it.
        setCurrentCoin(getCoinCount() + amount);
        if (getView() != null) getView().updateCoinView(false);
    }

    public void claimDelayedTask(int taskId) {
        submitTask(taskId);
    }

    /** The install tasks reported without page bounds: the first install task, once. */
    public void claimInstallReward() {
        submitTask(90001);
    }

    public void markTaskCompleted(int taskId) {
        loadCoinInfo(false);
    }

    public void submitTask(int taskId) {
        AppTaskRequest request = new AppTaskRequest();
        request.setAppname(AppUtils.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        // The request holds one entry for this task, with count 1 for the single completion being
        // reported.
        request.setTaskList(Collections.singletonList(new AppTaskRequest.TaskList(taskId, 1)));
        addDisposable(io(ApiManager.getApiService().request(request)).subscribe(response -> {
            setCurrentCoin(response.getCurrentCoin());
            CoinDataManager.getInstance(context).addCoin("任务奖励", response.getObtainCoin());
            if (getView() != null) {
                getView().onTaskRewardClick(response.getObtainCoin());
                getView().updateCoinView(false);
            }
            // Reloading after the payment makes the shown total the server's again.
            loadCoinInfo(false);
        }, this::onError));
    }

    /** The coins a doubled sign-in pays: today's sign-in coins. */
    public int getDoubleRewardAmount() {
        return signResponse == null || signResponse.getCoinLayoutParam() == null ? 0 : signResponse.getCoinLayoutParam().getActiveCoin();
    }

    /** 2: a doubled sign-in. */
    public int getDoubleRewardType() {
        return 2;
    }

    private void onError(Throwable error) {
        if (getView() != null) {
            getView().showMessage(error instanceof ApiException ? ((ApiException) error).getDisplayMessage() : error.getMessage());
        }
    }
}
