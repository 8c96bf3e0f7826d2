/*
 * Both calls pass their request bean to the same generic request method of the shared API service
 * and return the ApiCall it gives, typed to a String reply.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.request.BoundPhoneRequest;
import com.jalleno.seasons.bean.request.SendMessageRequest;

/** The two server calls of phone binding. */
public class BindPhoneModel {
    public ApiCall<String> sendMessage(SendMessageRequest request) {
        return ApiManager.getApiService().request(request);
    }

    public ApiCall<String> boundPhone(BoundPhoneRequest request) {
        return ApiManager.getApiService().request(request);
    }
}
