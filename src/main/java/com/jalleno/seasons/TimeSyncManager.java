/*
 * Keeps a server-derived time and the app version code in ParamsStore, through one instance shared
 * by the whole process. getInstance creates that instance lazily from the application context.
 * start runs only once per instance: it initialises TaskExecutor, fetches the time on a background
 * task when none is stored, and records the version code when none is stored. fetchServerTime
 * reads the Date header of a connection to the url given to start, and falls back to the device
 * clock when offline or when the ad config is disabled.
 */
package com.jalleno.seasons;

import android.content.Context;

import com.components.NetworkChangeReceiver;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class TimeSyncManager {
    public Context context;
    public String url;
    public boolean started;
    /**
     * Set by getInstance; it holds the application context, so no activity is retained.
     */
    public static TimeSyncManager INSTANCE;

    public TimeSyncManager(Context context) {
        this.context = context;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean enabled;

    static {
        KeyResolver.resolve("");
        enabled = false;
    }

    public synchronized void start(String url) {
        // The started flag together with synchronized turns later calls into no-ops, so the url
        // from the first call is the one used.
        if (started) return;
        started = true;
        this.url = url;
        TaskExecutor.init();
        // A value below 1 means no time has been saved yet, since the stored default is 0.
        if (getStoredTime() < 1) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    long time = fetchServerTime();
                    // A failed fetch returns 0 and is not saved, so the fetch is tried again the
                    // next time start runs on a fresh instance.
                    if (time>0) {
                        saveTime(time);
                    }
                }
            });
        }

        int storedVersion = ParamsStore.of(context).getInt(KeyResolver.resolve(""), 0);
        if (storedVersion < 1) {
            int versionCode = AppInfo.getVersionCode(context);
            ParamsStore.put(context,KeyResolver.resolve(""), versionCode);
        }
    }

    public void setLastSync(long time) {
        TimeSyncTask.saveTime(time);
    }

    public long getStoredTime() {
        return ParamsStore.of(context).getLong(KeyResolver.resolve(""), 0);
    }

    public long fetchServerTime() {
        // When offline or when the ad config is disabled, the device clock is returned instead,
        // and start then saves that value.
        if (!NetworkChangeReceiver.isConnected || AdManager.config.isDisabled()) {
            return System.currentTimeMillis();
        }

        URL urll;
        long genTime=0;
        try {
            urll=new URL(url);
            URLConnection uc = urll.openConnection();
            long ld;
            // The two-second connect timeout limits how long a slow network can block the
            // connection step.
            uc.setConnectTimeout(2000);
            uc.connect();
            // getDate returns the Date header in milliseconds, or 0 when the header is absent.
            ld=uc.getDate();
            genTime=ld;
        } catch (MalformedURLException mue) {
            mue.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        // Stays 0 after any exception, which start treats as a failed fetch.
        return genTime;
    }

    public String getUrl() {
        return url;
    }

    public void saveTime(long time) {
        ParamsStore.put(context, KeyResolver.resolve(""), time);
    }

    public void saveUrl(String link) {
        ParamsStore.put(context, KeyResolver.resolve(""), link);
    }

    public void requestTime(TimeCallback callback) {
        long lastSyncMili = TimeSyncTask.lastSyncTime;
        Context theContext = context;
        String storedUrl = ParamsStore.of(theContext).getString(KeyResolver.resolve(""),"");
        callback.onResult(storedUrl);
        TimeSyncTask timeSyncTask = new TimeSyncTask(context, callback);
        timeSyncTask.execute();
    }

    public static TimeSyncManager getInstance(Context ctx) {
        if (ctx == null) {
            throw new RuntimeException(KeyResolver.resolve(""));
        }

        if (INSTANCE != null) {
            return INSTANCE;
        }

        // A second check inside the lock stops two racing callers from creating two instances.
        synchronized (TimeSyncManager.class) {
            if (INSTANCE == null) {
                INSTANCE = new TimeSyncManager(ctx.getApplicationContext());
            } else {
                return INSTANCE;
            }
        }
        return INSTANCE;
    }

}
