/*
 * Covers both ends of the request cache. Before sending, applyCacheHeaders turns a stored entry's
 * validators into conditional headers. After a response, buildCacheEntity decides whether to keep
 * it and for how long. Only CacheMode.DEFAULT looks at the HTTP headers in either direction.
 */
package com.jalleno.seasons;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.base.Request;

import okhttp3.Headers;

/** HTTP cache headers of the request calls. */
public final class CacheHeaderHelper {

    /** In DEFAULT mode a cached response makes the request conditional (ETag / Last-Modified), so the server may answer 304. */
    public static void applyCacheHeaders(Request<?, ?> request, CacheEntity<?> entity, CacheMode mode) {
        // Nothing is added without a stored entry that has headers, or in any mode other than
        // DEFAULT.
        if (entity == null || mode != CacheMode.DEFAULT || entity.getResponseHeaders() == null) {
            return;
        }
        Headers headers = entity.getResponseHeaders();
        String eTag = headers.get("ETag");
        if (eTag != null) {
            // Both validators are sent when both were stored.
            request.headers("If-None-Match", eTag);
        }
        String lastModified = headers.get("Last-Modified");
        if (lastModified != null) {
            request.headers("If-Modified-Since", lastModified);
        }
    }

    /**
     * The cache entry of a response. DEFAULT mode follows Cache-Control: no-cache / no-store give
     * null (nothing is kept), max-age sets how long it stays fresh. Other modes keep it with the
     * time it was stored.
     */
    public static <T> CacheEntity<T> buildCacheEntity(Headers headers, T data, CacheMode mode, String key) {
        long now = System.currentTimeMillis();
        long localExpire = now;
        if (mode == CacheMode.DEFAULT) {
            String cacheControl = headers.get("Cache-Control");
            // A response with no Cache-Control header is not kept in DEFAULT mode.
            if (cacheControl == null) {
                return null;
            }
            // Matched as substrings anywhere in the header value.
            if (cacheControl.contains("no-cache") || cacheControl.contains("no-store")) {
                return null;
            }
            // Every max-age part is read, and the last one wins. With none, the entry counts as
            // expired at once (localExpire stays now). Example: "public, max-age=60" gives now +
            // 60000 ms.
            for (String part : cacheControl.split(",")) {
                part = part.trim();
                if (part.startsWith("max-age=")) {
                    try {
                        localExpire = now + Long.parseLong(part.substring(8)) * 1000;
                    } catch (NumberFormatException ignored) {
                        // A max-age that is not a whole number, such as "max-age=abc", means the
                        // response is not kept.
                        return null;
                    }
                }
            }
        }
        CacheEntity<T> entity = new CacheEntity<>();
        entity.setKey(key);
        entity.setData(data);
        entity.setResponseHeaders(headers);
        entity.setLocalExpire(localExpire);
        return entity;
    }
}
