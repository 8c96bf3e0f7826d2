/*
 * Keeps remote settings in one concurrent map keyed "type/id": register seeds defaults, put sets
 * values and load reads them.
 */
package com.jalleno.seasons;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The remote settings, one value per (type, id). A load of a setting that has no value gives an
 * error (a Throwable, which {@link ResultParser} turns into null).
 */
public class DataProvider {
    private static final DataProvider INSTANCE = new DataProvider();
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public static DataProvider getInstance() {
        return INSTANCE;
    }

    private static String key(int type, long id) {
        // For example, type 3 with id 42 gives the key "3/42".
        return type + "/" + id;
    }

    /** Declares a setting; a non-null default value is what it holds until one is put. */
    public void register(int type, long id, Class<?> configClass, Object defaultValue) {
        if (defaultValue != null) {
            // putIfAbsent keeps any value already put; a null default registers nothing.
            values.putIfAbsent(key(type, id), defaultValue);
        }
    }

    public void put(int type, long id, Object value) {
        values.put(key(type, id), value);
    }

    public Object load(int type, long id, Class<?> configClass) {
        Object value = values.get(key(type, id));
        // The error is returned rather than thrown, so callers must check whether the result is a
        // Throwable.
        return value != null ? value : new IllegalStateException("No " + configClass.getSimpleName() + " setting " + key(type, id));
    }
}
