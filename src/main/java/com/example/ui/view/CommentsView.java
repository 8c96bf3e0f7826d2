/*
 * A vertical LinearLayout that renders its comment list as one TextView per item. setList only
 * stores the list, and nothing changes on screen until notifyDataSetChanged rebuilds every row, so
 * callers must call it after each change. The click handlers read the listener fields when tapped,
 * so a listener set after the rows are built still takes effect.
 */
package com.example.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalleno.seasons.CommentItem;

import java.util.List;

/**
 * The comments under a circle post, one line each: "name: text", or "name 回复 other: text" for a
 * reply. A tap reports the comment (to answer it), a long press reports it too.
 */
public class CommentsView extends LinearLayout {
    public List<CommentItem> list;
    public OnCommentListener onCommentListener;
    public OnItemLongClickListener onItemLongClickListener;

    public CommentsView(Context context) {
        this(context, null);
    }

    public CommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<CommentItem> list) {
        this.list = list;
    }

    public void setOnCommentListener(OnCommentListener listener) {
        this.onCommentListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void notifyDataSetChanged() {
        // All rows are removed first, so a null list leaves the view empty and a rebuild never
        // duplicates rows.
        removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // position and item are captured per row, so each row reports its own index and
            // comment.
            final int position = i;
            final CommentItem item = list.get(i);
            TextView line = new TextView(getContext());
            line.setTextColor(Color.parseColor("#333333"));
            String name = item.getUserName() == null ? "" : item.getUserName();
            // The reply part appears only when both replyId and replyName are non-empty. Name "A",
            // reply name "B" and content "hi" give "A 回复 B: hi"; with an empty replyId the same
            // item gives "A: hi".
            String reply = TextUtils.isEmpty(item.getReplyId()) || TextUtils.isEmpty(item.getReplyName())
                    ? "" : " 回复 " + item.getReplyName();
            line.setText(name + reply + ": " + (item.getContent() == null ? "" : item.getContent()));
            line.setOnClickListener(v -> {
                if (onCommentListener != null) {
                    // The raw content is passed, so it can be null even though the row showed an
                    // empty string.
                    onCommentListener.onComment(position, item, item.getContent());
                }
            });
            line.setOnLongClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position, item);
                }
                // It returns true even when no listener is set, so the long press is always
                // consumed and no click follows it.
                return true;
            });
            addView(line);
        }
    }

    public interface OnCommentListener {
        void onComment(int position, CommentItem commentItem, String content);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, CommentItem commentItem);
    }
}
