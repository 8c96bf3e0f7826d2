/*
 * Tracks connectivity in a static flag shared by the whole process. The flag is rewritten from the
 * active network on every broadcast this receiver gets.
 */
package com.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps whether the device is online in {@link #isConnected}, updated on each connectivity
 * broadcast. Until the first broadcast the device counts as online.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public static boolean isConnected = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and having no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        isConnected = info != null && info.isConnected();
    }
}
