/*
 * Lazily created shared object owning one Handler on the main looper, so anything posted through
 * it runs on the UI thread.
 */
package com.jalleno.seasons;

import android.os.Handler;
import android.os.Looper;

/** What the request calls share: the main-thread handler results are posted through. */
public class NetClient {
    private static NetClient instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized NetClient getInstance() {
        if (instance == null) {
            instance = new NetClient();
        }
        return instance;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
