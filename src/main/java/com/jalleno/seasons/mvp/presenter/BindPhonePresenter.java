/*
 * Presenter for binding a phone number: it sends a verification code and then submits the binding,
 * both through BindPhoneModel. Replies reach the BindPhoneView on the main thread as a message, a
 * countdown start or a finish. ApiException failures are also sent to EventTracker2 in three
 * groups. Code "1001" is a JSON parse error, and code "1002" is a network error while the device
 * reports no connection. Everything else is tracked with the display message, or "unknown" when
 * that is empty.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.jalleno.seasons.BindPhoneContract;
import com.jalleno.seasons.BindPhoneModel;
import com.jalleno.seasons.BindPhoneView;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import io.reactivex.functions.Consumer;
import com.jalleno.seasons.bean.request.BoundPhoneRequest;
import com.jalleno.seasons.bean.request.SendMessageRequest;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

public class BindPhonePresenter extends BasePresenter<BindPhoneView> implements BindPhoneContract {

    /**
     * Created in the constructor and used for both network calls.
     */
    public BindPhoneModel model;

    public BindPhonePresenter(Context context) {
        super(context);
        model = new BindPhoneModel();
    }

    public void sendVerifyCode(SendMessageRequest request) {
        addDisposable(model.sendMessage(request)
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String message) throws Exception {
                        // The countdown starts only after the server accepts the send.
                        getView().showMessage("发送验证码成功");
                        getView().startCountDown();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every failure shows the same text, and only ApiException failures are
                        // tracked below.
                        getView().showMessage("发送验证码失败");
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            if ("1001".equals(e.getCode())) { //  json解析错误
                                // The string array alternates field names and values.
                                EventTracker2.track("apiAnalysisError",
                                        new String[]{"apiName", "sendCode", "reason", "json_error"});
                            } else if ("1002".equals(e.getCode()) && !NetworkChangeReceiver.isConnected) {
                                // Code "1002" counts as a local network failure only when
                                // NetworkChangeReceiver reports no connection. With a connection
                                // it falls to the generic branch below.
                                EventTracker2.track("apiException", new String[]{
                                        "code", e.getCode(),
                                        "apiName", "sendCode",
                                        "reason", "本地网络不可用"
                                });
                            } else {
                                // For other codes the reason is the display message, or "unknown"
                                // when it is empty. For example, code "500" with no text is
                                // tracked with reason "unknown".
                                EventTracker2.track("apiException", new String[]{
                                        "code", e.getCode(),
                                        "apiName", "sendCode",
                                        "reason", TextUtils.isEmpty(e.getDisplayMessage()) ? "unknown" : e.getDisplayMessage()
                                });
                            }
                        }
                    }
                }));
    }

    /**
     * Submits the phone and code. On success the view shows a message and is finished before the
     * success event is tracked.
     */
    public void bindPhone(BoundPhoneRequest request) {
        addDisposable(model.boundPhone(request)
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String message) throws Exception {
                        getView().showMessage("绑定手机成功");
                        getView().finish();
                        EventTracker2.track("bindSuccess");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The user sees the server's display text when there is one, otherwise the
                        // view's default error. Failures that are not ApiException show nothing.
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            if (!TextUtils.isEmpty(e.getDisplayMessage())) {
                                getView().showMessage(e.getDisplayMessage());
                            } else {
                                getView().showDefaultError();
                            }
                            if ("1001".equals(e.getCode())) { //  json解析错误
                                EventTracker2.track("apiAnalysisError",
                                        new String[]{"apiName", "boundPhone", "reason", "json_error"});
                            } else if ("1002".equals(e.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker2.track("apiException", new String[]{
                                        "code", e.getCode(),
                                        "apiName", "boundPhone",
                                        "reason", "本地网络不可用"
                                });
                            } else {
                                EventTracker2.track("apiException", new String[]{
                                        "code", e.getCode(),
                                        "apiName", "boundPhone",
                                        "reason", TextUtils.isEmpty(e.getDisplayMessage()) ? "unknown" : e.getDisplayMessage()
                                });
                            }
                        }
                        // Tracked for every failure, ApiException or not, with the throwable's
                        // toString as detail.
                        EventTracker2.track("bindFailed", new String[]{"bindFailed", throwable.toString()});
                    }
                }));
    }
}
