/*
 * Sends one HTTP request built from an OkGo Request over OkHttp, retrying on socket timeouts and
 * reading and writing a cached response for it. createCall must run before enqueueCall: it builds
 * rawCall once, and enqueueCall sends it and routes each outcome to onSuccess or onError.
 * loadCacheEntity returns a usable cached entry before sending, and a converted response is stored
 * through saveToCache. rawCall, canceled and retryCount are shared with OkHttp's callback thread.
 */
package com.jalleno.seasons;

import android.graphics.Bitmap;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

/**
 * <p>描述：请求的基础实现，负责创建并执行请求、超时重试以及缓存的读取与保存</p>
 */
public abstract class BaseRequestCall<T> implements RequestCachePolicy<T> {

    public Request<T, ? extends Request> request;
    public ResultCallback<T> callback;
    public boolean executed;
    public Call rawCall;
    public volatile boolean canceled;
    public CacheEntity<T> cacheEntity;
    /**
     * Number of timeout retries already made, compared with request.getRetryCount(). A limit of 2
     * allows two re-sends, and the third timeout is reported as an error.
     */
    public volatile int retryCount = 0;

    public BaseRequestCall(Request<T, ? extends Request> request) {
        this.request = request;
    }

    public static void cacheResponse(BaseRequestCall call, Headers headers, Object body) {
        call.saveToCache(headers, body);
    }

    public synchronized Call createCall() throws Throwable {
        // Each instance sends at most once, so a second createCall throws instead of building
        // another call.
        if (executed) throw HttpException.COMMON("Already executed!");
        executed = true;
        rawCall = request.getRawCall();
        // A cancel that arrived before the call existed takes effect here, right after creation.
        if (canceled) rawCall.cancel();
        return rawCall;
    }

    /**
     * 真正的请求网络
     */
    public void enqueueCall() {
        rawCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //超时时按请求的重试次数进行重试
                if (e instanceof SocketTimeoutException && (retryCount < request.getRetryCount())) {
                    retryCount++;
                    //不能复用之前的 call 对象
                    rawCall = request.getRawCall();
                    if (canceled) {
                        rawCall.cancel();
                    } else {
                        rawCall.enqueue(this);
                    }
                } else {
                    // A cancelled call ends silently, with no error delivered.
                    if (!call.isCanceled()) {
                        HttpResult<T> result = HttpResult.error(false, call, null, e);
                        onError(result);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                // Only 404 and 5xx count as network errors here; other codes, such as 403, go on
                // to interception and conversion.
                if (responseCode == 404 || responseCode >= 500) {
                    HttpResult<T> result = HttpResult.error(false, call, response, HttpException.NET_ERROR());
                    onError(result);
                } else {
                    //拦截，可以根据服务器返回的错误码来决定本次请求是否成功的回调，有些时候，尽管网络访问是正确的，但服务器仍然表示不成功
                    //此种情况无法通过网络框架的错误进行拦截，因此提供该方法，默认返回为 false，不拦截
                    if (interceptResponse(call, response)) {
                        return;
                    }
                    try {
                        //解析数据也可能会异常，需要try
                        T body = request.getConverter().convertResponse(response);
                        // The cache is written before onSuccess. Anything thrown by the converter,
                        // the cache write or onSuccess itself is caught below and delivered to
                        // onError with the response.
                        BaseRequestCall.cacheResponse(BaseRequestCall.this, response.headers(), body);
                        //成功的回调
                        HttpResult<T> result = HttpResult.success(false, body, call, response);
                        onSuccess(result);
                    } catch (Throwable t) {
                        //解析异常的错误回调
                        HttpResult<T> result = HttpResult.error(false, call, response, t);
                        onError(result);
                    }
                }
            }
        });
    }

    /**
     * 缓存management
     */
    @Override
    public CacheEntity<T> loadCacheEntity() {
        // Without an explicit key, the cache key is the base URL plus its URL parameters, and a
        // missing mode means no caching.
        if (request.getCacheKey() == null) request.cacheKey(UrlParamsHelper.buildUrl(request.getBaseUrl(), request.getParams().urlParamsMap));
        if (request.getCacheMode() == null) request.cacheMode(CacheMode.NO_CACHE);

        CacheMode cacheMode = request.getCacheMode();
        if (cacheMode != CacheMode.NO_CACHE) {
            //noinspection unchecked
            cacheEntity = (CacheEntity<T>) CacheRepository.getInstance().get(request.getCacheKey());
            CacheHeaderHelper.applyCacheHeaders(request, cacheEntity, cacheMode);
            if (cacheEntity != null && cacheEntity.checkExpire(cacheMode, request.getCacheTime(), System.currentTimeMillis())) {
                cacheEntity.setExpire(true);
            }
        }

        // A null result means no usable cache: the entry is missing, expired, or lacks data or
        // response headers.
        if (cacheEntity == null || cacheEntity.isExpire() || cacheEntity.getData() == null || cacheEntity.getResponseHeaders() == null) {
            cacheEntity = null;
        }
        return cacheEntity;
    }

    /**
     * 保存缓存
     */
    public final void saveToCache(Headers headers, T data) {
        if (request.getCacheMode() == CacheMode.NO_CACHE) {
            return;
        }
        // Bitmap 不缓存
        if (data instanceof Bitmap) {
            return;
        }
        CacheEntity<T> entity = CacheHeaderHelper.buildCacheEntity(headers, data, request.getCacheMode(), request.getCacheKey());
        // A null entity from the helper means this response is not to be cached, so any older
        // entry under the same key is removed.
        if (entity == null) {
            CacheRepository.getInstance().remove(request.getCacheKey());
        } else {
            CacheRepository.getInstance().put(request.getCacheKey(), entity);
        }
    }


    public void postToMainThread(Runnable runnable) {
        NetClient.getInstance().getMainHandler().post(runnable);
    }

    public boolean interceptResponse(Call call, Response response){
        return false;
    }
}
