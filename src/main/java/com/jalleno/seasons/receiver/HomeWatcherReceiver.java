/*
 * Logs through Logger when an ACTION_CLOSE_SYSTEM_DIALOGS broadcast carries the reason homekey or
 * recentapps; other actions and reasons are ignored.
 */
package com.jalleno.seasons.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalleno.seasons.Logger;

/**
 * Watches the home and recent-apps keys while the home screen is shown (the system closes its
 * dialogs with a "reason" for them) and logs which one left the app.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            // A missing extra gives null, which equals neither string, so the broadcast is
            // ignored.
            String reason = intent.getStringExtra("reason");
            if ("homekey".equals(reason) || "recentapps".equals(reason)) {
                Logger.i("HomeWatcherReceiver", "left by " + reason);
            }
        }
    }
}
