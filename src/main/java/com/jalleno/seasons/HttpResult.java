/*
 * Carries the result of one request. success fills body and error fills exception; both also keep
 * the okhttp Call and Response and whether the data came from cache. Callers build it through the
 * two factories and check isSuccessful before reading body.
 */
package com.jalleno.seasons;

import okhttp3.Call;
import okhttp3.Response;

/** The outcome of one request call: the converted body, or the error; and where it came from. */
public class HttpResult<T> {
    public T body;
    public Throwable exception;
    public boolean isFromCache;
    public Call rawCall;
    public Response rawResponse;

    /**
     * exception stays null, which is what makes isSuccessful true.
     */
    public static <T> HttpResult<T> success(boolean isFromCache, T body, Call rawCall, Response rawResponse) {
        HttpResult<T> result = new HttpResult<>();
        result.isFromCache = isFromCache;
        result.body = body;
        result.rawCall = rawCall;
        result.rawResponse = rawResponse;
        return result;
    }

    /**
     * body stays null here.
     */
    public static <T> HttpResult<T> error(boolean isFromCache, Call rawCall, Response rawResponse, Throwable exception) {
        HttpResult<T> result = new HttpResult<>();
        result.isFromCache = isFromCache;
        result.rawCall = rawCall;
        result.rawResponse = rawResponse;
        result.exception = exception;
        return result;
    }

    public boolean isSuccessful() {
        // Judged only by exception: a success whose body is null still counts as successful.
        return exception == null;
    }
}
