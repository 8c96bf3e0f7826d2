/*
 * Turns a long press in a post's comment list into a delete-popup call. The adapter gets the
 * comment's numeric id, the post's index in its data and the comment's position.
 */
package com.jalleno.seasons;

import com.example.ui.bean.CircleBean;
import com.example.ui.view.CommentsView;

/** A long press on a comment of one post opens the adapter's delete popup over the comments. */
public class CommentLongClickListener implements CommentsView.OnItemLongClickListener {
    public final CircleAdapter adapter;
    public final CommentsView commentsView;
    public final CircleBean.DataBean item;

    public CommentLongClickListener(CircleAdapter adapter, CommentsView commentsView, CircleBean.DataBean item) {
        this.adapter = adapter;
        this.commentsView = commentsView;
        this.item = item;
    }

    @Override
    public void onItemLongClick(int position, CommentItem commentItem) {
        // The id stays 0 when the comment id is null or not a number, since parseInt throws
        // NumberFormatException for both.
        int commentId = 0;
        try {
            commentId = Integer.parseInt(commentItem.getCommentId());
        } catch (NumberFormatException e) {
            // a comment written here has no numeric id
        }
        // indexOf gives -1 when the post is no longer in the adapter's data.
        adapter.showDeletePopup(commentsView, commentId, adapter.getData().indexOf(item), position);
    }
}
