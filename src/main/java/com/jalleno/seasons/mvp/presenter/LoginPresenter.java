/*
 * Builds a login request from the app name and a per-device id, and lets UserManager perform the
 * login on the I/O scheduler. The user, or a fixed failure message, is then delivered to the view
 * on the main thread.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.UserInfoView;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.request.LoginRequest;

import java.util.UUID;

/**
 * Logs this device in on the app server (a visitor account per device) and tells the attached page
 * the user, or shows the failure.
 */
public class LoginPresenter extends BasePresenter<UserInfoView> {

    public LoginPresenter(Context context) {
        super(context);
    }

    public void login() {
        LoginRequest request = new LoginRequest();
        request.setAppname(AppUtils.getAppName());
        request.setDeviceUuid(getDeviceUuid(context));
        // Every failure shows the same message whatever its cause, and the error itself is not
        // passed on.
        addDisposable(UserManager.getInstance().login(request)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainThreadSchedulerProvider.getInstance().getScheduler())
                .subscribe(user -> {
                    if (getView() != null) {
                        getView().onUserInfoLoaded(user);
                    }
                }, error -> {
                    if (getView() != null) {
                        getView().showMessage("登录失败，请检查网络后重试");
                    }
                }));
    }

    /** Android's id of this device, else a random id kept for this install. */
    public static String getDeviceUuid(Context context) {
        // A null or empty ANDROID_ID falls back to a stored random UUID.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = prefs.getString("device_uuid", null);
        // The UUID is created the first time it is needed and written with apply, so later calls
        // in this install return the same id. Clearing the app's data removes it, and a new one is
        // created.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_uuid", id).apply();
        }
        return id;
    }
}
