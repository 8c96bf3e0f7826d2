/*
 * Holds the current user in a lazily loaded field that is backed by one JSON string in private
 * preferences. Every account check (logged in, authenticated, guest) is derived from the uuid and
 * roleId of getUserInfo(). login saves the server's answer, while updateUserInfo leaves saving to
 * the caller.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalleno.seasons.bean.request.LoginRequest;
import com.jalleno.seasons.bean.request.UpdateRequest;
import com.jalleno.seasons.bean.response.UserInfo;

/**
 * The logged-in user: kept in memory and in the "user_manager" preferences (as Gson JSON), so it
 * survives a restart. Before any login {@link #getUserInfo()} is a blank user with no uuid.
 * A device login gives a visitor account (roleId 2); binding a phone makes it authenticated.
 */
public class UserManager {
    private static final String STORE = "user_manager";
    private static final String KEY_USER = "user";
    /**
     * Built eagerly when the class loads, so every caller shares one cache and one preferences
     * store.
     */
    private static final UserManager INSTANCE = new UserManager();

    private final Gson gson = new Gson();
    private UserInfo user;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two threads can't both parse the stored JSON into separate objects. With
     * nothing stored, the field stays null and a new blank UserInfo is returned on every call.
     * Changes made to that blank object are therefore lost unless saveUserInfo is called.
     */
    public synchronized UserInfo getUserInfo() {
        if (user == null) {
            SharedPreferences prefs = prefs();
            // prefs() gives null when AppUtils has no context yet, which is read the same as no
            // saved user.
            String json = prefs == null ? null : prefs.getString(KEY_USER, null);
            user = TextUtils.isEmpty(json) ? null : gson.fromJson(json, UserInfo.class);
            if (user == null) {
                return new UserInfo();
            }
        }
        return user;
    }

    public UserInfo getUser() {
        return getUserInfo();
    }

    /**
     * Passing null clears the cache and writes null, which SharedPreferences treats as removing
     * the key; apply() writes in the background.
     */
    public synchronized void saveUserInfo(UserInfo userInfo) {
        user = userInfo;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_USER, userInfo == null ? null : gson.toJson(userInfo)).apply();
        }
    }

    /** Logs this device in on the server and keeps the user it answers with. */
    public ApiCall<UserInfo> login(LoginRequest request) {
        // Stores the answered user before passing it on, so isLoggedIn and the other checks see
        // the new account by the time the caller gets it.
        return ApiManager.getApiService().request(request).map(userInfo -> {
            saveUserInfo(userInfo);
            return userInfo;
        });
    }

    /** Sends the change; the caller keeps what it needs of the answer. */
    public ApiCall<UserInfo> updateUserInfo(UpdateRequest request) {
        return ApiManager.getApiService().request(request);
    }

    public synchronized void setCurrentCoinNum(int coins) {
        UserInfo info = getUserInfo();
        info.setCurrentCoinNum(coins);
        // A blank user (no uuid) is not persisted, so coins set before any login only live on the
        // object returned by this call.
        if (info.getUserUuid() != null) {
            saveUserInfo(info);
        }
    }

    public int getCoinCount() {
        return getUserInfo().getCurrentCoinNum();
    }

    /** A user with a server account (a device login done). */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserInfo().getUserUuid());
    }

    public boolean isRegistered() {
        return isLoggedIn();
    }

    /** Logged in with a bound phone, not a visitor account. */
    public boolean isAuthenticated() {
        // roleId 2 marks the visitor account that a device login gives; any other role that has a
        // uuid counts as authenticated.
        return isLoggedIn() && getUserInfo().getRoleId() != 2;
    }

    /** No account yet. */
    public boolean isGuest() {
        return !isLoggedIn();
    }

    private static SharedPreferences prefs() {
        Context context = AppUtils.getContext();
        return context == null ? null : context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }
}
