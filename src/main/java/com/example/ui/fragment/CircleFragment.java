/*
 * Runs a social feed screen: it loads post beans from CircleModel into a CircleAdapter-backed
 * RecyclerView, lets the user like posts, comment on them, reply to comments, view and
 * long-press-save images, and rename themselves. Comment flow: an item or reply click records the
 * target positions and ids in fields, showCommentInput or onReply prepares them, and the send
 * button calls submitComment. submitComment appends a CommentItem to the chosen bean, then saves
 * the whole list back to CircleModel. Image saving goes through the static picturePath and a
 * Handler message. The bean list is also saved in lazyLoad and onDestroyView.
 */
package com.example.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalleno.seasons.CircleAdapter;
import com.jalleno.seasons.CommentItem;
import com.jalleno.seasons.ComponentConfig;
import com.jalleno.seasons.DisposableHolder;
import com.jalleno.seasons.ImageWatcherTarget;
import com.jalleno.seasons.KeyboardHelper;
import com.jalleno.seasons.NicknameChangedEvent;
import io.reactivex.Observer;
import com.jalleno.seasons.RxBus;
import com.jalleno.seasons.SoftInputHelper;
import com.jalleno.seasons.StatusBarHelper;
import com.jalleno.seasons.StepStore;
import com.jalleno.seasons.StoragePaths;
import io.reactivex.disposables.Disposable;
import com.jalleno.seasons.ToastUtils;
import com.jalleno.seasons.WeatherEvent;
import com.jalleno.seasons.BitmapSaver;
import com.example.libmarketui.R;
import com.example.ui.activity.PlayVideoActivity;
import com.example.ui.activity.ReleaseDynamicsActivity;
import com.example.ui.bean.CircleBean;
import com.example.ui.dialog.ModifyNicknameDialog;
import com.example.ui.model.CircleModel;
import com.example.ui.view.ScrollSpeedLinearLayoutManger;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.github.ielse.imagewatcher.ImageWatcher;
import org.greenrobot.eventbus.EventBus;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CircleFragment extends BaseMvpFragment implements View.OnClickListener
        , CircleAdapter.CommentCallback, ImageWatcher.Loader, ImageWatcher.OnPictureLongPressListener {


    public final String logTag = CircleFragment.class.getSimpleName();

    /**
     * Shared with the adapter as its initial data; after setNewData the adapter's own list is what
     * gets edited and saved.
     */
    public List<CircleBean.DataBean> circleBeans;
    public CircleAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout commentLayout;
    public EditText commentInput;
    public TextView sendButton;
    /**
     * Last keyboard height measured by the global layout listener, used to ignore layout passes
     * where it did not change.
     */
    public int keyboardHeight;
    public LinearLayout scrollLayout;
    public ImageWatcher imageWatcher;
    /**
     * Comment target state filled by loadUserInfo, item clicks, showCommentInput and onReply, and
     * read by submitComment.
     */
    public String circleId, userName, replyName, replyId, commentId, commentText;
    /**
     * itemPosition is the post clicked last; commentPosition is the position passed to onReply,
     * used as the bean index when replying.
     */
    public int itemPosition, commentPosition;
    public DisposableHolder disposables;
    public ImageView releaseButton;
    /**
     * Set when the release screen is opened so the next lazyLoad reloads the list from
     * CircleModel.
     */
    public boolean needRefresh = false;
    public ImageView editButton;
    public TextView nameText;//昵称
    public ModifyNicknameDialog nicknameDialog;

    /**
     * Static so onDestroy can clear its queue; it is recreated by initViews each time the view is
     * built.
     */
    public static SaveImageHandler saveHandler;

    public ScrollSpeedLinearLayoutManger layoutManager;


    public static CircleFragment newInstance() {
        Bundle args = new Bundle();
        CircleFragment fragment = new CircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        editButton = (ImageView) view.findViewById(R.id.img_edit);
        nameText = (TextView) view.findViewById(R.id.tv_name);

        releaseButton = view.findViewById(R.id.img_release_circle_in);
        releaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needRefresh = true;
                ReleaseDynamicsActivity.startActivity(getContext());
            }
        });
        initViews(view);

        //设置数据

        loadCircles();
        loadUserInfo();

        //初始化适配器
        initAdapter();
        setListeners();
        subscribeWeather();
        String name = StepStore.getUserName();
        nameText.setText(name);

        //点击编辑昵称
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dismisses any dialog left from an earlier click so only one is shown.
                if (nicknameDialog != null) {
                    nicknameDialog.dismissAllowingStateLoss();
                }
                nicknameDialog = ModifyNicknameDialog.newInstance();
                nicknameDialog.setListener(new ModifyNicknameDialog.NicknameListener() {
                    @Override
                    public void onNicknameConfirmed(String nickname) {
                        //保存用户昵称
                        CircleModel.getInstance(getContext()).renameUser(nickname, nameText.getText().toString().trim());
                        nameText.setText(nickname);
                        EventBus.getDefault().post(new NicknameChangedEvent());
                        StepStore.saveUserName(nickname);
                    }
                });

                nicknameDialog.show(getFragmentManager(), "ModifyNicknameDialog");
            }
        });


    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    public final void initViews(View view) {

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_circle);

        commentLayout = (LinearLayout) view.findViewById(R.id.ll_comment);
        commentInput = (EditText) view.findViewById(R.id.et_comment);
        sendButton = (TextView) view.findViewById(R.id.tv_send_comment);
        scrollLayout = (LinearLayout) view.findViewById(R.id.ll_scroll);
        imageWatcher = (ImageWatcher) view.findViewById(R.id.imageWatcher);
        imageWatcher.setLoader(this);
        imageWatcher.setOnPictureLongPressListener(this);
        // Holds the activity weakly so a queued save message does not keep a finished activity
        // alive.
        saveHandler = new SaveImageHandler(getActivity());
    }

    public final void loadUserInfo() {
        circleId = CircleModel.getInstance(getContext()).getPostId();
        userName = CircleModel.getInstance(getContext()).getUserName();
        // replyName starts as the current user's name and replyId as the user's id;
        // showCommentInput clears replyId, and onReply replaces both.
        replyName = CircleModel.getInstance(getContext()).getUserName();
        replyId = CircleModel.getInstance(getContext()).getUserId();//回复人的id


        nameText.setText(userName);
    }

    public final void initAdapter() {
        // The adapter receives the comment layout and input so it can show them itself, and this
        // fragment as its CommentCallback for onReply.
        adapter = new CircleAdapter(circleBeans, imageWatcher, commentLayout, commentInput, this);
        layoutManager = new ScrollSpeedLinearLayoutManger(getContext());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.updateScrollSpeed();
        recyclerView.setAdapter(adapter);
    }


    /**
     * 显示或隐藏评论Layout
     */
    public void setCommentLayoutVisible(int visibility) {
        commentLayout.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            commentLayout.requestFocus();
            //弹出键盘
            SoftInputHelper.showSoftInput(commentInput.getContext(), commentInput);
        } else if (View.GONE == visibility) {
            //隐藏键盘
            SoftInputHelper.hideSoftInput(commentInput.getContext(), commentInput);
        }
    }

    /**
     * 获得与屏幕顶部的距离，
     */
    public final int getViewScreenY(View view) {
        /**返回的是一个数组 x为数组【0】 y为数组【1】*/
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        return position[1];
    }

    /**
     * 显示评论输入框
     */
    public final void showCommentInput(View view) {
        // Measured before the input bar appears, so it is the item's bottom edge on screen in the
        // original layout.
        int itemBottom = getViewScreenY(view) + view.getHeight();
        commentLayout.setVisibility(View.VISIBLE);
        commentInput.setHint("说点什么");
        // Clearing replyId makes submitComment treat the next send as a new comment on the post at
        // itemPosition, not a reply.
        replyId = "";
        commentInput.setText("");


        // Waits 300 ms so the input bar and keyboard have laid out before the bar's position is
        // read. Example: itemBottom 1500 and bar at y 1000 gives scrollBy = 1500 - (1000 - 20) =
        // 520, lifting the item to sit 20 px above the bar.
        view.postDelayed(() -> {
            //点击完成时的位置
            int commentLayoutY = getViewScreenY(commentLayout);
            //偏移位置
            int assistantHeight = 20;
            int scrollY = commentLayoutY - assistantHeight;
            int scrollBy = itemBottom - scrollY;
            recyclerView.smoothScrollBy(0, scrollBy);
        }, 300);

    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // If the adapter does not exist yet, it returns early and the flag stays set, so the
        // reload happens on a later call.
        if (needRefresh) {
            if (adapter == null) {
                return;
            }
            // Clears recycled item views so rows are rebuilt from the new data rather than reused
            // from the old layout.
            recyclerView.getRecycledViewPool().clear();

            circleBeans = CircleModel.getInstance(getContext()).getBeans();

            adapter.setNewData(circleBeans);


            // Writes the reloaded list straight back so the stored copy matches what the adapter
            // now holds.
            CircleModel.getInstance(getContext()).saveBeans(adapter.getData());

            needRefresh = false;
        }
    }

    public final void loadCircles() {
        circleBeans = new ArrayList<>();

        circleBeans = CircleModel.getInstance(getContext()).getBeans();

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_send_comment) {
            String msg = commentInput.getText().toString();
            if (TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), "请输入评论内容", Toast.LENGTH_SHORT).show();
            } else {
                // The empty check above uses the field text; submitComment itself posts
                // commentText, which the text watcher keeps in step with the input.
                submitComment();
                addKeyboardListener();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the weather subscription added in subscribeWeather, then drops any pending save
        // messages on the static handler.
        RxBus.unsubscribe(disposables);
        saveHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        //保存数据
        CircleModel.getInstance(getContext()).saveBeans(adapter.getData());
        super.onDestroyView();
    }


    public final void setListeners() {
        sendButton.setOnClickListener(this);
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                commentText = commentInput.getText().toString();

                // The toast fires only when the length is exactly 500, so it shows once as the
                // limit is reached, not on each later change.
                if (commentInput.getText().length() == 500) {

                    Toast.makeText(getContext(),
                            getResources().getString(R.string.the_content_of_the_comment_cannot_exceed_500_words),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        recyclerView.setOnTouchListener((view, motionEvent) -> {

            // While the input bar is open, a touch on the list hides it and returns true,
            // consuming that touch so the list does not also scroll.
            if (commentLayout.getVisibility() == View.VISIBLE) {
                setCommentLayoutVisible(View.GONE);
                return true;
            }
            return false;
        });
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {


            // The clicked post's id, author and position are stored for the comment flow;
            // submitComment re-reads the id and name but uses itemPosition as the bean index.
            circleId = Objects.requireNonNull(adapter.getItem(position)).getId();
            userName = Objects.requireNonNull(adapter.getItem(position)).getUser_name();
            boolean isLike = Objects.requireNonNull(adapter.getItem(position)).getIs_like();
            List<com.example.ui.bean.LikeListBean> likeListBeans = new ArrayList<>(0);

            likeListBeans = adapter.getData().get(position).getLike_list();

            itemPosition = position;
            int id = view.getId();
            if (id == R.id.iv_edit) {
                //点击编辑后显示输入框
                showCommentInput(view);
            } else if (id == R.id.video_view) {
                //播放视频
                Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                intent.putExtra("url", Objects.requireNonNull(adapter.getItem(position)).getVideo());
                startActivity(intent);
            } else if (id == R.id.iv_give_the_thumbs_up) {
                // Flips the post's thumbs-up flag in memory and redraws every row; the change is
                // persisted only when the list is saved later.
                boolean isLi = Objects.requireNonNull(adapter.getItem(position)).isThumbsUp();
                Objects.requireNonNull(adapter.getItem(position)).setThumbsUp(!isLi);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback hq) {
        // Loads the image as a bitmap and hands it to ImageWatcher through ImageWatcherTarget,
        // which wraps its load callback.
        ComponentConfig.with(context).asBitmap().load(uri.toString()).into(new ImageWatcherTarget(hq));
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }


    @Override
    public void onPictureLongPress(ImageView view, Uri uri, int position) {
        // A new timestamped file name on each long press; the path is stored in the static field
        // because the handler reads it when the message runs.
        picturePath = StoragePaths.getDir() + File.separator + System.currentTimeMillis() + ".jpg";
        Drawable drawable = view.getDrawable();
        // Message 1 carries the displayed bitmap, or null when the drawable is not a
        // BitmapDrawable; BitmapSaver.save receives that value as is.
        saveHandler.obtainMessage(1, drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null).sendToTarget();
    }

    @Override
    public void initListener(View v) {

    }

    @SuppressLint("HandlerLeak")
    public class SaveImageHandler extends Handler {

        public WeakReference<Activity> activityWeakReference;
        public Bitmap bit;

        public SaveImageHandler(Activity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            if (msg.what == 1) {
                try {
                    bit = (Bitmap) msg.obj;
                    if (BitmapSaver.save(bit, picturePath, false)) {
                        try {
                            //把文件插入到系统图库
                            ContentValues values = new ContentValues(2);
                            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                            values.put(MediaStore.Images.Media.DATA, picturePath);
                            getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            ToastUtils.show(activity, getResources().getString(R.string.picture_save_to));
                        } catch (Exception e) {
                            ToastUtils.show(activity, getResources().getString(R.string.picture_save_fail));
                        }
                    } else {
                        ToastUtils.show(activity, getResources().getString(R.string.picture_save_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(activity, getResources().getString(R.string.picture_save_fail));
                }
            }
        }
    }

    /**
     * Written by onPictureLongPress and read by the handler and getPicturePath; static, so a later
     * press replaces it for all readers.
     */
    public static String picturePath;

    public static String getPicturePath() {
        return picturePath;
    }

    /**
     * Subscribes to WeatherEvent on RxBus and only logs each event; the Disposable is collected in
     * the holder so onDestroy can cancel it.
     */
    public final void subscribeWeather() {
        disposables = new DisposableHolder();
        RxBus.getInstance().toObservable(WeatherEvent.class).subscribe(new Observer<WeatherEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(WeatherEvent weatherEvent) {
                Log.e("weather", weatherEvent.getCity() + "-**-" + weatherEvent.getWeather());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 监听软键盘弹出隐藏，键盘隐藏时隐藏评论框
     */
    public final void addKeyboardListener() {
        // Runs on every layout pass of the window and registers another listener each time it is
        // called. When the measured keyboard height drops below 150 px, the keyboard is taken as
        // closed and the comment bar is hidden.
        scrollLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

            Rect r = new Rect();

            scrollLayout.getWindowVisibleDisplayFrame(r);

            int statusBarH = StatusBarHelper.getStatusBarHeight(getContext());//状态栏高度
            int h = scrollLayout.getRootView().getHeight();
            // The visible frame's top is forced to the status bar height so that the status bar is
            // never counted as keyboard space.
            if (r.top != statusBarH) {
                //r.top以状态栏高度为准
                r.top = statusBarH;
            }
            // Example: root height 1920, status bar 60, r.bottom 1100 gives 1920 - (1100 - 60) =
            // 880; with r.bottom 1920 it gives 60, which counts as hidden.
            int keyboardH = h - (r.bottom - r.top);
            Log.d(logTag, "screenH＝ " + h + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top="
                    + r.top + " &statusBarH=" + statusBarH);
            if (keyboardH == keyboardHeight) {//有变化时才处理
                return;
            }

            keyboardHeight = keyboardH;
            int commentLayoutHeight = commentLayout.getHeight();

            if (keyboardH < 150) {//说明是隐藏键盘的情况
                setCommentLayoutVisible(View.GONE);
                return;
            }

        });
    }

    /**
     * 提交评论
     */
    public final void submitComment() {

        // These are re-read from CircleModel, replacing values set by an item click. replyName and
        // replyId, set by onReply, are kept.
        circleId = CircleModel.getInstance(getContext()).getPostId();
        userName = CircleModel.getInstance(getContext()).getUserName();
        // Edits the adapter's live list, so the notify below redraws it and the save below
        // persists it.
        List<CircleBean.DataBean> beans = adapter.getData();
        CommentItem comment = new CommentItem();
        comment.setCircleId(circleId);
        comment.setUserName(userName);
        comment.setReplyName(TextUtils.isEmpty(replyName) ? "" : replyName);//被回复人的名字
        comment.setReplyId(TextUtils.isEmpty(replyId) ? "" : replyId);
        // The current time in milliseconds is used as the comment id, and onReply later copies it
        // into replyId.
        comment.setCommentId(String.valueOf(System.currentTimeMillis()));
        comment.setContent(commentText);

        // An empty replyId means a plain comment, added to the post at itemPosition; otherwise a
        // reply, added to the bean at commentPosition.
        if (TextUtils.isEmpty(replyId)) {
            //评论
            Toast.makeText(getContext(), "内容正在审核", Toast.LENGTH_SHORT).show();

            beans.get(itemPosition).getComments_list().add(comment);
        } else {
            //回复评论

            Toast.makeText(getContext(), "内容正在审核", Toast.LENGTH_SHORT).show();
            beans.get(commentPosition).getComments_list().add(comment);

        }
        adapter.notifyDataSetChanged();
        //隐藏键盘
        KeyboardHelper.hideKeyboard(getActivity());
        commentLayout.setVisibility(View.GONE);
        commentInput.setText("");
        //保存数据
        CircleModel.getInstance(getContext()).saveBeans(adapter.getData());
    }

    @Override
    public void onReply(int position, CommentItem comment) {
        commentId = comment.getCommentId();
        commentPosition = position;
        replyName = comment.getUserName();
        replyId = comment.getCommentId();
    }


}
