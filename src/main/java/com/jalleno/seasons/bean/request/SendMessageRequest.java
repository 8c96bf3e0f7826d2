/*
 * Carries the phone number that the server sends the binding SMS code to.
 */
package com.jalleno.seasons.bean.request;

/** Asks for an SMS code to bind a phone. */
public class SendMessageRequest extends BaseRequest {
    public String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
