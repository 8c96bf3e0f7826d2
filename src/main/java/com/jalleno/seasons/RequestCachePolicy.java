/*
 * Per-call hooks: a cache lookup, then onSuccess or onError with the request's HttpResult.
 */
package com.jalleno.seasons;

import com.lzy.okgo.cache.CacheEntity;

/** How one request call uses the cache and reports its result. */
public interface RequestCachePolicy<T> {
    /** The usable cached response of the request, null when there is none. */
    CacheEntity<T> loadCacheEntity();

    void onSuccess(HttpResult<T> result);

    void onError(HttpResult<T> result);
}
