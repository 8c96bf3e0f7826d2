/*
 * Holds a user id and user name as a serializable value object, with public fields and plain
 * accessors.
 */
package com.example.ui.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    public String userId;
    public String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
