/*
 * Static shortcut to the current user's uuid, read fresh from UserManager on every call.
 */
package com.jalleno.seasons;

/** The current user's id (uuid), null before login. */
public final class UserSession {
    private UserSession() {
    }

    public static String getUserId() {
        return UserManager.getInstance().getUserInfo().getUserUuid();
    }
}
