// Stand-in for OkGo's CacheMode: how a request uses the response cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** HTTP's own rules (Cache-Control, 304). */
    DEFAULT,
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE,
    IF_NONE_CACHE_REQUEST,
    FIRST_CACHE_THEN_REQUEST
}
