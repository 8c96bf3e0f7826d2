/*
 * A Serializable holder whose outer class has no members of its own; all data lives in the nested
 * DataBean, one per post. Most fields have both a getter and a setter over the same public field,
 * so either path reads and writes the same value. createon, position, video, share_image,
 * share_title, is_like and like_list have getters only, so they are set by direct assignment or by
 * deserialization.
 */
package com.example.ui.bean;

import com.jalleno.seasons.CommentItem;
import com.jalleno.seasons.MultiTypeItem;

import java.io.Serializable;
import java.util.List;

/**
 * The circle feed; each post is a DataBean, saved as JSON by CircleModelSave. The item type picks the
 * feed row: 1 text, 2 images, 3 video, 4 shared web page.
 */
public class CircleBean implements Serializable {

    /**
     * getItemType returns the raw type field. A post whose type is outside 1–4 reaches the row
     * adapter unchanged, and a post whose type was never set reports 0.
     */
    public static class DataBean implements MultiTypeItem, Serializable {
        public String id;
        public String user_id;
        public String user_name;
        public String head_img;
        public int type;
        public String content;
        public String createon;
        public String position;
        public String video;
        public String share_image;
        public String share_title;
        /**
         * setFiles and setComments_list store the reference they are given, so later changes to
         * the caller's list show up here.
         */
        public List<String> files;
        public boolean is_like;
        public List<LikeListBean> like_list;
        public List<CommentItem> comments_list;
        /**
         * expanded and thumbsUp start false like every boolean here. Unlike is_like, they have
         * both a getter and a setter.
         */
        public boolean expanded;
        public boolean thumbsUp;

        @Override
        public int getItemType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateon() {
            return createon;
        }

        public String getPosition() {
            return position;
        }

        public String getVideo() {
            return video;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_title() {
            return share_title;
        }

        public List<String> getFiles() {
            return files;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }

        public boolean getIs_like() {
            return is_like;
        }

        public List<LikeListBean> getLike_list() {
            return like_list;
        }

        public List<CommentItem> getComments_list() {
            return comments_list;
        }

        public void setComments_list(List<CommentItem> comments_list) {
            this.comments_list = comments_list;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public boolean isThumbsUp() {
            return thumbsUp;
        }

        public void setThumbsUp(boolean thumbsUp) {
            this.thumbsUp = thumbsUp;
        }
    }
}
