/*
 * One process-wide map from cache key to entry, shared through getInstance and lost when the
 * process ends; ConcurrentHashMap lets request threads read and write it at the same time.
 */
package com.jalleno.seasons;

import com.lzy.okgo.cache.CacheEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The response cache of the request calls, kept in memory by cache key. */
public class CacheRepository {
    private static final CacheRepository INSTANCE = new CacheRepository();
    public final Map<String, CacheEntity<?>> entries = new ConcurrentHashMap<>();

    public static CacheRepository getInstance() {
        return INSTANCE;
    }

    public CacheEntity<?> get(String key) {
        return key == null ? null : entries.get(key);
    }

    /**
     * key and entity must both be non-null, because ConcurrentHashMap rejects null with a
     * NullPointerException; get and remove answer a null key quietly instead.
     */
    public void put(String key, CacheEntity<?> entity) {
        entries.put(key, entity);
    }

    public void remove(String key) {
        if (key != null) {
            entries.remove(key);
        }
    }
}
