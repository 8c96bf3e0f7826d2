/*
 * The callback a presenter calls with the user once the device login has produced one.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.response.UserInfo;

/** A page told when the logged-in user is known (after the device login). */
public interface UserInfoView extends MvpView {
    void onUserInfoLoaded(UserInfo user);
}
