/*
 * Keeps one process-wide greenDAO session over health.db. getInstance creates the single manager
 * lazily, init opens the database through HealthDaoMaster.DevOpenHelper and creates the session,
 * and getDaoSession hands the session out. init must run before the session is used, and it
 * reopens only when the application changes.
 */
package com.jalleno.seasons;

import android.content.Context;

/**
 * Opens the health sections' database and holds its one session. The coin app keeps its own
 * tables in stepMoney.db (MyApplication); the health sections' tables live in their own file,
 * because both schemas have a STEP_COUNT_BEAN table of different shape and each master drops its
 * whole schema on upgrade.
 */
public class DaoManager {

    public static final String DB_NAME = "health.db";

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built manager
     * to other threads.
     */
    private static volatile DaoManager instance;
    private AppConfig daoSession;
    private Context openedFor;

    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the database (creating its tables) for the application of the given context; later
     * calls from the same application keep the session. A host that starts a new application
     * (Robolectric, one per test) gets a session over that application's file.
     */
    public synchronized DaoManager init(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        // A null context or the same application leaves the current session in place; a different
        // application replaces both the session and openedFor.
        if (app != null && app != openedFor) {
            HealthDaoMaster.DevOpenHelper helper = new HealthDaoMaster.DevOpenHelper(app, DB_NAME);
            daoSession = new HealthDaoMaster(helper.getWritableDb()).newSession();
            openedFor = app;
        }
        return this;
    }

    /** Null until {@link #init(Context)} has run. */
    public AppConfig getDaoSession() {
        return daoSession;
    }
}
