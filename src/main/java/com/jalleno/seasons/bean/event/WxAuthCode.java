/*
 * An event handing the WeChat auth code from the sign-in callback to the code that exchanges it.
 */
package com.jalleno.seasons.bean.event;

/** Event: WeChat sign-in granted, with the auth code to exchange for the user's token. */
public class WxAuthCode {
    public final String code;

    public WxAuthCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
