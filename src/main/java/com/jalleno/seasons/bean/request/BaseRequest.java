/*
 * The base of every request bean: the subclasses add only their own fields, and these two identify
 * the app and the user.
 */
package com.jalleno.seasons.bean.request;

/** Fields every request to the app server carries: the app's name and the user's uuid. */
public class BaseRequest {
    public String appname;
    /**
     * The current user's uuid; it is null for a user who has not logged in yet, because a blank
     * user has no uuid.
     */
    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
