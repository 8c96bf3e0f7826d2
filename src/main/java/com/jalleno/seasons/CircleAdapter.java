/*
 * Binds feed items to one of four row layouts by item type (plain text, image grid, video, shared
 * web link), then runs one shared pass for the like icon, expand state, text, place, likes and
 * comments. Each call to convert stores the row's shared views in adapter fields, so those fields
 * always point at the row bound last. The comment input views and the reply callback come from the
 * host screen and are shared by every row. A tap on a comment by user id "1" opens a delete popup
 * held in popupWindow; a tap on any other comment shows the input with a reply hint, opens the
 * keyboard and reports the reply through CommentCallback.
 */
package com.jalleno.seasons;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.ui.bean.CircleBean;
import com.example.ui.view.CommentsView;
import com.example.ui.view.ExpandTextView;
import com.example.ui.view.NineGridView;
import com.example.ui.view.PraiseListView;
import com.github.ielse.imagewatcher.ImageWatcher;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends BaseMultiItemAdapter<CircleBean.DataBean, MultiItemViewHolder> {
    public ImageOptionsBuilder mediaOptions;
    public MediaHelper mediaHelper;
    public CommentCallback commentCallback;
    /**
     * These view fields are reassigned on every convert call, so after a bind they hold the views
     * of the last bound row, not of any given item.
     */
    public LinearLayout examineLayout;
    public LinearLayout bottomLayout;
    public ExpandTextView contentView;
    public TextView addressView;
    public EditText commentInput;
    /**
     * Holds the latest delete popup; showDeletePopup replaces it each time, and the popup's delete
     * button dismisses whatever is stored here when tapped.
     */
    public PopupWindow popupWindow;
    /**
     * Passed to PopupPositionHelper as offsets; nothing in this class assigns them, so they stay 0
     * unless set from outside.
     */
    public int popupOffsetX;
    public int popupOffsetY;
    public TextView thumbsUpCount, commentsCountView;
    public ImageView thumbsUpIcon;
    /**
     * Index 0 is the off icon and index 1 the on icon; convert picks one from isThumbsUp.
     */
    public int[] thumbsUpIcons = {R.drawable.icon_give_the_thumbs_up_off, R.drawable.icon_give_the_thumbs_up_on};
    /**
     * Index i is used for the head image name "icon_circle_" plus i+1, so "icon_circle_3" uses
     * headIcons[2].
     */
    public int[] headIcons = {R.drawable.icon_circle_1, R.drawable.icon_circle_2, R.drawable.icon_circle_3, R.drawable.icon_circle_4, R.drawable.icon_circle_5,
            R.drawable.icon_circle_6, R.drawable.icon_circle_7, R.drawable.icon_circle_8, R.drawable.icon_circle_9, R.drawable.icon_circle_10,
            R.drawable.icon_circle_11, R.drawable.icon_circle_12};
    public LinearLayout commentInputLayout;
    public ImageWatcher imageWatcher;

    /**
     * These four type ids match the cases in convert. An item of any other type gets only the
     * shared like, comment and content setup.
     */
    public CircleAdapter(@Nullable List<CircleBean.DataBean> data, ImageWatcher imageWatcher, LinearLayout comment_input_layout, EditText comment_input, CommentCallback commentCallback) {
        super(data);
        addItemType(1, R.layout.item_text);
        addItemType(2, R.layout.item_image);
        addItemType(3, R.layout.item_video);
        addItemType(4, R.layout.item_web);
        // One options object and one helper are built here and handed to every NineGridAdapter
        // that convert creates.
        this.mediaOptions = new ImageOptionsBuilder().build();
        this.mediaHelper = MediaHelper.create();
        // The input row and field belong to the host screen and are shared by all rows, so each
        // comment tap rewrites their visibility, text and hint.
        commentInputLayout = comment_input_layout;
        this.imageWatcher = imageWatcher;
        commentInput = comment_input;
        this.commentCallback = commentCallback;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void convert(@NonNull final MultiItemViewHolder helper, final CircleBean.DataBean item) {
        // A null item returns before any view is touched, so the row keeps whatever its layout
        // shows.
        if (item == null) return;
        //禁用此条目是否可重用
        helper.setIsRecyclable(false);
        // These lookups overwrite the adapter fields with this row's views before the
        // type-specific and shared steps use them.
        thumbsUpIcon = helper.getView(R.id.iv_give_the_thumbs_up);
        thumbsUpCount = helper.getView(R.id.iv_give_the_thumbs_up_value);
        commentsCountView = helper.getView(R.id.iv_comments_value);
        examineLayout = helper.getView(R.id.ll_examine_layout);
        bottomLayout = helper.getView(R.id.ll_bottom_layout);
        contentView = helper.getView(R.id.tv_content);
        addressView = helper.getView(R.id.tv_address);
        TextView deleteView = helper.getView(R.id.tv_delete);
        switch (item.getItemType()) {
            case 1:
                // Name and time are set only when non-empty; otherwise the view keeps the text it
                // already has.
                if (item.getUser_name() != null && !item.getUser_name().equals("")) {
                    helper.setText(R.id.tv_name, item.getUser_name());
                }
                if (item.getCreateon() != null && !item.getCreateon().equals("")) {
                    helper.setText(R.id.tv_time, item.getCreateon());
                }
                ImageView iv_photo = helper.getView(R.id.iv_photo);
                // For "icon_circle_1" to "icon_circle_12" the image is loaded with headIcons[N-1]
                // as the resource argument; any other non-empty name is loaded with the generic
                // user icon as the resource.
                if (!TextUtils.isEmpty(item.getHead_img())) {
                    String head_img = item.getHead_img();
                    if (head_img.equals("icon_circle_1")) {
                        ImageLoader.load(context, head_img, iv_photo, headIcons[0]);
                    } else if (head_img.equals("icon_circle_2")) {
                        ImageLoader.load(context, head_img, iv_photo, headIcons[1]);
                    } else if (head_img.equals("icon_circle_3")) {
                        ImageLoader.load(context, head_img, iv_photo, headIcons[2]);
                    } else if (head_img.equals("icon_circle_4")) {
                        ImageLoader.load(context, head_img, iv_photo, headIcons[3]);
                    } else if (head_img.equals("icon_circle_5")) {
                        ImageLoader.load(context, head_img, iv_photo, headIcons[4]);
                    } else if (head_img.equals("icon_circle_6")) {
                        ImageLoader.load(context, head_img, iv_photo, headIcons[5]);
                    } else if (head_img.equals("icon_circle_7")) {
                        ImageLoader.load(context, head_img, iv_photo, headIcons[6]);
                    } else if (head_img.equals("icon_circle_8")) {
                        ImageLoader.load(context, head_img, iv_photo, headIcons[7]);
                    } else if (head_img.equals("icon_circle_9")) {
                        ImageLoader.load(context, head_img, iv_photo, headIcons[8]);
                    } else if (head_img.equals("icon_circle_10")) {
                        ImageLoader.load(context, head_img, iv_photo, headIcons[9]);
                    } else if (head_img.equals("icon_circle_11")) {
                        ImageLoader.load(context, head_img, iv_photo, headIcons[10]);
                    } else if (head_img.equals("icon_circle_12")) {
                        ImageLoader.load(context, head_img, iv_photo, headIcons[11]);
                    } else if (item.getId().equals("100000")) {
                        iv_photo.setImageResource(R.drawable.icon_circle_user_ic);
                    } else {
                        ImageLoader.load(context, head_img, iv_photo, R.drawable.icon_circle_user_ic2);
                    }
                    // Checked after the chain, so "CurrentUser", which matches none of the icon
                    // names, first goes through the id check or a load and is then overwritten
                    // with the fixed user icon.
                    if (head_img.equals("CurrentUser")) {
                        iv_photo.setImageResource(R.drawable.icon_circle_user_ic);
                    }
                } else {
                    // A null or empty head image name gets the generic user icon directly.
                    iv_photo.setImageResource(R.drawable.icon_circle_user_ic2);
                }
                break;
            case 2:
                if (item.getUser_name() != null && !item.getUser_name().equals("")) {
                    helper.setText(R.id.tv_name, item.getUser_name());
                }
                if (item.getCreateon() != null && !item.getCreateon().equals("")) {
                    helper.setText(R.id.tv_time, item.getCreateon());
                }
                NineGridView nineGrid = helper.getView(R.id.layout_nine);
                nineGrid.setRatio(80, 120);
                // The grid gets an adapter and click handler only when the item has files; with
                // none it is left as it was.
                if (item.getFiles() != null && item.getFiles().size() > 0) {
                    nineGrid.setAdapter(new NineGridAdapter(context,
                            mediaOptions, mediaHelper, item.getFiles()));
                    nineGrid.setOnImageClickListener((position, view) -> {
                        List<Uri> uris = new ArrayList<>();
                        // The URI list is rebuilt from the item's files on every tap, in list
                        // order.
                        for (String file : item.getFiles()) uris.add(Uri.parse(file));
                        imageWatcher.show((ImageView) view, nineGrid.getImageViews(), uris);
                    });
                }
                // Same head-image rules as the text layout; a change to one chain must be copied
                // to the other.
                ImageView iv_photo1 = helper.getView(R.id.iv_photo);
                if (!TextUtils.isEmpty(item.getHead_img())) {
                    String head_img = item.getHead_img();
                    if (head_img.equals("icon_circle_1")) {
                        ImageLoader.load(context, head_img, iv_photo1, headIcons[0]);
                    } else if (head_img.equals("icon_circle_2")) {
                        ImageLoader.load(context, head_img, iv_photo1, headIcons[1]);
                    } else if (head_img.equals("icon_circle_3")) {
                        ImageLoader.load(context, head_img, iv_photo1, headIcons[2]);
                    } else if (head_img.equals("icon_circle_4")) {
                        ImageLoader.load(context, head_img, iv_photo1, headIcons[3]);
                    } else if (head_img.equals("icon_circle_5")) {
                        ImageLoader.load(context, head_img, iv_photo1, headIcons[4]);
                    } else if (head_img.equals("icon_circle_6")) {
                        ImageLoader.load(context, head_img, iv_photo1, headIcons[5]);
                    } else if (head_img.equals("icon_circle_7")) {
                        ImageLoader.load(context, head_img, iv_photo1, headIcons[6]);
                    } else if (head_img.equals("icon_circle_8")) {
                        ImageLoader.load(context, head_img, iv_photo1, headIcons[7]);
                    } else if (head_img.equals("icon_circle_9")) {
                        ImageLoader.load(context, head_img, iv_photo1, headIcons[8]);
                    } else if (head_img.equals("icon_circle_10")) {
                        ImageLoader.load(context, head_img, iv_photo1, headIcons[9]);
                    } else if (head_img.equals("icon_circle_11")) {
                        ImageLoader.load(context, head_img, iv_photo1, headIcons[10]);
                    } else if (head_img.equals("icon_circle_12")) {
                        ImageLoader.load(context, head_img, iv_photo1, headIcons[11]);
                    } else if (item.getId().equals("100000")) {
                        iv_photo1.setImageResource(R.drawable.icon_circle_user_ic);
                    } else {
                        ImageLoader.load(context, head_img, iv_photo1, R.drawable.icon_circle_user_ic2);
                    }
                    if (head_img.equals("CurrentUser")) {
                        iv_photo1.setImageResource(R.drawable.icon_circle_user_ic);
                    }
                } else {
                    iv_photo1.setImageResource(R.drawable.icon_circle_user_ic2);
                }
                break;
            case 3:
                if (item.getUser_name() != null && !item.getUser_name().equals("")) {
                    helper.setText(R.id.tv_name, item.getUser_name());
                }
                if (item.getCreateon() != null && !item.getCreateon().equals("")) {
                    helper.setText(R.id.tv_time, item.getCreateon());
                }
                ImageView video_view = helper.getView(R.id.video_view);
                if (item.getFiles() != null && item.getFiles().size() > 0) {
                    // Only the first file is loaded into the video view.
                    ImageLoader.load(context, item.getFiles().get(0), video_view);
                }
                break;
            case 4:
                if (item.getUser_name() != null && !item.getUser_name().equals("")) {
                    helper.setText(R.id.tv_name, item.getUser_name());
                }
                if (item.getCreateon() != null && !item.getCreateon().equals("")) {
                    helper.setText(R.id.tv_time, item.getCreateon());
                }
                ImageView iv_user = helper.getView(R.id.iv_user);
                // The share image is loaded with the launcher background as the resource argument
                // and is left untouched when empty.
                if (item.getShare_image() != null && !item.getShare_image().equals("")) {
                    ImageLoader.load(context, item.getShare_image(), iv_user, R.drawable.ic_launcher_background);
                }
                if (item.getShare_title() != null && !item.getShare_title().equals("")) {
                    helper.setText(R.id.tv_text, item.getShare_title());
                } else {
                    // Unlike name and time, an empty or missing title is written as an empty
                    // string, clearing any earlier text.
                    helper.setText(R.id.tv_text, "");
                }
                break;
        }
        //点赞图标
        if (item.isThumbsUp()) {
            thumbsUpIcon.setImageResource(thumbsUpIcons[1]);
            // The count shown is "1" or "0" from isThumbsUp, not the size of the like list.
            thumbsUpCount.setText("1");
        } else {
            thumbsUpIcon.setImageResource(thumbsUpIcons[0]);
            thumbsUpCount.setText("0");
        }
        //是否展开
        if (item.isExpanded()) {
            // Exactly one of the two layouts is visible: the examine layout when expanded, the
            // bottom layout otherwise.
            examineLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            examineLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
        //文本内容
        if (TextUtils.isEmpty(item.getContent())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(item.getContent());
        }
        //动态上的位置信息
        if (TextUtils.isEmpty(item.getPosition()) || item.getPosition().equals("该位置信息暂无")) {
            addressView.setVisibility(View.GONE);
        } else {
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(item.getPosition());
        }
        LinearLayout ll_like = helper.getView(R.id.ll_like);
        PraiseListView praiseListView = helper.getView(R.id.rv_like);
        CommentsView commentsView = helper.getView(R.id.rv_comment);
        View likeView = helper.getView(R.id.view_like);
        // Child click listeners are registered on every bind; the text gets a long-click listener
        // instead.
        helper.addOnClickListener(new int[]{R.id.iv_edit});
        helper.addOnClickListener(new int[]{R.id.tv_like});
        helper.addOnClickListener(new int[]{R.id.tv_delete});
        helper.addOnClickListener(new int[]{R.id.iv_user});
        helper.addOnClickListener(new int[]{R.id.video_view});
        helper.addOnClickListener(new int[]{R.id.iv_photo});
        helper.addOnClickListener(new int[]{R.id.tv_name});
        helper.addOnClickListener(new int[]{R.id.ll_share});
        helper.addOnLongClickListener(R.id.tv_content);
        helper.addOnClickListener(new int[]{R.id.iv_give_the_thumbs_up});
        // The divider shows only when there are both likes and comments.
        if (item.getLike_list() != null && item.getLike_list().size() > 0
                && item.getComments_list() != null && item.getComments_list().size() > 0) {
            likeView.setVisibility(View.VISIBLE);
        } else {
            likeView.setVisibility(View.GONE);
        }

        // The container shows when either list is non-empty, and each list inside it shows only
        // when it has entries.
        if ((item.getLike_list() != null && item.getLike_list().size() > 0) || (item.getComments_list() != null && item.getComments_list().size() > 0)) {
            ll_like.setVisibility(View.VISIBLE);
            if (item.getLike_list() != null && item.getLike_list().size() > 0) {
                praiseListView.setVisibility(View.VISIBLE);
                praiseListView.setDatas(item.getLike_list());
            } else {
                praiseListView.setVisibility(View.GONE);
            }
            if (item.getComments_list() != null && item.getComments_list().size() > 0) {
                commentsView.setVisibility(View.VISIBLE);
                commentsView.setList(item.getComments_list());
                // The comment listener is replaced on each bind and closes over this row's helper
                // and item.
                commentsView.setOnCommentListener((position, commentItem, content) -> {
                    commentInput.setText("");
                    // getUser().getUserId() is dereferenced, so each comment needs a user with a
                    // non-null id.
                    if (commentItem.getUser().getUserId().equals("1")) {
                        View anchorView = commentsView;
                        // 在适当的地方调用弹出菜单
                        int commentId = Integer.parseInt(commentItem.getCommentId());
                        // Passes the layout position minus one as the row index; a row at layout
                        // position 3 passes 2, with the tapped comment's index last.
                        showDeletePopup(anchorView, commentId,helper.getLayoutPosition() - 1,position);
                        commentInputLayout.setVisibility(View.GONE);
                    } else {
                        commentInputLayout.setVisibility(View.VISIBLE);
                        commentInput.setHint("回复:" + commentItem.getUser().getUserName());
                        //弹出键盘
                        if (commentInputLayout.getVisibility() == View.VISIBLE) {
                            commentInputLayout.requestFocus();
                            KeyboardHelper.showKeyboard(commentInput.getContext(),
                                    commentInput);
                        } else if (View.GONE == commentInputLayout.getVisibility()) {
                            KeyboardHelper.hideKeyboard(commentInput.getContext(),
                                    commentInput);
                        }
                        if (commentCallback != null) {
                            // The callback gets the raw layout position, not the minus-one value
                            // used for the delete popup.
                            commentCallback.onReply(helper.getLayoutPosition(), commentItem);
                        }
                    }
                });
                commentsView.notifyDataSetChanged();
            } else {
                commentsView.setVisibility(View.GONE);
            }
        } else {
            ll_like.setVisibility(View.GONE);
        }
        // The long-click listener is set even when the comment list is hidden.
        commentsView.setOnItemLongClickListener(new CommentLongClickListener(CircleAdapter.this, commentsView, item));
        // Shows the comment list size, or 0 when the list is null.
        commentsCountView.setText(String.valueOf(item.getComments_list() == null ? 0 : item.getComments_list().size()));
    }

    /**
     * 显示删除弹出框
     */
    public final void showDeletePopup(View anchorView,int commentId,int position, int comment) {
        // 创建弹出菜单的视图
        View popupView = createDeletePopupView(commentId,position,comment);

        // 创建弹出菜单并设置大小和背景
        popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // A default ColorDrawable is transparent, so the popup draws only its own layout.
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // 计算弹出菜单的位置坐标
        int[] popupPosition = PopupPositionHelper.calculatePosition(anchorView, popupView, popupOffsetX, popupOffsetY);
        // Only index 1 of the computed result is used, as the gravity; the drop-down offset is
        // fixed at 0, -40.
        int gravity = popupPosition[1];

        // 显示弹出菜单
        popupWindow.showAsDropDown(anchorView, 0, -40, gravity);

        // 设置弹出窗口的焦点可获得
        popupWindow.setFocusable(true);
        // 设置点击外部区域可关闭弹出菜单
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * 创建删除弹出框视图
     */
    public final View createDeletePopupView(int commentId,int position, int comment) {
        // Inflated with no parent, so layout params on the layout's root are not applied.
        View closeView = LayoutInflater.from(context).inflate(R.layout.popup_delete, null);
        // Reads popupWindow at click time, so it dismisses whichever popup the adapter holds then.
        View.OnClickListener deleteClick = (v) -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        };
        closeView.findViewById(R.id.menu_delete).setOnClickListener(deleteClick);
        return closeView;
    }

    /**
     * 评论接口,回复评论
     */
    public interface CommentCallback {
        /**
         * Receives the tapped row's layout position and the comment being replied to.
         */
        void onReply(int position, CommentItem commentItem);
    }
}
