// Stand-in for OkGo's CacheEntity: one cached response (its data and headers) under a key, with
// the time it was stored or, in DEFAULT mode, the time it stays fresh until.
package com.lzy.okgo.cache;

import okhttp3.Headers;

public class CacheEntity<T> {
    public static final long CACHE_NEVER_EXPIRE = -1;

    private String key;
    private long localExpire;
    private Headers responseHeaders;
    private T data;
    private boolean isExpire;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getLocalExpire() {
        return localExpire;
    }

    public void setLocalExpire(long localExpire) {
        this.localExpire = localExpire;
    }

    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(Headers responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    /** DEFAULT: stale once past its fresh-until time; other modes: stale cacheTime ms after it was stored. */
    public boolean checkExpire(CacheMode cacheMode, long cacheTime, long baseTime) {
        if (cacheMode == CacheMode.DEFAULT) {
            return getLocalExpire() < baseTime;
        }
        if (cacheTime == CACHE_NEVER_EXPIRE) {
            return false;
        }
        return getLocalExpire() + cacheTime < baseTime;
    }
}
