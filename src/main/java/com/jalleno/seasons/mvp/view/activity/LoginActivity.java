/*
 * Login page that delegates to LoginPresenter: the login button calls login. When the presenter
 * reports the loaded user through onUserInfoLoaded, the page shows a success toast, posts
 * OtherDeviceLoginDialogDismissEvent and finishes.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.R;
import com.jalleno.seasons.UserInfoView;
import com.jalleno.seasons.bean.event.OtherDeviceLoginDialogDismissEvent;
import com.jalleno.seasons.bean.response.UserInfo;
import com.jalleno.seasons.mvp.presenter.LoginPresenter;

import java.util.List;

/**
 * The login page: logs this device in on the server; once logged in it closes the other-device
 * dialog and itself.
 */
public class LoginActivity extends BaseMvpActivity implements UserInfoView {
    public LoginPresenter loginPresenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        loginPresenter = new LoginPresenter(this);
        presenters.add(loginPresenter);
    }

    @Override
    public void initView() {
        // The click handler reads loginPresenter, which initPresenters has set by the time the
        // view is wired.
        findViewById(R.id.tv_login).setOnClickListener(v -> loginPresenter.login());
    }

    @Override
    public void onUserInfoLoaded(UserInfo user) {
        showMessage("登录成功");
        // The dismiss event goes out on the bus rather than to a dialog directly, so any
        // subscriber showing the other-device dialog can close it before this page finishes.
        EventBus2.getDefault().post(new OtherDeviceLoginDialogDismissEvent());
        finish();
    }
}
