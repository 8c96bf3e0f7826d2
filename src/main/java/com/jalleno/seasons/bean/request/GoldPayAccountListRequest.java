/*
 * A request for the list of withdrawal amounts; it carries only the base fields.
 */
package com.jalleno.seasons.bean.request;

/** The withdrawal amounts the user can choose. */
public class GoldPayAccountListRequest extends BaseRequest {
    public GoldPayAccountListRequest() {
    }

    /**
     * Fills the two base fields in one step.
     */
    public GoldPayAccountListRequest(String appname, String userUuid) {
        this.appname = appname;
        this.userUuid = userUuid;
    }
}
