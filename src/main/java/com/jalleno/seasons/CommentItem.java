/*
 * Holds one comment's ids, names and text as a serializable bean with plain accessors. The only
 * logic is in getUser, which makes up a user from the name when none is stored.
 */
package com.jalleno.seasons;

import com.example.ui.bean.UserBean;

import java.io.Serializable;

/**
 * One comment or reply under a circle post. replyName/replyId name the comment it answers ("" for a
 * top-level comment); the writer is userName.
 */
public class CommentItem implements Serializable {
    public String circleId;
    public String commentId;
    public String userName;
    public String replyName;
    public String replyId;
    public String content;
    public UserBean user;

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The writer; built from userName when none was stored. */
    public UserBean getUser() {
        // The made-up user is cached, so a later setUserName does not change it. Its id is empty
        // rather than null.
        if (user == null) {
            user = new UserBean();
            user.setUserId("");
            // A null userName gives a user with a null name.
            user.setUserName(userName);
        }
        return user;
    }
}
