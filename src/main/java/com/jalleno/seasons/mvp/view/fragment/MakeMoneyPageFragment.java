/*
 * Drives the earn-coins tab, which has a seven-column sign-in grid, a daily task list and a coin
 * balance whose increases are shown as coins flying into the balance icon. requestMakeMoneyData
 * asks makeMoneyPresenter for sign and coin data. The presenter's callbacks refill, in place, the
 * lists signCoinsInfoList, taskResponses and taskItems that the adapters from initView were given,
 * and then notify the adapters. EventBus subscribers and the refresh gesture lead back to
 * requestMakeMoneyData or to a redraw of the list. A tapped task either plays a reward video, paid
 * out through onReward and onCoinDialogAction, or is claimed at once or after a delay.
 * lastCoinValue is taken when the page is paused or hidden, and on return it decides whether coins
 * fly.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.jalleno.seasons.AdConfig;
import com.jalleno.seasons.AdInfo;
import com.jalleno.seasons.AdListener;
import com.jalleno.seasons.AdLoader;
import com.jalleno.seasons.AdManager;
import com.jalleno.seasons.AnimationDrawableHelper;
import com.jalleno.seasons.ApiCall;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.ConfigChangedEvent;
import com.jalleno.seasons.CoinDialogBuilder;
import com.jalleno.seasons.DateChangeEvent;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.DensityUtils;
import com.jalleno.seasons.EntranceEvent;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.GenericMessageEvent;
import com.jalleno.seasons.IAdHostFragment;
import com.jalleno.seasons.InAppAdDialog;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.NumberAnimUtil;
import com.jalleno.seasons.PageRange;
import io.reactivex.functions.Consumer;
import com.jalleno.seasons.RecommendEvent2;
import com.jalleno.seasons.RecyclerClickHelper;
import com.jalleno.seasons.RefreshEvent;
import com.jalleno.seasons.ScreenUtils;
import org.greenrobot.eventbus.Subscribe;
import com.jalleno.seasons.TaskDelayEvent;
import com.jalleno.seasons.TaskListAdapter;
import io.reactivex.disposables.Disposable;
import com.jalleno.seasons.UnitFormat;
import com.jalleno.seasons.UserLevelChangeEvent;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.PlayGuideStrategyBeanManager;
import com.jalleno.seasons.bean.event.EventChangeStepTarget;
import com.jalleno.seasons.bean.event.LogoutEvent;
import com.jalleno.seasons.bean.event.MakeMoneyListRrefreshEvent;
import com.jalleno.seasons.bean.event.ShowMakeMoneyFiggerGuideEvent;
import com.jalleno.seasons.bean.event.TaskEvent;
import com.jalleno.seasons.bean.event.UpdateLeastMoneyEvent;
import com.jalleno.seasons.bean.request.UserSignRequest;
import com.jalleno.seasons.bean.response.AppTaskResponse;
import com.jalleno.seasons.bean.response.CoinLayoutParams;
import com.jalleno.seasons.bean.response.PermissionToCoinResponse;
import com.jalleno.seasons.bean.response.SignCoinsInfoBean;
import com.jalleno.seasons.bean.response.Task;
import com.jalleno.seasons.bean.response.TaskResponse;
import com.jalleno.seasons.bean.response.UserInfo;
import com.jalleno.seasons.bean.response.UserSignResponse;
import com.jalleno.seasons.mvp.presenter.AppTaskPresenter;
import com.jalleno.seasons.mvp.presenter.IMakeMoneyPresenter;
import com.jalleno.seasons.mvp.presenter.IUserInfoPresenter;
import com.jalleno.seasons.mvp.view.activity.LoginActivity;
import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.mvp.view.adapter.SignListAdapter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.jalleno.seasons.R;
import com.zentetec.common.util.SceneStatistics;
import com.zentetec.common.utils.thread.ThreadPool;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click handler for the cash and coin-detail buttons, as the callback for its coin
 * dialogs and as the listener for both reward AdLoaders. The presenters report back to it through
 * the overridden callbacks below.
 */
