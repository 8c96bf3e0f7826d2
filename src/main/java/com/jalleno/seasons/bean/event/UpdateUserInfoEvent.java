/*
 * An event carrying the changed UserInfo, so receivers can redraw without reloading it.
 */
package com.jalleno.seasons.bean.event;

import com.jalleno.seasons.bean.response.UserInfo;

/** The user's info changed (name, phone ...). */
public class UpdateUserInfoEvent {
    /**
     * The object itself, not a copy, so receivers share it with the sender.
     */
    public final UserInfo userInfo;

    public UpdateUserInfoEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
