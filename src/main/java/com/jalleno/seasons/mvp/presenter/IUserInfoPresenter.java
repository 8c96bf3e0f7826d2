/*
 * Exposes the shared UserManager's login, authentication and registration state and its user info
 * to a LayoutProvider view, and sends changes to the daily step target. updateTargetSteps builds a
 * request from the stored user's UUID and runs it on the IO scheduler, with results on the main
 * thread. On success only the target step number is copied into the stored user info, which is
 * saved, and an EventChangeStepTarget is posted. On failure a retry message is shown and the error
 * is tracked by code. Both callbacks cast the view to SetStepTargetFragment to close its dialog.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.LayoutProvider;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import io.reactivex.functions.Consumer;
import com.jalleno.seasons.UserInfoContract;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.event.EventChangeStepTarget;
import com.jalleno.seasons.bean.request.UpdateRequest;
import com.jalleno.seasons.bean.response.UserInfo;
import com.jalleno.seasons.mvp.view.fragment.SetStepTargetFragment;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

public class IUserInfoPresenter extends BasePresenter<LayoutProvider> implements UserInfoContract {

    /**
     * This is the shared singleton. The four query methods below hand its answers through
     * unchanged.
     */
    public UserManager userManager;

    public IUserInfoPresenter(Context context) {
        super(context);
        userManager = UserManager.getInstance();
    }

    @Override
    public boolean isLoggedIn() {
        return userManager.isLoggedIn();
    }

    @Override
    public boolean isAuthenticated() {
        return userManager.isAuthenticated();
    }

    @Override
    public UserInfo getUserInfo() {
        return userManager.getUserInfo();
    }

    @Override
    public boolean isRegistered() {
        return userManager.isRegistered();
    }

    /**
     * Requires a stored user, because getUserInfo is dereferenced without a check to supply the
     * UUID.
     */
    @Override
    public void updateTargetSteps(final int targetSteps) {
        UpdateRequest updateRequest = new UpdateRequest();
        updateRequest.setUserUuid(getUserInfo().getUserUuid());
        updateRequest.setTargetStepNumber(targetSteps);
        addDisposable(userManager.updateUserInfo(updateRequest)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainThreadSchedulerProvider.getInstance().getScheduler())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) {
                        // A null reply is treated as failure and shows the retry message, but the
                        // dialog still closes below.
                        if (userInfo != null) {
                            //更新用户信息内目标步数
                            UserInfo currentUserInfo = UserManager.getInstance().getUserInfo();
                            currentUserInfo.setTargetStepNumber(userInfo.getTargetStepNumber());
                            UserManager.getInstance().saveUserInfo(currentUserInfo);
                            userManager.saveUserInfo(currentUserInfo);
                            // The event carries the requested targetSteps, not the value the
                            // server returned. If the server answered 8000 to a request for 10000,
                            // listeners still receive 10000.
                            EventBus2.getDefault().post(new EventChangeStepTarget(targetSteps));
                            getView().showMessage("目标步数设置成功");
                        } else {
                            getView().showMessage("目标步数设置失败，请重试");
                        }
                        ((SetStepTargetFragment) getView()).dismissDialog();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the dialog closes before tracking. 1001 is logged as
                        // json_error, 1002 splits on local connectivity, and any other code sends
                        // the display message, or unknown when it is empty.
                        getView().showMessage("目标步数设置失败，请重试");
                        ((SetStepTargetFragment) getView()).dismissDialog();
                        // The error is cast to ApiException without a check, so this branch
                        // expects only API errors to reach it.
                        ApiException exception = (ApiException) throwable;
                        if ("1001".equals(exception.getCode())){
                            EventTracker2.track("apiAnalysisError", new String[]{
                                    "apiName", "update", "reason", "json_error"
                            });
                        } else if ("1002".equals(exception.getCode())){
                            // The static connectivity flag separates a device that is offline from
                            // a 1002 that occurs while the network is up.
                            if (!NetworkChangeReceiver.isConnected) {
                                EventTracker2.track("apiException", new String[]{
                                        "code", exception.getCode(), "apiName", "update", "reason", "本地网络不可用"
                                });
                            } else {
                                EventTracker2.track("apiException", new String[]{
                                        "code", exception.getCode(), "apiName", "update", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage()
                                });
                            }
                        } else {
                            EventTracker2.track("apiException", new String[]{
                                    "code", exception.getCode(), "apiName", "update", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage()
                            });
                        }
                    }
                }));
    }
}
