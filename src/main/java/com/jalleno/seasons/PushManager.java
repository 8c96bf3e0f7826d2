/*
 * One shared instance: init starts DaoManager with the context and returns itself for chaining,
 * and getAppConfig returns DaoManager's session as an AppConfig.
 */
package com.jalleno.seasons;

import android.content.Context;

/**
 * Started by MyApplication.onCreate; brings up the health sections' store and hands out its
 * session. The tree holds no push SDK, so that is all it does.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public PushManager init(Context context) {
        DaoManager.getInstance().init(context);
        return this;
    }

    public AppConfig getAppConfig() {
        return DaoManager.getInstance().getDaoSession();
    }
}
