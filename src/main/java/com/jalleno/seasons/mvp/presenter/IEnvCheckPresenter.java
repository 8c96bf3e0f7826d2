/*
 * A single check on the process-wide proxy system properties; true means neither an HTTP nor an
 * HTTPS proxy host is set.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.MvpView;

/**
 * The home screen's environment check: the coin pages do not run through an HTTP proxy (the way
 * their traffic is captured and replayed), so a set proxy fails the check.
 */
public class IEnvCheckPresenter extends BasePresenter<MvpView> {

    public IEnvCheckPresenter(Context context) {
        super(context);
    }

    public boolean checkEnv(Context context) {
        // A missing value and an empty one both count as unset, since TextUtils.isEmpty treats
        // null as empty.
        return TextUtils.isEmpty(System.getProperty("http.proxyHost"))
                && TextUtils.isEmpty(System.getProperty("https.proxyHost"));
    }
}
