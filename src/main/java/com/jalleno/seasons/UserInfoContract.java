/*
 * Lets pages ask for the user's account state and change the daily step target without knowing
 * where the user is stored.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.response.UserInfo;

/** The user's account state and the one change the pages make to it (the daily step target). */
public interface UserInfoContract {
    boolean isLoggedIn();

    boolean isAuthenticated();

    UserInfo getUserInfo();

    boolean isRegistered();

    void updateTargetSteps(int targetSteps);
}
