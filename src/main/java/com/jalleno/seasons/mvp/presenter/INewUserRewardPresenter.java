/*
 * Requests the new-user coin reward for the current user and applies the result: on success it
 * marks the red bag as received, broadcasts and stores the new coin total, and adds a local coin
 * record. Each outcome sends analytics events. The request is built from the app name and the
 * stored user's UUID and runs on the IO scheduler. Results come back on the main thread, and the
 * subscription is registered with addDisposable. Every path, including a null response and an
 * error, ends by dismissing the view.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.CoinChangeEvent;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.NewUserRewardContract;
import com.jalleno.seasons.NewUserRewardView;
import io.reactivex.functions.Consumer;
import com.jalleno.seasons.R;
import com.jalleno.seasons.RewardApiService;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.enumlation.CoinRecordFromWhere;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.response.NewUserRewardResponse;
import com.jalleno.seasons.bean.response.UserInfo;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

public class INewUserRewardPresenter extends BasePresenter<NewUserRewardView> implements NewUserRewardContract {

    /**
     * Each presenter builds its own RewardApiService, while userManager holds the shared
     * UserManager singleton fetched in the constructor.
     */
    public RewardApiService rewardService;
    public UserManager userManager;

    public INewUserRewardPresenter(Context context) {
        super(context);
        rewardService = new RewardApiService();
        userManager = UserManager.getInstance();
    }

    @Override
    public void requestReward() {

        // Requires a stored user, because the result of getUserInfo is dereferenced without a null
        // check when the UUID is copied into the request.
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname(AppUtils.getAppName());
        UserInfo userInfo = userManager.getUserInfo();
        request.setUserUuid(userInfo.getUserUuid());
        // The network call runs on the IO scheduler, and both consumers run on the main thread so
        // they can touch the view directly.
        addDisposable(rewardService.getNewReward(request)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainThreadSchedulerProvider.getInstance().getScheduler())
                .subscribe(new Consumer<NewUserRewardResponse>() {
                    @Override
                    public void accept(NewUserRewardResponse newRewardResponse) throws Exception {
                        // A null body is handled like a network failure: the same message is shown
                        // and the view closes, but no coins, preferences or analytics change.
                        if (newRewardResponse == null) {
                            getView().showMessage(getContext().getString(R.string.network_not_available));
                            getView().dismiss();
                            return;
                        }
                        // The receipt flag is set first. Then the new total is posted and stored,
                        // and the earned amount is written to the local coin records.
                        AppPreferences.markReceiveRedBag();
                        EventBus2.getDefault().post(new CoinChangeEvent(newRewardResponse.getCurrentCoinNum()));
                        userManager.setCurrentCoinNum(newRewardResponse.getCurrentCoinNum());
                        // addCoin gets the amount earned, not the total. For example, earning 5000
                        // on top of 200 posts and stores 5200 but records 5000.
                        CoinDataManager.getInstance(mContext).addCoin(CoinRecordFromWhere.fROM_NEW_USER.name, newRewardResponse.getObtainCoin());
                        EventTracker2.track("newCashPage1Click", new String[]{
                                "whetherGet5000Coin", 5000 == newRewardResponse.getObtainCoin() ? "get5000" : "dontget5000",
                                "ifFirst", AppPreferences.isNewRedFirstPageClick() ? "Firstin" : "UnFirstin"});
                        AppPreferences.clearNewRedFirstPageClick();
                        // Clearing the flag before tracking means newReward is sent at most once,
                        // even if this request succeeds again later.
                        if (AppPreferences.isNewReward()) {
                            AppPreferences.clearNewReward();
                            EventTracker2.track("newReward", new String[]{"ifFirst", "Firstin", "rewardAmount", String.valueOf(newRewardResponse.getObtainCoin())});
                        }
                        if (newRewardResponse.getObtainCoin() > 0) {
                            EventTracker2.track("newCashCoinResultShow", new String[]{
                                    "whetherGet5000Coin", "get5000"
                            });
                        } else {
                            EventTracker2.track("newCashCoinResultShow", new String[]{
                                    "whetherGet5000Coin", "dontget5000"
                            });
                        }
                        // The view is dismissed only after all the bookkeeping above, so the coin
                        // state is already updated when it closes.
                        getView().dismiss();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showMessage(getContext().getString(R.string.network_not_available));
                        // Every error shows the network toast. The code picks the tracking event:
                        // 1001 goes to apiAnalysisError, 1002 depends on
                        // NetworkChangeReceiver.isConnected, and any other code reports the
                        // display message, or unknown when it is empty.
                        ApiException exception = throwable instanceof ApiException ? (ApiException) throwable
                                : new ApiException(ApiException.NETWORK_ERROR, String.valueOf(throwable.getMessage()));
                        if ("1001".equals(exception.getCode())){
                            EventTracker2.track("apiAnalysisError", new String[]{
                                    "apiName", "newUserReward", "reason", "json_error"
                            });
                        }else if ("1002".equals(exception.getCode())){
                            if (!NetworkChangeReceiver.isConnected) {
                                EventTracker2.track("apiException", new String[]{
                                        "code", exception.getCode(), "apiName", "newUserReward", "reason", "本地网络不可用"
                                });
                            } else {
                                EventTracker2.track("apiException", new String[]{
                                        "code", exception.getCode(), "apiName", "newUserReward", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage()
                                });
                            }
                        } else {
                            EventTracker2.track("apiException", new String[]{
                                    "code", exception.getCode(), "apiName", "newUserReward", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage()
                            });
                        }
                        // Whatever the error code, the result event reports dontget5000 before the
                        // view closes.
                        EventTracker2.track("newCashCoinResultShow", new String[]{
                                "whetherGet5000Coin", "dontget5000"
                        });
                        getView().dismiss();
                    }
                }));

    }

}
