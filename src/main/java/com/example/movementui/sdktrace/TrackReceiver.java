/*
 * Switches a wake lock handed in by its creator, which keeps ownership of it: screen-off acquires
 * it, and screen-on or user-present releases it. The isHeld checks make repeated broadcasts
 * harmless, so the lock is never acquired twice or released when not held. Trace GPS-status
 * broadcasts are only logged.
 */
package com.example.movementui.sdktrace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

/**
 * Keeps a running trace gathering while the screen is off: holds the wake lock from screen off until
 * the screen comes on or the user unlocks, and logs the trace service's GPS status broadcasts.
 */
public class TrackReceiver extends BroadcastReceiver {
    public static final String GPS_STATUS_ACTION = "com.baidu.trace.action.GPS_STATUS";

    private final PowerManager.WakeLock wakeLock;

    public TrackReceiver(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            if (wakeLock != null && !wakeLock.isHeld()) {
                // acquire() has no timeout, so the lock stays held until a screen-on or unlock
                // broadcast releases it.
                wakeLock.acquire();
            }
        } else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        } else if (GPS_STATUS_ACTION.equals(action)) {
            // statusCode reads as 0 when the extra is missing, and a missing message is logged as
            // "null".
            Log.i("TrackReceiver", "GPS status " + intent.getIntExtra("statusCode", 0) + ": "
                    + intent.getStringExtra("statusMessage"));
        }
    }
}
