/*
 * Keeps one eagerly made shared instance.
 */
package com.jalleno.seasons;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the listeners of remote-config changes. */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    public final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void addListener(ConfigListener listener) {
        // contains uses equals, so an equal listener is added only once. The copy-on-write list
        // lets callers iterate over it while others add.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public interface ConfigListener {
        void onConfigChanged();
    }
}
