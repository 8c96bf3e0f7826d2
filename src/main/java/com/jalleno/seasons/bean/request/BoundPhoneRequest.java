/*
 * A request that binds a phone number to the current user with an SMS code.
 */
package com.jalleno.seasons.bean.request;

/** Binds a phone with the SMS code the server issued for it. */
public class BoundPhoneRequest extends BaseRequest {
    public String phone;
    public String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
