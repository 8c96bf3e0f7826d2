// Stand-in for ByteDance GroMore mediation SDK (com.bytedance.msdk): the SDK's config state. The
// config counts as loaded unless a test sets it otherwise; waiting callbacks run when it loads.
package com.bytedance.msdk.api.v2;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    /**
     * Starts as loaded in this stub, whereas the SDK loads its config only after initialisation,
     * so callers normally see configLoadSuccess false at first.
     */
    private static boolean configLoaded = true;
    private static final List<GMSettingConfigCallback> CALLBACKS = new ArrayList<>();

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (configLoaded) {
            callback.configLoad();
        } else if (!CALLBACKS.contains(callback)) {
            CALLBACKS.add(callback);
        }
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        CALLBACKS.remove(callback);
    }

    /** Marks the config loaded (or not); loading runs the waiting callbacks. */
    public static void setConfigLoaded(boolean loaded) {
        configLoaded = loaded;
        if (loaded) {
            List<GMSettingConfigCallback> waiting = new ArrayList<>(CALLBACKS);
            CALLBACKS.clear();
            for (GMSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
        }
    }
}
