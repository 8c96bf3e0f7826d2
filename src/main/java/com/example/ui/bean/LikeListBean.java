/*
 * Holds a user id and user name pair as a serializable value object. The fields use snake_case, so
 * the accessors follow as getUser_id and setUser_name.
 */
package com.example.ui.bean;

import java.io.Serializable;

public class LikeListBean implements Serializable {
    public String user_id;
    public String user_name;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Both fields are quoted, so a null id prints as user_id='null'.
     */
    @Override
    public String toString() {
        return "LikeListBean{" +
                "user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                '}';
    }
}
