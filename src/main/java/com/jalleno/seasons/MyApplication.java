/*
 * Sets up the application process. onCreate returns early in the LeakCanary analyzer process;
 * otherwise it records the singleton, sets the crash callback and initializes MMKV. Only process
 * kind 0 installs LeakCanary, the Rx error handler, push and the database, and it starts
 * components only when AppPreferences.isInitKepAe() holds. initComponents runs at most once per
 * instance because of the initialized flag. It ends with recordLastOpenDate, which schedules a
 * once-a-day retention event on a background thread.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import com.jalleno.seasons.bean.db.DaoMaster;
import com.jalleno.seasons.bean.db.DaoSession;
import com.example.ui.sdktrace.MotionTrackModel;
import com.zentetec.common.app.BaseApplication;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.R;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.mmkv.MMKV;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import com.ui.config.ProcessConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyApplication extends BaseApplication {

    public int widgetType = 0;
    public static MyApplication instance;
    public DaoSession daoSession;
    public static boolean debugMode = false;
    public boolean initialized;

    public static MyApplication getInstance() {
        return instance;
    }

    public final void recordLastOpenDate() {
        // Report retention at most once per day
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                AppPreferences.initInstallTimeIfAbsent();
                // A missing key reads as 0, the epoch, which is never today, so the first launch
                // always reports.
                if (!DateUtils.isToday(PrefsManager.getPrefs().getLong("sp_last_into_app", 0L))) {
                    EventTracker2.track("retainStatistics",
                            new String[]{"timeVar", new SimpleDateFormat("yyyyMMdd").format(new Date())});
                    // Stored after tracking, so later launches on the same day skip the event.
                    PrefsManager.getPrefs().putLong("sp_last_into_app", System.currentTimeMillis());
                }
            }
        }, 2000L);
    }

    @Override
    public void dispatchActivityCreatedInner(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void dispatchActivityDestroyedInner(Activity activity) {
        super.dispatchActivityDestroyedInner(activity);
    }

    @Override
    public void dispatchActivityStartedInner(Activity activity) {
        super.dispatchActivityStartedInner(activity);
    }

    @Override
    public void dispatchActivityStoppedInner(Activity activity) {
        super.dispatchActivityStoppedInner(activity);
    }

    /**
     * Always 0 here, so onCreate takes the kind-0 path; an override returning another kind changes
     * which setup steps run.
     */
    public int getProcessKind() {
        return 0;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Returns before instance is set, so getInstance() stays null in that process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        instance = this;
        AppUtils.init(getApplicationContext());
        MotionTrackModel.getInstance(getApplicationContext());

        // Uncaught exceptions are logged, then swallowed
        CrashHandler.setCallback((thread, e) -> {
            Log.e("MyApplication", "Uncaught exception on thread " + thread, e);
        });


        MMKV.initialize(this);
        if (AppPreferences.isKepAe()) {
            debugMode = true;
        }

        int processKind = getProcessKind();
        // Kinds 2 and 6 pass this check but not the inner one, so they get no setup beyond what
        // ran above.
        if (processKind == 0 || processKind == 2 || processKind == 6) {
            if (processKind == 0) {
                LeakCanary.install(this);
                initRxErrorHandler();
                PushManager.getInstance().init(this);

                initDatabase();
                // When this flag is false, components are not started here and initComponents has
                // to be called later.
                if (AppPreferences.isInitKepAe()) {
                    initComponents();
                }
            }
        }
    }

    public final void initRxErrorHandler() {
        // Replaces RxJava's global error handler, whose default forwards undeliverable errors to
        // the thread's uncaught-exception handler, with one that only logs the message.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                String msg = throwable.getMessage();
                Logger.log("setRxJavaErrorHandler:", msg);
            }
        });
    }

    public final void initDatabase() {
        // The database is opened for writing on the calling thread, which is the main thread
        // during onCreate.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "stepMoney.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
        DatabaseCopier.copy(this, "questions.db");
    }

    public void initComponents() {
        // Repeated calls return here, so API, components, shortcut and the retention job are set
        // up at most once per instance.
        if (initialized) {
            return;
        }
        // Set before the steps below run, so a call that throws part way through is not retried.
        initialized = true;
        AppPreferences.markKepAeInit();
        ApiManager.getInstance().init();
        ComponentManager.getInstance().start();

        ShortcutCreator.create(this, getString(R.string.app_name),
                getResources().getDrawable(2131558432), widgetType);
        AdManager.getInstance().setChannel(ChannelResolver.resolve(getApplicationContext()));
        MotionTrackModel.getInstance(getApplicationContext()).init(2131558432, R.string.app_name);
        LifecycleBinder.getInstance().bind(this);
        recordLastOpenDate();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setDebugMode(boolean debug) {
        // Passes the flag only to ProcessConfig; the static debugMode field stays unchanged.
        ProcessConfig.setDebug(debug);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
