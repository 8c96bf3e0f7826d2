/*
 * Two presenter calls taken in order: sendVerifyCode for the phone first, then bindPhone with the
 * code that arrived.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.request.BoundPhoneRequest;
import com.jalleno.seasons.bean.request.SendMessageRequest;

/** Phone binding: ask the server to text a code to the phone, then bind the phone with that code. */
public interface BindPhoneContract {
    void sendVerifyCode(SendMessageRequest request);

    void bindPhone(BoundPhoneRequest request);
}
