/*
 * Caches parsed configs by integer id in one shared map. loadConfig returns the cached object when
 * it is an instance of the requested type; otherwise it opens the asset, parses it with Gson and
 * stores the result. The method is synchronized, so concurrent callers never parse into the map at
 * the same time.
 */
package com.jalleno.seasons;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Remote configs by id. The remote config service can't be had, so a config is read from the app's
 * assets, {@code remote_config/<id>.json}; it is kept after the first read.
 */
public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    private final Map<Integer, Object> configs = new HashMap<>();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /** The config, or null when there is none (or no app context yet). */
    @SuppressWarnings("unchecked")
    public synchronized <T> T loadConfig(int id, Class<T> type) {
        Object config = configs.get(id);
        // A missing entry, or one of another class, fails isInstance. Asking for the same id with
        // a different type therefore reparses the file and replaces the cached object.
        if (type.isInstance(config)) {
            return (T) config;
        }
        Context context = AppUtils.getContext();
        if (context == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(context.getAssets().open("remote_config/" + id + ".json"), StandardCharsets.UTF_8)) {
            T loaded = new Gson().fromJson(reader, type);
            configs.put(id, loaded);
            return loaded;
        } catch (Exception e) {
            return null;
        }
    }
}
