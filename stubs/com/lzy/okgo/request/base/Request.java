// Stand-in for OkGo's Request: a GET of a base URL with its parameters and headers, made through
// an OkHttpClient; carries the converter of its result and its cache settings.
package com.lzy.okgo.request.base;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class Request<T, R extends Request> {
    protected String baseUrl;
    protected HttpParams params = new HttpParams();
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected String cacheKey;
    protected CacheMode cacheMode;
    protected long cacheTime = -1;
    protected int retryCount;
    protected Converter<T> converter;
    protected OkHttpClient client;

    /**
     * Starts with no common params or headers and a null cache mode, unlike OkGo, whose
     * constructor copies OkGo's global settings.
     */
    public Request(String url, OkHttpClient client) {
        this.baseUrl = url;
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public HttpParams getParams() {
        return params;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    /** A new OkHttp call for this request (a Call runs only once, so each try makes one). */
    public Call getRawCall() {
        // Always a GET here; in OkGo the method comes from the request subclass.
        HttpUrl.Builder url = HttpUrl.get(baseUrl).newBuilder();
        for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
            for (String value : param.getValue()) {
                url.addQueryParameter(param.getKey(), value);
            }
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url.build()).get();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return client.newCall(builder.build());
    }
}
