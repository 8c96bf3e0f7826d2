/*
 * Checks for a network before the track query. A missing connectivity service or no active network
 * gives false.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the trace service can be asked for the latest track point: that query goes over the
 * network, so it needs a connected network.
 */
public class TrackQueryCheck {
    public static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not yet connected also gives false.
        return info != null && info.isConnected();
    }
}