public class MakeMoneyPageFragment extends BaseMvpFragment implements IAdHostFragment, View.OnClickListener, InAppAdDialog.DialogCallback, AdLoader.AdLoadListener, AdListener {
    /**
     * Target of every coin flight and of the bounce in playCoinBounce.
     */
    @BindView(R.id.ivMyCoin)
    public ImageView ivMyCoin;
    @BindView(R.id.tvMyCoinName)
    public TextView tvMyCoinName;
    @BindView(R.id.tvMyCoinToMoney)
    public TextView tvMyCoinToMoney;
    @BindView(R.id.tvMyCoinValue)
    public TextView tvMyCoinValue;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.tv_sign_count)
    public TextView tvSignCount;
    @BindView(R.id.tv_sign_tips)
    public TextView tvSignTips;
    @BindView(R.id.recyclerSign)
    public RecyclerView recyclerSign;
    public SignListAdapter signAdapter;

    @BindView(R.id.recyclerTask)
    public RecyclerView recyclerTask;

    @BindView(R.id.view_no_data)
    public LinearLayout viewNoData;
    @BindView(R.id.ivTopBg)
    public ImageView ivTopBg;
    @BindView(R.id.statusBarView)
    public View statusBarView;
    @BindView(R.id.swipe_make_money)
    public SwipeRefreshLayout swipeMakeMoney;
    /**
     * Start point of every coin flight in animateCoinFly.
     */
    @BindView(R.id.ivCoinLab)
    public ImageView ivCoinLab;
    /**
     * Layer that holds the temporary coin and sparkle views. Flight coordinates are made relative
     * to its window position.
     */
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.rl_signroot)
    public RelativeLayout rlSign;
    /**
     * Shown by showFlyCoin and hidden again by CoinFlyFinisher 1500 ms later.
     */
    @BindView(R.id.rl_fly_coin)
    public RelativeLayout rlFlyCoin;
    /**
     * Holds the "+N" gain text that showFlyCoin writes. It is also passed to NumberAnimUtil.bind
     * in initView.
     */
    @BindView(R.id.tv_coin_gain)
    public TextView tvCoinDialogValue;
    @BindView(R.id.lottie_figger_guide)
    public LottieAnimationView lottieFiggerGuide;
    @BindView(R.id.rl_user_info_bar)
    public RelativeLayout rlUseInfo;


    public IUserInfoPresenter userInfoPresenter;
    public AppTaskPresenter appTaskPresenter;
    public IMakeMoneyPresenter makeMoneyPresenter;
    public UserSignResponse signResponse;

    public int signCount;
    /**
     * Refilled with clear and addAll by both sign callbacks and never reassigned in this class. It
     * is the list handed to SignListAdapter in initView.
     */
    public List<SignCoinsInfoBean> signCoinsInfoList = new ArrayList<>();
    /**
     * Task groups from the last task load. onTaskListLoaded clears and refills them, and
     * handlePendingTaskEntrance and onRefreshList scan them.
     */
    public List<TaskResponse> taskResponses = new ArrayList<>();
    /**
     * Tasks of all groups in order, with one blank Task appended after each group. For groups of 2
     * and 3 tasks it holds 7 entries, with blanks at indices 2 and 6. reportTaskShow indexes into
     * it.
     */
    public List<Task> taskItems = new ArrayList<>();

    public TaskListAdapter taskAdapter;
    public InAppAdDialog coinDialog;
    public InAppAdDialog taskCoinDialog;
    public AdLoader rewardAd;
    public AdLoader checkinAd;
    /**
     * True until the page first becomes visible. The first-show task in setUserVisibleHint then
     * makes one data request and clears it.
     */
    public boolean firstShow = true;
    public SignRemideFragment signRemindFragment;
    public String task1Tag;
    public String taskTag;
    public String taskSceneTag;
    /**
     * Switches between the list and the empty view whenever the task adapter reports a full
     * change. It is unregistered in onDestroy.
     */
    public RecyclerView.AdapterDataObserver emptyObserver;
    /**
     * Y of the task list plus 58 px, taken once after the first layout and 0 before that. The
     * scroll listener compares scrollY with it.
     */
    public float taskListTop = 0.0f;
    /**
     * Index of the last task row counted as on screen. Exposure events are sent only when this
     * value changes.
     */
    public int lastVisibleIndex = 0;
    /**
     * Number of rows, rounded up, scrolled past taskListTop. The scroll listener uses it to skip
     * repeated reports.
     */
    public int scrollStepIndex = 0;
    /**
     * Coin count seen by the previous polling tick.
     */
    public int lastCoinCount = 0;
    /**
     * Full screen height, taken on the first layout. onTaskListLoaded uses it to estimate how many
     * rows are visible.
     */
    public int listHeight;
    /**
     * Subscription from startCoinPolling, disposed in onDestroy.
     */
    public Disposable timerDisposable;
    /**
     * Path of the latest flight, replaced by each animateCoinFly call and read by its update
     * listener. getPosTan writes the x and y position into coinPosBuffer.
     */
    public PathMeasure coinPathMeasure;
    public float coinPosBuffer[] = new float[2];
    /**
     * Set by showFlyCoin and cleared by CoinFlyFinisher, so only one banner is pending at a time.
     */
    public boolean coinFlying = false;
    /**
     * Coin count taken on pause or hide, and -1 until the first one. updateCoinView(true) flies
     * coins only for a gain measured against a real snapshot.
     */
    public int lastCoinValue = -1;
    /**
     * Task tapped most recently, set in taskClick. onCoinDialogAction and onDelayTaskGet read it
     * to decide which reward to claim.
     */
    public Task currentDelayTask;
    /**
     * When true, the next onResume skips the coin refresh. onResume then clears it.
     */
    public boolean skipNextResume;
    /**
     * Frame drawables of the coins and sparkles still on screen. Each is removed when it finishes,
     * and any left over are recycled in onDestroy.
     */
    public List<AnimationDrawable> coinAnimDrawables = new ArrayList<>();
    /**
     * Path animators of the coins still flying. Each is removed when its set ends, and any left
     * over are cancelled in onDestroy.
     */
    public List<ValueAnimator> coinAnimators = new ArrayList<>();

    /**
     * Install range received while the page may be hidden. runPendingInstallTask dispatches it
     * once the page is visible.
     */
    public PageRange pendingInstallTask;
    /**
     * Copy of the visibility hint, read by the polling tick and by onSignStatusLoaded.
     */
    public boolean userVisible;
    /**
     * Entrance type 1 or 2 waiting for the next task list, where 0 means none.
     */
    public int pendingTaskType;

    /**
     * Shows the empty view only when there is no active network or no ConnectivityManager. With a
     * network it just records the connection and leaves the view as it is.
     */
    public void showNoDataOrError(){
        if (viewNoData!=null){
            ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    // NetworkChangeReceiver.isConnected is shared static state. The sign grid's
                    // click handler checks it before acting.
                    NetworkChangeReceiver.isConnected = true;
                } else {
                    viewNoData.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(viewNoData, View.VISIBLE);
                    NetworkChangeReceiver.isConnected = false;
                }
            } else {
                // Only this branch replaces the state and error texts. The offline branch shows
                // the view with whatever texts it already has.
                TextView tv_state = viewNoData.findViewById(R.id.tv_state);
                TextView tvError = viewNoData.findViewById(R.id.tv_error);
                tv_state.setText(2131689807);
                tvError.setText(2131689806);
                viewNoData.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewNoData, View.VISIBLE);
            }
        }
    }

    /**
     * Sends a taskShow exposure event for row index of taskItems. Nothing is sent while the tab is
     * hidden or when the index is at or past the end, which the scroll estimates can produce.
     */
    public final void reportTaskShow(int index) {
        if (!getUserVisibleHint()) {
            return;
        }
        if (taskItems == null || index >= taskItems.size()) {
            return;
        }
        Task task = taskItems.get(index);
        EventTracker2.track("taskShow", "entrance", "tab",
                "taskSite", String.valueOf(task.getTaskOrder()),
                "taskContent", task.getTaskName(),
                "taskID", String.valueOf(task.getTaskId()));
    }

    /**
     * Requires the host activity to be a BaseMvpActivity, because the cast is unchecked.
     */
    public void openMyCoinDetail() {
        ((BaseMvpActivity) getActivity()).startFragment(this, MyCoinDetailFragment.newInstance());
    }

    /**
     * Each tick from ApiCall.timer(5, 3, SECONDS) is handled on the main thread. The task list is
     * redrawn only when UserManager's coin count differs from the previous tick.
     */
    public void startCoinPolling() {
        timerDisposable = ApiCall.timer(5L, 3L, TimeUnit.SECONDS)
                .observeOn(MainThreadSchedulerProvider.getInstance().getScheduler())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks that come before initView builds the adapter, or while the tab is
                        // hidden, return before lastCoinCount is updated. A change made while
                        // hidden therefore still causes a redraw on the first visible tick.
                        if (taskAdapter == null || !userVisible) return;
                        int coin = UserManager.getInstance().getCoinCount();
                        if (coin != lastCoinCount) {
                            taskAdapter.notifyDataSetChanged();
                        }
                        lastCoinCount = coin;
                    }
                });
    }

    /**
     * Shows the install-reward coins in the shared task dialog with action 114 and tracking id
     * task_16. onInstallTasksSubmitted calls it with the coins obtained.
     */
    @Override
    public void onTaskRewardClick(int coin) {
        showTaskCoinDialog(114, coin, taskSceneTag, "task_16");
    }

    /**
     * Handles a stored range only while the page is visible. The field is cleared before dispatch,
     * so a second call cannot submit the same range again. A disabled range claims the install
     * reward, and an enabled one submits its start index, page size and end index.
     */
    public final void runPendingInstallTask() {
        if (pendingInstallTask != null && getUserVisibleHint()) {
            PageRange range = pendingInstallTask;
            pendingInstallTask = null;
            if (!range.enabled) {
                makeMoneyPresenter.claimInstallReward();
            } else {
                appTaskPresenter.submitInstallTasks(range.startIndex, range.pageSize, range.endIndex);
            }
        }
    }

    /**
     * The check-in ad loader is created once and reused, while its AdConfig is set again on every
     * call. Type 2 matches the branch of onCoinDialogAction that credits the doubled reward.
     */
    public void playCheckinDoubleAd(int obtainCoin) {
        if (checkinAd == null) {
            checkinAd = new AdLoader(getActivity(),
                    AdManager.getInstance().getConfig().getSlotId(),
                    8192L,
                    AdInfo.class,
                    null,
                    SceneStatistics.currentScene,
                    "Checkin");
            checkinAd.setTrackParams("coinDouble", "checkin");
            checkinAd.setListener(this);
        }
        checkinAd.setAdConfig(AdConfig.getInstance());
        checkinAd.show(2, obtainCoin, makeMoneyPresenter.getDoubleRewardAmount(),
                makeMoneyPresenter.getDoubleRewardType());
    }

    /**
     * Stores the entrance type and reloads. onTaskListLoaded ends by calling
     * handlePendingTaskEntrance, which acts on the stored type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void entrancePlay(EntranceEvent event) {
        pendingTaskType = event.getType();
        requestMakeMoneyData(true);
    }

    /**
     * Type 1 opens the first task with id 17 and type 2 the first with id 18, scanning the groups
     * in order. The match goes through taskClick as if the user had tapped it. Every exit resets
     * pendingTaskType to 0, so an entrance is tried against a single list and is dropped when no
     * task matches.
     */
    public final void handlePendingTaskEntrance() {
        if (pendingTaskType != 1 && pendingTaskType != 2) {
            pendingTaskType = 0;
            return;
        }
        if (taskResponses.isEmpty()) {
            pendingTaskType = 0;
            return;
        }
        for (int i = 0; i < taskResponses.size(); i++) {
            List<Task> tasks = taskResponses.get(i).getTaskItemList();
            if (tasks == null || tasks.isEmpty()) continue;
            for (int j = 0; j < tasks.size(); j++) {
                if (pendingTaskType == 1 && tasks.get(j).getTaskId() == 17) {
                    taskClick(new TaskEvent(tasks.get(j)));
                    pendingTaskType = 0;
                    return;
                } else if (pendingTaskType == 2 && tasks.get(j).getTaskId() == 18) {
                    taskClick(new TaskEvent(tasks.get(j)));
                    pendingTaskType = 0;
                    return;
                }
            }
        }
        pendingTaskType = 0;
    }

    @Override
    public int getLayoutId() {
        return 2131493120;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        makeMoneyPresenter = new IMakeMoneyPresenter(getActivity());
        presenters.add(makeMoneyPresenter);
        presenters.add(userInfoPresenter);
        appTaskPresenter = new AppTaskPresenter(getActivity());
        presenters.add(appTaskPresenter);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Without an account the login screen opens and neither view id is handled.
        if (!userInfoPresenter.isLoggedIn()) {
            LoginActivity.start(getActivity());
            if (getUserVisibleHint()) {
                EventTracker2.track("userLoginShow", "pageEnter", "moneyTabPage");
            }
            return;
        }
        int id = view.getId();
        // The cash button goes through openCashPage, which may show the bind-phone dialog instead
        // of the cash page. The click is tracked only while the tab is visible.
        if (id == 2131297988) {
            openCashPage(userInfoPresenter);
            if (getUserVisibleHint()) {
                EventTracker2.track("cashClick", "pageEnter", "moneyTabPage");
            }
        } else if (id == 2131298021) {
            openMyCoinDetail();
            if (getUserVisibleHint()) {
                EventTracker2.track("coinClick", "pageEnter", "moneyTabPage");
            }
        }
    }

    @Override
    public void initData() {
        if (coinAnimDrawables != null) {
            coinAnimDrawables.clear();
        }

        pendingTaskType = 0;
        PlayGuideStrategyBeanManager.getInstance().initCounts();
        if (makeMoneyPresenter == null) {
            return;
        }
        boolean reportNewVersion = AppPreferences.isMakeMoneyNew();
        if (reportNewVersion || !userInfoPresenter.isRegistered()) {
            return;
        }
        UserSignRequest userSignRequest = new UserSignRequest();
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            userSignRequest.setUserUuid(userInfo.getUserUuid());
        }
        userSignRequest.setAppname(AppUtils.getAppName());
        makeMoneyPresenter.loadSignInfo(userSignRequest, true);
    }

    @Override
    public void initView(View contentView) {
        ViewGroup.LayoutParams layoutParams = ivTopBg.getLayoutParams();
        // Height is 173 dp (160 + 13) plus the status bar height in pixels.
        layoutParams.height = ScreenUtils.dp2px(160 + 13) + ImmersionBar.getStatusBarHeight(this);
        ivTopBg.setLayoutParams(layoutParams);
        // 初始化签到
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 7);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerSign.setLayoutManager(linearLayoutManager);
        signAdapter = new SignListAdapter(getActivity(), signCount, signCoinsInfoList);
        recyclerSign.setAdapter(signAdapter);
        recyclerSign.setNestedScrollingEnabled(false);
        recyclerSign.setHasFixedSize(true);
        //初始化每日任务
        recyclerTask.bringToFront();
        recyclerTask.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        taskAdapter = new TaskListAdapter(taskResponses, getActivity());
        // Only onChanged is overridden. notifyDataSetChanged therefore switches the empty view,
        // but item-range notifications do not.
        emptyObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (taskAdapter.getItemCount() > 0) {
                    hideNoDataView();
                } else {
                    showNoDataOrError();
                }
            }
        };
        taskAdapter.registerAdapterDataObserver(emptyObserver);

        recyclerTask.setAdapter(taskAdapter);
        recyclerTask.setNestedScrollingEnabled(false);
        recyclerTask.setHasFixedSize(true);
        //添加间距
        int offset = DensityUtils.dp2px(getContext(), -16);
        recyclerTask.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView
                    parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    return;
                }
                outRect.top = offset;
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });


        swipeMakeMoney.setColorSchemeColors(AppUtils.getContext().getResources().getColor(2131099745));
        NumberAnimUtil.bind(tvMyCoinValue, tvMyCoinToMoney, tvCoinDialogValue);

        // Polling starts only once the views exist, since each tick redraws through taskAdapter.
        startCoinPolling();

        if (getUserVisibleHint()) {
            EventTracker2.track("moneyTabPage");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowMakeMoneyFiggerGuideEvent event) {
        if (lottieFiggerGuide == null) {
            return;
        }
        if (!event.isShow()) {
            lottieFiggerGuide.setVisibility(View.GONE);
            return;
        }
        if (!(event.isShow() && lottieFiggerGuide.getVisibility() == View.VISIBLE)) {
            lottieFiggerGuide.setVisibility(View.VISIBLE);
            final int x = event.getxPosition();
            final int y = event.getyPosition();
            lottieFiggerGuide.bringToFront();
            lottieFiggerGuide.setImageAssetsFolder("make_money_guide");
            lottieFiggerGuide.setAnimation("makeMoneyGuide.json");
            lottieFiggerGuide.loop(true);
            lottieFiggerGuide.playAnimation();
            // The cast needs the guide's parent to be a RelativeLayout. The margins place the view
            // 20 dp left of and 70 dp above the given point.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lottieFiggerGuide.getLayoutParams();
            // A negative x counts back from the right edge, and an x at or past the screen width
            // is moved back by one width. On a 1080 px screen where 20 dp is 60 px, x = -200 gives
            // a left margin of 1080 - 200 - 60 = 820, and x = 1300 gives 1300 - 1080 - 60 = 160.
            if (x < 0) {
                layoutParams.setMargins(ScreenUtils.getScreenWidth() + x - ScreenUtils.dp2px(20), y - ScreenUtils.dp2px(70), 0, 0);
            } else if (x < ScreenUtils.getScreenWidth()) {
                layoutParams.setMargins(x - ScreenUtils.dp2px(20), y - ScreenUtils.dp2px(70), 0, 0);
            } else if (x >= ScreenUtils.getScreenWidth()) {
                layoutParams.setMargins(x - ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(20), y - ScreenUtils.dp2px(70), 0, 0);
            }
            lottieFiggerGuide.setLayoutParams(layoutParams);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventChangeStepTarget event) {
        if (taskAdapter != null) {
            taskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener(View contentView) {
        // cash and coin-detail buttons
        contentView.findViewById(2131297988).setOnClickListener(this);
        contentView.findViewById(2131298021).setOnClickListener(this);
        // An offline tap shows the no-network message and a logged-out tap opens login. Otherwise
        // only a day flagged for doubling plays the check-in ad for that day's coins; other days
        // do nothing.
        RecyclerClickHelper.attach(recyclerSign).setOnItemClickListener(new RecyclerClickHelper.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position, long itemId) throws ParseException {
                if (!NetworkChangeReceiver.isConnected) {
                    showMessage("当前无网络连接，请检查网络设置");
                    return;
                }
                if (!userInfoPresenter.isLoggedIn()) {
                    LoginActivity.start(getActivity());
                    if (getUserVisibleHint()) {
                        EventTracker2.track("userLoginShow", "pageEnter", "moneyTabPage");
                    }
                } else {
                    final SignCoinsInfoBean signInfo = signAdapter.getItem(position);
                    if (signInfo != null && signInfo.isRewardDouble()) {
                        playCheckinDoubleAd(signInfo.getCoin());
                        if (getUserVisibleHint()) {
                            EventTracker2.track("videoDoubleButtonClick");
                            EventTracker2.track("checkinCoinDoubleCLick");
                        }
                    }
                }
            }
        });
        // Reloads with the cache allowed and redraws the balance without flying coins. The spinner
        // is stopped only in onTaskListLoaded.
        swipeMakeMoney.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestMakeMoneyData(true);
                updateCoinView(false);
            }
        });
        // Runs on the first layout only, because the listener removes itself. Before that,
        // taskListTop and listHeight stay 0.
        recyclerTask.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                taskListTop = recyclerTask.getY() + 58;
                listHeight = ScreenUtils.getScreenHeight();
                recyclerTask.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Rows are treated as 84 dp tall. Above the list top, the last visible index is
        // ceil((screenHeight - taskListTop - 100 dp + scrollY) / 84 dp) - 1. At 3x density (84 dp
        // = 252 px, 100 dp = 300 px), with a screen of 2000, a top of 1000 and scrollY of 200,
        // that is ceil(900 / 252) - 1 = 3. Rows 0 to 3 are then reported again.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY < taskListTop) {
                    float visibleY = ScreenUtils.getScreenHeight() - taskListTop - ScreenUtils.dp2px(100) + scrollY;
                    final float visibleCount = visibleY/ScreenUtils.dp2px(84);
                    int visibleLastIndex = new BigDecimal(Double.toString(visibleCount)).setScale(0,
                            BigDecimal.ROUND_CEILING).intValue() - 1;
                    if (visibleLastIndex == lastVisibleIndex) return;
                    for (int i = 0; i <= visibleLastIndex; i++) {
                        reportTaskShow(i);
                    }
                    lastVisibleIndex = visibleLastIndex;
                } else {
                    // Below the list top, startIndex is the number of rows scrolled past, rounded
                    // up. Only rows from startIndex + 1 to lastVisibleIndex + startIndex are
                    // reported. With scrollY 1300, a top of 1000 and 252 px rows, startIndex is
                    // ceil(300 / 252) = 2, and with lastVisibleIndex 3 the reported rows are 3, 4
                    // and 5.
                    float step = scrollY - taskListTop;
                    float index = step/ScreenUtils.dp2px(84);
                    int startIndex = new BigDecimal(Double.toString(index)).setScale(0,
                            BigDecimal.ROUND_CEILING).intValue();
                    if (scrollStepIndex == startIndex) return;
                    for (int i = 0; i <= lastVisibleIndex + startIndex; i++) {
                        if (startIndex < i && i <= lastVisibleIndex + startIndex)
                            reportTaskShow(i);
                    }
                    scrollStepIndex = startIndex;
                }
            }
        });

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                //NestedScrollView使用方式+SwipeRefreshLayout 解决冲突
                swipeMakeMoney.setEnabled(scrollView.getScrollY() <= 0);
            }
        });
    }

    public void hideNoDataView() {
        if (viewNoData != null) {
            viewNoData.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewNoData, View.GONE);
        }
    }


    @Override
    public boolean canHandleAction(int action) {
        if (action == 107) {
            requestMakeMoneyData(false);
            showSignRemindIfNeeded();
        }
        updateCoinView(false);
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (makeMoneyPresenter != null) {
                        updateCoinView(true);
                    }
                    if (firstShow) {
                        firstShow = false;
                        requestMakeMoneyData(true);
                    }
                    runPendingInstallTask();
                }
            }, 100);
            // Clearing the new-page flag here lets later initData calls load the sign info.
            AppPreferences.clearMakeMoneyNew();
            if (AppPreferences.getOpenMakeMoneyPageTime() == null) {
                AppPreferences.setOpenMakeMoneyPageTime(DateUtil.format("yyyy-MM-dd"));
            }
            else if (DateUtil.format("yyyy-MM-dd") != AppPreferences.getOpenMakeMoneyPageTime()) {
                AppPreferences.setOpenMakeMoneyPageTime(DateUtil.format("yyyy-MM-dd"));
            }
            Log.e("进入多赚赚的时间page", AppPreferences.getOpenMakeMoneyPageTime());
        } else {
            if (makeMoneyPresenter != null) {
                lastCoinValue = makeMoneyPresenter.getCoinCount();
            }
        }
        IMakeMoneyPresenter.setUserVisible(isVisibleToUser);
    }

    @Override
    public void onInstallTasksSubmitted(AppTaskResponse response) {
        makeMoneyPresenter.setCurrentCoin(response.getCurrentCoin());
        onTaskRewardClick(response.getObtainCoin());
        makeMoneyPresenter.markTaskCompleted(16);
    }

    @Override
    public void onPermissionToCoin(PermissionToCoinResponse response) {
    }

    @Override
    public void onTaskStepClick(int coin, int currentCount) {
        showTaskCoinDialog(115, coin, taskTag, "task_" + String.valueOf(currentCount));
    }

    /**
     * One dialog instance is reused. The first call builds it with this fragment as callback, and
     * later calls apply new settings through update on that same instance. The dismiss listener is
     * replaced on every call.
     */
    public final void showTaskCoinDialog(int action, int coin, String taskTag, String id) {
        if (taskCoinDialog == null) {
            taskCoinDialog = new CoinDialogBuilder(getActivity(), action)
                    .setCoin(coin)
                    .setCanDouble(false)
                    .setTitle(taskTag)
                    .setTrackParams("coinResultBottom", id)
                    .setCallback(this)
                    .build();
            taskCoinDialog.show();
        } else {
            new CoinDialogBuilder(getActivity(), action)
                    .setCoin(coin)
                    .setCanDouble(false)
                    .setTitle(taskTag)
                    .setTrackParams("coinResultBottom", id)
                    .update(taskCoinDialog)
                    .show();
        }
        taskCoinDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A dismissal shows the play guide for any scene type except NONE, WHEEL, QUIZ,
                // TASK_ID17 and TASK_ID18. The four listed types other than NONE are handled in
                // onResume.
                if (PlayGuideStrategyBeanManager.sceneType != PlayGuideStrategyBeanManager.SceneBType.NONE
                        && PlayGuideStrategyBeanManager.sceneType != PlayGuideStrategyBeanManager.SceneBType.WHEEL
                        && PlayGuideStrategyBeanManager.sceneType != PlayGuideStrategyBeanManager.SceneBType.QUIZ
                        && PlayGuideStrategyBeanManager.sceneType != PlayGuideStrategyBeanManager.SceneBType.TASK_ID17
                        && PlayGuideStrategyBeanManager.sceneType != PlayGuideStrategyBeanManager.SceneBType.TASK_ID18) {
                    showPlayGuide();
                }
            }
        });
    }

    /**
     * Runs only when the scene type is not NONE and this fragment is the current page of the host,
     * which must be a MainActivity. A set enabled flag on the manager absorbs one call: the flag
     * is cleared and nothing shows. Wheel and quiz scenes pass their own task id, and the other
     * scenes pass null.
     */
    public final void showPlayGuide() {
        if (PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.NONE) {
            return;
        }

        if (!(((MainActivity) getActivity()).getCurrentFragment() instanceof MakeMoneyPageFragment)) {
            return;
        }


        if (PlayGuideStrategyBeanManager.getInstance().enabled) {
            PlayGuideStrategyBeanManager.getInstance().enabled = false;
            return;
        }
        String taskId = null;

        if (PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.WHEEL) {
            taskId = "play_wheel";
        } else if (PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.QUIZ) {
            taskId = "play_quiz";
        }

        PlayGuideStrategyBeanManager.getInstance()
                .showPlayPopup(getActivity(), "playback", taskId, null);
    }

    @Override
    public void onAdAction(int type,int reward, int amount, boolean withPlayGuide) {
        if (reward == 107) {
            makeMoneyPresenter.applyCoinReward(false, amount);
            if (amount > 0) {
                appTaskPresenter.claimExtraVideoReward(withPlayGuide);
            }
        }

    }

    @Override
    public void onCoinTaskClick(int amount) {
        showCoinResultDialog(signCount, amount, false, 0, 0, 0);
    }

    @Override
    public void onTaskAdClick(int amount) {
        showTaskCoinDialog(110, amount, task1Tag, "task_1");
    }

    @Override
    public void onFailed(int error) {
        // Every error code shows the same failure message.
        showMessage("请求失败！");
    }

    /** A reward video was watched: type 1 a video task's (its coin dialog follows), type 2 the sign-in double. */
    @Override
    public void onReward(int type, int coin, boolean completed) {
        // The credit runs through onCoinDialogAction before the type 1 dialog opens.
        onCoinDialogAction(type, coin, completed);
        if (type == 1) {
            onTaskAdClick(coin);
        }
    }

    /**
     * Action 1 credits the tapped video task's coins and action 2 credits the doubled reward. Other
     * actions are ignored; zero amounts claim no video reward.
     */
    @Override
    public void onCoinDialogAction(int action, int amount, boolean withPlayGuide) {
        if (action == 1) {
            makeMoneyPresenter.applyTaskCoin(amount);
            // The tapped video row is claimed: 90005 as the extra reward, 90006 as an unverified view.
            if (amount > 0 && currentDelayTask.getTaskId() == 90005) {
                appTaskPresenter.claimExtraVideoReward(withPlayGuide);
            } else if (amount > 0) {
                appTaskPresenter.claimVideoReward(withPlayGuide && currentDelayTask.getTaskId() != 90006);
            }
        } else if (action == 2) {
            makeMoneyPresenter.applyCoinReward(true, amount);
            if (amount > 0) {
                appTaskPresenter.claimExtraVideoReward(withPlayGuide);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallTaskSuccess(PageRange pageRange) {
        pendingInstallTask = pageRange;
        runPendingInstallTask();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(ConfigChangedEvent event) {
        Log.d("EventConfigChanged", event.toString());
        requestMakeMoneyData(true);
        updateCoinView(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        requestMakeMoneyData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GenericMessageEvent event) {
        requestMakeMoneyData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        requestMakeMoneyData(true);
        updateCoinView(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoTaskCountTimerFinish(RefreshEvent event) {
        if (taskAdapter != null) {
            taskAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateChangeRequest(DateChangeEvent event) {
        requestMakeMoneyData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateLeastMoneyEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playRecommend2(RecommendEvent2 event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(MakeMoneyListRrefreshEvent event) {
        if (taskResponses == null || taskResponses.size() == 0) {
            return;
        }
        for (TaskResponse taskResponse : taskResponses) {
            List<Task> list = taskResponse.getTaskItemList();
            if (list == null || list.size() == 0) {
                continue;
            }
            for (Task task : list) {
                if (event.getTaskId() == task.getTaskId()) {
                    task.setCurrentCount(task.getTaskMaxCount());
                }

            }
        }
        taskAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelayTaskGet(TaskDelayEvent event) {
        if (currentDelayTask != null) {
            if (event.taskId == currentDelayTask.getTaskId() && currentDelayTask.getTaskCoin() > 0) {
                if (currentDelayTask.getTaskDelayIssuance() > 0) {
                    if (event.elapsed < currentDelayTask.getTaskDelayIssuance()) {
                        return;
                    }
                }

                makeMoneyPresenter.claimDelayedTask(event.taskId);
            }
        }
    }

    /**
     * A task tapped in the list: video tasks play the reward video (paid in onReward); the others
     * are claimed, at once or, with a delay, when TaskDelayEvent reports it passed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskClick(TaskEvent event) {
        Task task = event.getTask();
        currentDelayTask = task;
        // Ids 90004 to 90006 inclusive are video tasks. Their reward loader is created once, and
        // type 1 makes onReward credit them and then show the task_1 dialog.
        if (task.getTaskId() >= 90004 && task.getTaskId() <= 90006) {
            if (rewardAd == null) {
                rewardAd = new AdLoader(getActivity(), AdManager.getInstance().getConfig().getRewardAdId(),
                        2097152L, AdInfo.class, null, SceneStatistics.currentScene, "task");
                rewardAd.setListener(this);
            }
            rewardAd.show(1, task.getTaskCoin(), 0, 0);
            return;
        }
        // A delay of zero or less claims at once through the presenter.
        if (task.getTaskDelayIssuance() <= 0) {
            makeMoneyPresenter.claimDelayedTask(task.getTaskId());
        } else {
            final TaskDelayEvent due = new TaskDelayEvent(task.getTaskId(), task.getTaskDelayIssuance());
            // The delay is given in seconds. A value of 5 becomes a 5000 ms UI task that posts a
            // TaskDelayEvent with the task's id and delay, which onDelayTaskGet receives.
            ThreadPool.runUITask(() -> EventBus2.getDefault().post(due), task.getTaskDelayIssuance() * 1000L);
        }
    }

    /**
     * Unauthenticated users are asked to bind a phone instead of the cash page.
     */
    public void openCashPage(IUserInfoPresenter userInfoPresenter) {
        if (userInfoPresenter.isAuthenticated()) {
            ((BaseMvpActivity) getActivity()).startFragment(this, GetMoneyFragment.newInstance());
        } else {
            new BindPhoneDialogFragment().show(getFragmentManager(), "BindPhoneDialogFragment");
        }
    }

    /**
     * Sign result dialog with action 107, reused in the same way as the task dialog. showCoinVideo
     * controls whether doubling is offered, and the multiple and activity values come from the
     * response's CoinLayoutParams.
     */
    public final void showCoinResultDialog(int signCount, int amount, boolean showCoinVideo, int scaleMultiple, int todayActivityMultipleCoin, int todayActivityMultipleCoinPage) {
        //只在把dialog创建一次
        if (coinDialog == null) {
            coinDialog = new CoinDialogBuilder(getActivity(), 107)
                    .setCoin(amount)
                    .setCanDouble(showCoinVideo)
                    .setMultiple(scaleMultiple)
                    .setSignCount(signCount)
                    .setActiveCoin(todayActivityMultipleCoin)
                    .setActiveCoinPage(todayActivityMultipleCoinPage)
                    .setTrackParams("coinResultBottom", "checkin")
                    .setCallback(this)
                    .build();
            coinDialog.show();
        } else {
            new CoinDialogBuilder(getActivity(), 107)
                    .setCoin(amount)
                    .setCanDouble(showCoinVideo)
                    .setMultiple(scaleMultiple)
                    .setSignCount(signCount)
                    .setActiveCoin(todayActivityMultipleCoin)
                    .setActiveCoinPage(todayActivityMultipleCoinPage)
                    .setTrackParams("coinResultBottom", "checkin")
                    .update(coinDialog)
                    .show();
        }

    }

    @Override
    public void onSignStatusLoaded(final UserSignResponse response) throws ParseException {
        this.signCount = response.getSignCount();
        final List<SignCoinsInfoBean> list = response.getSignCoinsInfo();
        this.signResponse = response;
        signCoinsInfoList.clear();

        if (list != null) {
            signCoinsInfoList.addAll(list);
            signAdapter.setCheckedDays(signCount);
            signAdapter.notifyDataSetChanged();
        }
        updateSignViews(signResponse);

        Date endDate = DateUtil.parse(signResponse.getSignStartDate(), "yyyy-MM-dd");
        Date startDate = DateUtil.today("yyyy-MM-dd");
        int resultDate = DateUtil.daysBetween(endDate, startDate);
        if ((resultDate + 1) > signResponse.getSignCount()) {
            // While the page is still flagged new, the refresh runs only if the tab is visible.
            if (AppPreferences.isMakeMoneyNew()) {
                if (userVisible) {
                    makeMoneyPresenter.refreshSignStatus();
                }
            } else {
                makeMoneyPresenter.refreshSignStatus();
            }
        }
    }

    @Override
    public void onSignInfoLoaded(final UserSignResponse response) {

        this.signCount = response.getSignCount();
        final List<SignCoinsInfoBean> list = response.getSignCoinsInfo();
        this.signResponse = response;
        signCoinsInfoList.clear();
        CoinLayoutParams coinLayoutParams = response.getCoinLayoutParam();
        showCoinResultDialog(signCount, response.getObtainCoin(), coinLayoutParams.isDisplayIncentiveVideo(),
                coinLayoutParams.getMultiple(), coinLayoutParams.getActiveCoin(), coinLayoutParams.getActiveCoinPage());

        if (list != null) {
            signCoinsInfoList.addAll(list);
            signAdapter.setCheckedDays(signCount);
            signAdapter.notifyDataSetChanged();
        }
        updateSignViews(response);
    }

    @Override
    public void onTaskListLoaded(List<TaskResponse> responses) {
        // The spinner stops before the null check, so it also stops when the load yields nothing.
        if (swipeMakeMoney != null) {
            swipeMakeMoney.setRefreshing(false);
        }
        taskResponses.clear();
        taskItems.clear();
        if (responses == null) {
            showNoDataOrError();
            return;
        }
        taskResponses.addAll(responses);
        taskAdapter.notifyDataSetChanged();
        for (TaskResponse task : responses) {
            List<Task> taskList = task.getTaskItemList();
            if (taskList != null) {
                taskItems.addAll(taskList);
            }
            // empty entry after each group
            Task defaultTask = new Task();
            taskItems.add(defaultTask);
        }
        // This estimate uses 89 dp and 81 dp, where the scroll listener uses 100 dp and 84 dp. At
        // 3x density, with listHeight 2000 and taskListTop 1000, visibleY is 733 and ceil(733 /
        // 243) - 1 = 3, so rows 0 to 3 are reported. If this runs before the first layout, both
        // inputs are 0, the index comes out as -2 and nothing is reported.
        float visibleY = listHeight - taskListTop - ScreenUtils.dp2px(89);
        final float visibleCount = visibleY/ScreenUtils.dp2px(81);
        lastVisibleIndex = new BigDecimal(Double.toString(visibleCount)).setScale(0,
                BigDecimal.ROUND_CEILING).intValue() - 1;
        for (int i = 0; i <= lastVisibleIndex; i++) {
            reportTaskShow(i);
        }
        // Runs last so that it scans the list that was just loaded.
        handlePendingTaskEntrance();
    }

    @Override
    public void updateCoinView(boolean first) {
        if (tvMyCoinToMoney != null || tvMyCoinValue != null) {
            if (first && lastCoinValue != -1) {
                int dialogAmount = makeMoneyPresenter.getCoinCount() - lastCoinValue;
                if (dialogAmount > 0) {
                    showFlyCoin(dialogAmount, 2);
                }
                AnimationDrawableHelper.animateNumber(tvMyCoinValue, makeMoneyPresenter.getCoinCount(), 1500L);
            } else {
                AnimationDrawableHelper.animateNumber(tvMyCoinValue, makeMoneyPresenter.getCoinCount());
            }
            // The money line shows the count converted by UnitFormat, followed by a bold currency
            // unit.
            double mainCoin = UnitFormat.toUnitValue(makeMoneyPresenter.getCoinCount());

            tvMyCoinToMoney.setText(Html.fromHtml("≈ " + mainCoin + "<b>元</b>"));
        }
    }

    /**
     * Ignored while a banner is pending. The gain is shown in the banner, and after 1500 ms
     * CoinFlyFinisher hides it and launches i coins.
     */
    public final void showFlyCoin(int dialogAmount, int i) {
        if (coinFlying) {
            return;
        }
        coinFlying = true;
        rlFlyCoin.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlFlyCoin, View.VISIBLE);
        tvCoinDialogValue.setText("+" + dialogAmount + "金币");
        ThreadPool.runUITask(new CoinFlyFinisher(this, i), 1500);
    }

    /**
     * Adds a temporary coin view with no layout rules, so it sits at rlContainer's origin and its
     * translation equals container coordinates. The window positions of ivCoinLab and ivMyCoin are
     * converted to the container by subtracting its own position. The end x is shifted left by 0.8
     * of the icon's width.
     */
    public final void animateCoinFly(final boolean finalComplete, final int index) {
        final ImageView ivCoin = new ImageView(getActivity());
        final AnimationDrawable coinFrames = (AnimationDrawable) getResources()
                .getDrawable(2131231047);
        coinAnimDrawables.add(coinFrames);

        ivCoin.setImageDrawable(coinFrames);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlContainer.addView(ivCoin, params1);
        coinFrames.start();
        int[] releLocation = new int[2];

        int[] location = new int[2];
        rlContainer.getLocationInWindow(releLocation);

        ivCoinLab.getLocationInWindow(location);
        float startX = location[0] - releLocation[0];
        float startY = location[1] - releLocation[1];
        int[] endLocation = new int[2];
        ivMyCoin.getLocationInWindow(endLocation);

        float endX = endLocation[0] - releLocation[0] - ivMyCoin.getWidth() * 0.8f;
        float endY = endLocation[1] - releLocation[1];
        //curve route
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point uses the horizontal midpoint at the start height, so the coin moves
        // mostly sideways first and then turns toward the icon. From (100, 800) to (600, 200) the
        // control point is (350, 800).
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        coinPathMeasure = new PathMeasure(path, false);

        ValueAnimator animator0 = ValueAnimator.ofFloat(0, coinPathMeasure.getLength());
        animator0.setInterpolator(new AccelerateDecelerateInterpolator());
        animator0.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                coinPathMeasure.getPosTan(progress, coinPosBuffer, null);

                ivCoin.setTranslationX(coinPosBuffer[0]);
                ivCoin.setTranslationY(coinPosBuffer[1]);
            }
        });
        coinAnimators.add(animator0);
        AnimatorSet set = new AnimatorSet();
        // Each index picks its own scale and rotation variant. The two steps that updateCoinView
        // requests are indices 1 and 2, so they use cases 1 and 2.
        switch (index % 3) {
            case 0:
                set.playTogether(ObjectAnimator.ofFloat(ivCoin, "scaleX", 1.0f, 0.85f, 0.6f),
                        ObjectAnimator.ofFloat(ivCoin, "scaleY", 1.0f, 0.85f, 0.6f),
                        ObjectAnimator.ofFloat(ivCoin, "rotation", 0.0f, 45.0f, 90.0f, 180.0f),
                        animator0);
                break;
            case 1:
                set.playTogether(ObjectAnimator.ofFloat(ivCoin, "scaleX", 0.85f, 0.7f, 0.5f),
                        ObjectAnimator.ofFloat(ivCoin, "scaleY", 0.85f, 0.7f, 0.5f),
                        ObjectAnimator.ofFloat(ivCoin, "rotation", 60.0f, 90.0f, 120.0f, 180.0f),
                        animator0);
                break;
            case 2:
                set.playTogether(ObjectAnimator.ofFloat(ivCoin, "scaleX", 0.8f, 0.7f, 0.6f),
                        ObjectAnimator.ofFloat(ivCoin, "scaleY", 0.8f, 0.7f, 0.6f),
                        ObjectAnimator.ofFloat(ivCoin, "rotation", 25.0f, 50.0f, 75.0f, 150.0f),
                        animator0);
                break;
        }

        // The 880 ms applies to every child, including the path animator, so scale, rotation and
        // position all finish together.
        set.setDuration(880);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the flight ends, its animator and frames leave the tracking lists, the view
                // is removed, and only then does the balance icon bounce.
                coinAnimators.remove(animator0);
                AnimationDrawableHelper.recycle(coinFrames);
                coinAnimDrawables.remove(coinFrames);

                rlContainer.removeView(ivCoin);
                Logger.log("removeView：", "飞金币了。。");

                playCoinBounce(finalComplete);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The final coin scales ivMyCoin up to 1.35 in 80 ms and back in 320 ms. It also plays a
     * sparkle placed 13 dp up and left of the icon's window position, which is removed after the
     * summed frame durations, for example 300 ms for 5 frames of 60 ms. Any earlier coin gives a
     * single 160 ms pulse.
     */
    public final void playCoinBounce(boolean finalComplete) {
        if (finalComplete) {
            ObjectAnimator oa0 = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.0f, 1.35f);
            oa0.setDuration(80);

            ObjectAnimator oa1 = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.0f, 1.35f);
            oa1.setDuration(80);

            ObjectAnimator oa2 = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.35f, 1.0f);
            oa2.setDuration(320);

            ObjectAnimator oa3 = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.35f, 1.0f);
            oa3.setDuration(320);

            AnimatorSet expandSet = new AnimatorSet();
            expandSet.setInterpolator(new LinearInterpolator());
            expandSet.play(oa0).with(oa1);

            AnimatorSet finalSet = new AnimatorSet();
            finalSet.setInterpolator(new LinearInterpolator());
            finalSet.play(oa2).with(oa3).after(expandSet);
            finalSet.start();

            int[] coinLoc = new int[2];
            ivMyCoin.getLocationInWindow(coinLoc);

            final ImageView ivCoinFx = new ImageView(getActivity());
            final AnimationDrawable coinFxFrames = (AnimationDrawable) getResources()
                    .getDrawable(2131231046);
            coinAnimDrawables.add(coinFxFrames);

            ivCoinFx.setImageDrawable(coinFxFrames);
            RelativeLayout.LayoutParams coinFxParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            coinFxParams.leftMargin = coinLoc[0] - ScreenUtils.dp2px(13);
            coinFxParams.topMargin = coinLoc[1] - ScreenUtils.dp2px(13);
            rlContainer.addView(ivCoinFx, coinFxParams);
            // Keeps the icon drawn above the sparkle that was just added to the same container.
            ivMyCoin.bringToFront();

            coinFxFrames.start();

            int duration = 0;
            for (int i = 0; i < coinFxFrames.getNumberOfFrames(); i++) {
                duration += coinFxFrames.getDuration(i);
            }
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    AnimationDrawableHelper.recycle(coinFxFrames);
                    coinAnimDrawables.remove(coinFxFrames);
                    rlContainer.removeView(ivCoinFx);
                }
            }, duration);
        } else {
            ObjectAnimator oa0 = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.0f, 1.35f, 1.0f);
            oa0.setDuration(160);
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.0f, 1.35f, 1.0f);
            oa1.setDuration(160);
            AnimatorSet coinSet = new AnimatorSet();
            coinSet.setInterpolator(new LinearInterpolator());
            coinSet.playTogether(oa0, oa1);
            coinSet.start();
        }
    }

    @Override
    public void onStepTargetClick(int stepTarget) {
        showTaskCoinDialog(112, stepTarget, "", "stepTarget");
    }

    /**
     * The reminder is shown only when none is visible, the first-sign flag is set and no remind
     * time has been stored. It cannot be cancelled.
     */
    public final void showSignRemindIfNeeded() {
        if (signRemindFragment != null && signRemindFragment.isVisible()) {
            return;
        }
        if (!AppPreferences.isFirstSign()) {
            return;
        }
        if (!TextUtils.isEmpty(AppPreferences.getSignRemindTime())) {
            return;
        }
        signRemindFragment = SignRemideFragment.newInstance();
        signRemindFragment.setCancelable(false);
        FragmentManager fragmentManager = getFragmentManager();
        signRemindFragment.show(fragmentManager, "SignRemideFragment");
        VdsAgent.showDialogFragment(signRemindFragment, fragmentManager, "SignRemideFragment");
    }

    @Override
    public void setSignVisible(boolean visible) {
        if (rlSign != null) {
            if (visible) {
                rlSign.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlSign,View.VISIBLE);
            }else {
                rlSign.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlSign,View.GONE);
            }
        }
    }

    /**
     * Guests always see zero days and a login prompt, whatever the response. Nothing changes when
     * the response or its coin list is null.
     */
    public void updateSignViews(UserSignResponse response) {
        if (tvSignCount == null) return;
        if (UserManager.getInstance().isGuest()) {
            tvSignCount.setText(Html.fromHtml("已签到<b><font color=#FF3703>0</b><font/>天"));
            tvSignTips.setText("请登录，签到领金币！");
            return;
        }
        if (response == null) return;
        int signCount = response.getSignCount();
        List<SignCoinsInfoBean> signCoinsInfo = response.getSignCoinsInfo();
        if (signCoinsInfo == null) return;
        String signStartDate = response.getSignStartDate();
        Date startDate = null;
        Date endDate = null;
        try {
            endDate = DateUtil.parse(signStartDate, "yyyy-MM-dd");
            startDate = DateUtil.today("yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int resultDate = DateUtil.daysBetween(endDate, startDate);
        // Today can be doubled when days since the start plus one equal signCount and entry
        // signCount - 1 is flagged for doubling. For a start two days ago and signCount 3, the
        // check is 2 + 1 == 3 together with entry 2.
        if (resultDate + 1 == signCount && signCoinsInfo.get(signCount - 1).isRewardDouble()) {
            tvSignCount.setText(Html.fromHtml("已连续签到<b><font color=#FF3703>" + signCount + "</b><font/>天,今日可翻倍"));
        } else {
            tvSignCount.setText(Html.fromHtml("已连续签到<b><font color=#FF3703>" + signCount + "</b><font/>天"));
        }
        // For signCount 0 to 5, the tip shows twice the coins of entry signCount, so entry 2 worth
        // 15 coins shows 30. Counts 6 and 7 have fixed texts, and any other count leaves the tip
        // unchanged.
        if (signCount >= 0 && signCount <= 5) {
            tvSignTips.setText(Html.fromHtml("明日签到获得<b><font color=#FF3703>" + signCoinsInfo.get(signCount).getCoin() * 2 + "</b><font/>金币"));
        } else if (signCount == 6) {
            tvSignTips.setText("明日签到开神秘宝箱");
        } else if (signCount == 7) {
            tvSignTips.setText("明日开启新一轮签到");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (coinDialog != null) {
            coinDialog.release();
        }
        if (taskCoinDialog != null) {
            taskCoinDialog.release();
        }
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        if (checkinAd != null) {
            checkinAd.destroy();
        }
        if (taskAdapter != null && emptyObserver != null) {
            taskAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        if (coinAnimDrawables != null && coinAnimDrawables.size() != 0) {
            for (AnimationDrawable drawable : coinAnimDrawables) {
                AnimationDrawableHelper.recycle(drawable);
            }
        }
        if (coinAnimators != null && coinAnimators.size() != 0) {
            for (ValueAnimator animator : coinAnimators) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (coinDialog != null) {
            coinDialog.discardAd();
        }
        if (taskCoinDialog != null) {
            taskCoinDialog.discardAd();
        }

        if (PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.WHEEL
                || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.QUIZ
                || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.CARD
                || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.TASK_ID17
                || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.TASK_ID18) {
            showPlayGuide();
        }


        if (!skipNextResume) {
            updateCoinView(true);
        }
        skipNextResume = false;

        if (!DateUtil.format("yyyy-MM-dd").equals(AppPreferences.getSignTime())) {
            requestMakeMoneyData(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lastCoinValue = makeMoneyPresenter.getCoinCount();
    }

    /**
     * Does nothing until the presenters exist. The request carries the user's uuid when known and
     * the app name, and sign info and coin info load with the same cache flag. Only
     * canHandleAction passes false.
     */
    public final void requestMakeMoneyData(boolean useCache) {
        if (makeMoneyPresenter == null) {
            return;
        }
        UserSignRequest userSignRequest = new UserSignRequest();
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            userSignRequest.setUserUuid(userInfo.getUserUuid());
        }
        userSignRequest.setAppname(AppUtils.getAppName());
        makeMoneyPresenter.loadSignInfo(userSignRequest, useCache);
        makeMoneyPresenter.loadCoinInfo(useCache);
    }

}
