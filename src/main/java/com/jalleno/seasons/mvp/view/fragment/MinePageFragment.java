/*
 * Runs the mine tab: the coin balance and money labels, a three-column withdrawal grid with a
 * new-user banner, a limited-time video coin entry with a countdown, login text and a bottom ad.
 * initPresenters, initView and initData set things up. setUserVisibleHint then acts on each show
 * (coins, login text and packet detail after 100 ms, then an ad refresh) and on each hide (balance
 * baseline stored, ad refresh cancelled). A balance gain since the last hide goes to flyCoin, then
 * CoinFlyTask and CoinFlyStep, which call animateCoinIcon once per coin. Overridden callbacks and
 * EventBus handlers refill the grid, the timer and the labels.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.AnimationDrawableHelper;
import com.jalleno.seasons.AdConfig;
import com.jalleno.seasons.AdInfo;
import com.jalleno.seasons.AdLoader;
import com.jalleno.seasons.AdManager;
import com.jalleno.seasons.AdPresenter3;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.CoinDialogBuilder;
import com.jalleno.seasons.ConfigChangedEvent;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.InAppAdDialog;
import com.jalleno.seasons.AdCallback;
import com.jalleno.seasons.LayoutProvider;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.NumberAnimUtil;
import com.jalleno.seasons.PageAdHost;
import com.jalleno.seasons.R;
import com.jalleno.seasons.RewardAdapter;
import com.jalleno.seasons.ScreenNavigator;
import com.jalleno.seasons.ScreenUtils;
import com.jalleno.seasons.SettingCache;
import org.greenrobot.eventbus.Subscribe;
import com.jalleno.seasons.TabSwitchEvent;
import com.jalleno.seasons.ToastUtils;
import com.jalleno.seasons.UnitFormat;
import com.jalleno.seasons.UserLevelChangeEvent;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.event.LogoutEvent;
import com.jalleno.seasons.bean.event.UpdateLeastMoneyEvent;
import com.jalleno.seasons.bean.event.UpdateUserInfoEvent;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.request.MinePacketDetailRequest;
import com.jalleno.seasons.bean.response.GetListBean;
import com.jalleno.seasons.bean.response.GetMoneyListBean;
import com.jalleno.seasons.bean.response.UserInfo;
import com.jalleno.seasons.mvp.presenter.IMinePresenter;
import com.jalleno.seasons.mvp.presenter.IUserInfoPresenter;
import com.jalleno.seasons.mvp.view.activity.LoginActivity;
import com.jalleno.seasons.widget.ViewBottomNavigation;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zentetec.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MinePageFragment
        extends BaseMvpFragment
        implements PageAdHost, LayoutProvider, AdCallback, View.OnClickListener, InAppAdDialog.DialogCallback {

    // ── 广告刷新 ─────────────────────────────────────────────────────────────
    public boolean firstLoad = true;

    // ── 金币动画 ─────────────────────────────────────────────────────────────
    public boolean goldAnimPending = true;
    /**
     * Read by each coin's update listener: the animated distance along pathMeasure becomes an x,y
     * pair written into pathPosition, which is then applied as the coin view's translation.
     */
    public PathMeasure pathMeasure;
    public float[] pathPosition = new float[2];
    /**
     * Path animators of coins still in flight. Each is removed when its coin's animation set ends,
     * and onDestroyView strips and cancels whatever remains.
     */
    public List<ValueAnimator> coinAnimators = new ArrayList<>();
    /**
     * Frame animations of coins in flight, dropped again once the coin lands.
     */
    public List<AnimationDrawable> coinDrawables = new ArrayList<>();

    // ── 广告刷新 Runnable ────────────────────────────────────────────────────
    public Runnable adRefreshTask = () -> {
        // Loads the bottom ad using the screen width less 32, passing that value and 8 less; a 360
        // screen gives 328 and 320. One post loads once, so scheduleAdRefresh posts it again on
        // every visible show.
        if (this.bottomAd != null) {
            int dp = ScreenUtils.getScreenWidthDp() - 32;
            this.bottomAd.loadAd(getActivity(), dp, dp - 8);
        }
    };

    // ── 视图绑定 ─────────────────────────────────────────────────────────────
    @BindView(R.id.rlContainer) public RelativeLayout rlContainer;
    /**
     * Window position of this view is the end point of every flying coin.
     */
    @BindView(R.id.ivMyGold) public ImageView ivMyGold;
    /**
     * Window position of this view is the start point of every flying coin.
     */
    @BindView(2131296872) public ImageView ivCoinLab;
    @BindView(R.id.mConstraintNewMoney) public ConstraintLayout mConstraintNewMoney;
    @BindView(R.id.ivBtnMoney) public ImageView mIvBtnMoney;
    /**
     * Overlay holding the "+N金币" text: flyCoin shows it and CoinFlyTask hides it.
     */
    @BindView(R.id.rlFlyCoin) public RelativeLayout rlFlyCoin;
    @BindView(R.id.tvCoinDialogValue) public TextView tvCoinDialogValue;
    @BindView(R.id.tvCoinTitle) public TextView tvCoinTitle;
    @BindView(R.id.mAdParent) public FrameLayout mAdParent;
    @BindView(R.id.mAdContainer) public FrameLayout mAdContainer;
    @BindView(R.id.mCheckInNotice) public RelativeLayout mCheckInNotice;
    @BindView(R.id.mRlGetMoney) public RelativeLayout mRlGetMoney;
    @BindView(R.id.mRlLimitPacket) public RelativeLayout mRlLimitPacket;
    @BindView(R.id.mRlMoneyStrategy) public RelativeLayout mRlMoneyStrategy;
    @BindView(R.id.mRlMyCoin) public RelativeLayout mRlMyCoin;
    @BindView(R.id.mRlSetting) public RelativeLayout mRlSetting;
    @BindView(R.id.mRlTargetStep) public RelativeLayout mRlTargetStep;
    @BindView(R.id.mRlUserInfo) public RelativeLayout mRlUserInfo;
    /**
     * Three-column grid of withdrawal amounts, backed by withdrawItems.
     */
    @BindView(2131298111) public RecyclerView mRvGetMoneyValue;
    @BindView(R.id.mTvGetMoneyExplanation) public TextView mTvGetMoneyExplanation;
    @BindView(2131298585) public TextView mTvLimitPacketDesc;
    @BindView(2131298589) public TextView mTvLoginDesc;
    @BindView(2131298828) public TextView mTvToLogin;
    @BindView(2131298878) public TextView tvValueMoney;
    @BindView(2131298879) public TextView tvValueMyGold;

    // ── Presenter ─────────────────────────────────────────────────────────────
    public IUserInfoPresenter userInfoPresenter;
    public IMinePresenter minePresenter;
    /**
     * Built in initPresenters with the same 120 / 32768L pair that scheduleAdRefresh looks up for
     * its refresh interval.
     */
    public AdPresenter3 bottomAd;

    // ── 金币飞入 ─────────────────────────────────────────────────────────────
    public int goldBaseline;
    /**
     * Set by flyCoin and cleared by CoinFlyTask when the coins launch, so a second flyCoin during
     * the 600 ms overlay is dropped.
     */
    public boolean coinFlyInProgress = false;

    @Override
    public void refreshCoinCount(boolean flyAnim) {
        // With flyAnim, the gain is the balance now minus goldBaseline, which setUserVisibleHint
        // stores when the tab is hidden. A baseline of 500 and a balance of 620 give a gain of
        // 120, so flyCoin shows "+120金币" with 2 coins and the labels are set as each coin lands.
        // With no gain, or without flyAnim, both labels are set at once.
        if (flyAnim) {
            int gain = minePresenter.getCoinCount() - goldBaseline;
            if (gain > 0) {
                flyCoin(gain, 2);
            } else {
                tvValueMyGold.setText(String.valueOf(minePresenter.getCoinCount()));
                double money = UnitFormat.toUnitValue(minePresenter.getCoinCount());
                tvValueMoney.setText(String.format("¥ %s", money));
            }
        } else {
            tvValueMyGold.setText(String.valueOf(minePresenter.getCoinCount()));
            double money = UnitFormat.toUnitValue(minePresenter.getCoinCount());
            tvValueMoney.setText(String.format("¥ %s", money));
        }
    }

    // ── 提现列表 ─────────────────────────────────────────────────────────────
    public RewardAdapter getMoneyAdapter;
    /**
     * Backing list handed to the adapter in initView. onWithdrawListLoaded and the
     * UpdateLeastMoneyEvent handler change it in place and then notify the adapter.
     */
    public List<GetListBean> withdrawItems = new ArrayList<>();

    // ── 新手礼包 ─────────────────────────────────────────────────────────────
    public boolean hasNewUserMoney;

    // ── 限时金币任务 ──────────────────────────────────────────────────────────
    public boolean coinVideoReady;
    /**
     * Set once startLimitPacketTimer has run. While it is false, every visible show requests the
     * packet detail again.
     */
    public boolean countdownStarted;
    public CountDownTimer limitPacketTimer;
    /**
     * Stored by setPendingCoinAmount and setCoinVideoPosition, together with coinVideoPosition,
     * and read when the limited-time entry is clicked.
     */
    public int pendingCoinAmount;
    public int coinVideoPosition;
    /**
     * Rewarded video for the limited-time coins, built in initData. showCoinResultDialog preloads
     * it and shows it 2 s later.
     */
    public AdLoader limitCoinAd;
    public InAppAdDialog coinResultDialog;

    // ── 初始化 ────────────────────────────────────────────────────────────────

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Both presenters are built from the host activity and appended to the list passed in,
        // before the bottom ad presenter.
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        minePresenter = new IMinePresenter(getActivity());
        presenters.add(userInfoPresenter);
        presenters.add(minePresenter);
        bottomAd = new AdPresenter3(getActivity(), 120, 32768L,
                "mepagebottomad", null, null, "pageBottom", "mineTab");
        presenters.add(bottomAd);
    }

    // ── 页面生命周期 ─────────────────────────────────────────────────────────

    @Override
    public int getLayoutId() { return 2131493123; }

    @Override
    public int getAdLayoutId() { return 2131492944; }

    @Override
    public void initView(View view) {
        // Every clickable row is routed to onClick, which dispatches on the view id.
        mRlLimitPacket.setOnClickListener(this);
        rlFlyCoin.setOnClickListener(this);
        mRlMyCoin.setOnClickListener(this);
        mRlGetMoney.setOnClickListener(this);
        mRlMoneyStrategy.setOnClickListener(this);
        mCheckInNotice.setOnClickListener(this);
        mRlTargetStep.setOnClickListener(this);
        mRlSetting.setOnClickListener(this);
        mRlUserInfo.setOnClickListener(this);
        mConstraintNewMoney.setOnClickListener(this);
        mTvGetMoneyExplanation.setOnClickListener(this);

        refreshLoginText();
        NumberAnimUtil.init(tvValueMyGold, tvValueMoney);
        EventTracker2.track("myTabPage");

        getMoneyAdapter = new RewardAdapter(R.layout.item_get_money_layout, withdrawItems);
        mRvGetMoneyValue.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvGetMoneyValue.setAdapter(getMoneyAdapter);
        // Only items with status 1 react. When the balance is below the item's price, an error
        // dialog offers a switch to the home tab; otherwise openWithdrawPage opens the withdraw
        // page or phone binding.
        getMoneyAdapter.setOnItemClickListener((adapter, view1, position) -> {
            GetListBean item = (GetListBean) adapter.getItem(position);
            if (1 == item.getStatus()) {
                if (minePresenter.getCoinCount() < item.getPrice()) {
                    Dialog dialog = new GetMoneyErrorDialog(getActivity(), () -> switchToHomeTab());
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                } else {
                    openWithdrawPage(userInfoPresenter);
                }
                // The item is marked selected in both branches, after the dialog or page has been
                // opened.
                getMoneyAdapter.selectItem(item.getId());
                getMoneyAdapter.notifyDataSetChanged();
            }
        });
        String pageEnter = "myTabPage";
        // Stored in firstEntry and used to report the page-show event as Firstin or UnFirstin.
        firstEntry = isFirstShow();
        EventTracker2.track("newPageShow", new String[]{
                "ifFirst", firstEntry ? "Firstin" : "UnFirstin",
                "pageEnter", pageEnter
        });
    }

    @Override
    public void initListener(View view) {}

    @Override
    public void initData() {
        requestNewRewards();
        limitCoinAd = new AdLoader(getActivity(),
                AdManager.getInstance().getSettings().getLimitCoinAdId(),
                16777216L,
                AdInfo.class, null, "limitCoinVideoad", null);
        limitCoinAd.setTrackParams("coinGet", "limitTimeCoin");
        limitCoinAd.setAdConfig(AdConfig.getDefaultConfig());
        // When the video grants a reward, the presenter is asked for the limited-time packet
        // reward of the current user. A failed load only shows a toast.
        limitCoinAd.setListener(new AdLoader.AdLoadListener() {
            @Override
            public void onReward(int adType, int layoutType, boolean success) {
                MinePacketDetailRequest req = new MinePacketDetailRequest();
                req.setAppname(AppUtils.getAppName());
                req.setUserUuid(UserManager.getInstance().getUser().getUserUuid());
                minePresenter.getMinePacketReward(req);
            }

            @Override
            public void onFailed(int code) {
                ToastUtils.show(R.string.string_video_not_get);
            }
        });
    }

    @Override
    public void onDataReady() {}

    @Override
    public void onDestroyView() {
        cancelAdRefresh();
        // Stopping the timer keeps onTick and onFinish from writing to mTvLimitPacketDesc after
        // the view is gone.
        if (limitPacketTimer != null) {
            limitPacketTimer.cancel();
        }
        if (coinResultDialog != null) coinResultDialog.release();
        // Each animator's listeners are removed before it is cancelled, so cancelling fires no
        // callbacks and no further position updates reach the coin views.
        if (coinAnimators != null && coinAnimators.size() != 0) {
            for (ValueAnimator animator : coinAnimators) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // The hint can arrive before the view exists; the bound fields are still null then, so
        // nothing else runs.
        if (getView() == null) return;
        Logger.debug("minePageFragment", "setUserVisibleHint" + isVisible);
        if (isVisible) {
            // The reward list is requested again only while it is still empty.
            if (withdrawItems.isEmpty()) {
                requestNewRewards();
            }
            showNotificationDialog();
            // After 100 ms the coins are refreshed and the login text redrawn. The packet detail
            // is requested until a countdown has started.
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (minePresenter != null && tvValueMyGold != null) {
                        if (goldAnimPending) {
                            refreshCoinCount(false);
                        } else {
                            refreshCoinCount(true);
                        }
                        // Cleared after the first refresh: the first show sets the labels
                        // directly, and only later shows compare against goldBaseline and may fly
                        // coins.
                        goldAnimPending = false;
                    }
                    refreshLoginText();
                    if (!countdownStarted) {
                        MinePacketDetailRequest req = new MinePacketDetailRequest();
                        req.setAppname(AppUtils.getAppName());
                        req.setUserUuid(UserManager.getInstance().getUser().getUserUuid());
                        minePresenter.getMinePacketDetail(req);
                    }
                }
            }, 100);
            // Each show reports to the bottom ad and posts a refresh; the hide branch removes any
            // refresh still pending.
            bottomAd.reportClick();
            scheduleAdRefresh();
        } else {
            if (minePresenter != null) {
                // Baseline for the next show: coins earned while the tab is hidden become the gain
                // in refreshCoinCount.
                goldBaseline = minePresenter.getCoinCount();
            }
            cancelAdRefresh();
        }
    }

    // ── Fragment 生命周期 ─────────────────────────────────────────────────────

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("minePageFragment", "onResume");
        // Any reward dialog built earlier has its ad discarded each time the fragment resumes.
        if (coinResultDialog != null) {
            coinResultDialog.discardAd();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The cases name the ids the binding finds the views by.
        switch (v.getId()) {
            case R.id.rl_get_money:
                if (!userInfoPresenter.isLoggedIn()) {
                    LoginActivity.start(getActivity());
                    EventTracker2.track("userLoginShow", new String[]{
                            "pageEnter", "myTabPage"
                    });
                    break;
                }
                // Withdrawing needs a login first and then at least 1000 coins earned today; below
                // that only a message is shown.
                if (CoinDataManager.getInstance(getActivity()).getTodayCoin() < 1000) {
                    showMessage("今天赚够1000金币才可提现");
                    break;
                }
                openWithdrawPage(userInfoPresenter);
                EventTracker2.track("cashClick", new String[]{
                        "pageEnter", "myTabPage"
                });
                break;
            case R.id.rl_limit_packet:
                // The result dialog, and the video after it, appears only once the countdown has
                // finished. The click is tracked either way.
                if (coinVideoReady) {
                    showCoinResultDialog(getPendingCoinAmount(), getCoinVideoPosition());
                }
                EventTracker2.track("videoCoinEntranceClick");
                break;
            case R.id.rl_my_coin:
                if (!userInfoPresenter.isLoggedIn()) {
                    LoginActivity.start(getActivity());
                    EventTracker2.track("userLoginShow", new String[]{
                            "pageEnter", "myTabPage"
                    });
                    break;
                }
                openCoinDetail();
                EventTracker2.track("coinClick", new String[]{
                        "pageEnter", "myTabPage"
                });
                break;
            case R.id.tv_get_money_explanation:
                ((BaseMvpActivity) getActivity()).startFragment(this, GetMoneyExplanationFragment.newInstance());
                break;
            case R.id.rl_setting:
                ((BaseMvpActivity) getActivity()).startFragment(this, SettingFragment.newInstance());
                break;
            case R.id.rl_user_info:
                // Authenticated users open their profile; everyone else goes to login.
                if (userInfoPresenter.isAuthenticated()) {
                    ((BaseMvpActivity) getActivity()).startFragment(this, PersonPageFragment.newInstance());
                    break;
                }
                LoginActivity.start(getActivity());
                EventTracker2.track("userLoginShow", new String[]{
                        "pageEnter", "myTabPage"
                });
                break;
            case R.id.rl_money_strategy:
                ((BaseMvpActivity) getActivity()).startFragment(this, MakeMoneyStrategyFragment.newInstance());
                break;
            case R.id.constraint_new_money:
                // Below 1000 coins today the banner sends the user to the home tab, otherwise it
                // opens the withdraw page. Both branches track the same button status.
                if (CoinDataManager.getInstance(getActivity()).getTodayCoin() < 1000) {
                    switchToHomeTab();
                    EventTracker2.track("CashNewUseronlyClick", new String[]{
                            "buttonStatus", "goToGetCoins"
                    });
                    break;
                }
                openWithdrawPage(userInfoPresenter);
                EventTracker2.track("CashNewUseronlyClick", new String[]{
                        "buttonStatus", "goToGetCoins"
                });
                break;
            case R.id.rl_target_step:
                if (!userInfoPresenter.isLoggedIn()) {
                    LoginActivity.start(getActivity());
                    EventTracker2.track("userLoginShow", new String[]{
                            "pageEnter", "myTabPage"
                    });
                    break;
                }
                // A logged-in user is sent to tab 0 through a TabSwitchEvent posted on the bus.
                EventBus2.getDefault().post(new TabSwitchEvent(0));
                break;
            case R.id.check_in_notice:
                if (!userInfoPresenter.isLoggedIn()) {
                    LoginActivity.start(getActivity());
                    EventTracker2.track("userLoginShow", new String[]{
                            "pageEnter", "myTabPage"
                    });
                    break;
                }
                ((BaseMvpActivity) getActivity()).startFragment(this, new SignDetailFragment());
                break;
        }
    }

    // ── 事件订阅 ──────────────────────────────────────────────────────────────

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateUserInfoEvent event) {
        if (event.getUserInfo() == null) return;
        refreshLoginText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        // Logout and config changes both reset the labels without the fly animation and reload the
        // reward list.
        refreshLoginText();
        refreshCoinCount(false);
        requestNewRewards();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(ConfigChangedEvent event) {
        refreshLoginText();
        refreshCoinCount(false);
        requestNewRewards();
    }

    // ── 数据回调 ──────────────────────────────────────────────────────────────

    @Override
    public void onWithdrawListLoaded(GetMoneyListBean list) {
        List<GetListBean> lists = list.getWithdrawLists();
        withdrawItems.clear();
        // Items with isNew 1 are kept out of the grid and instead turn on hasNewUserMoney, which
        // drives the new-user banner.
        for (GetListBean item : lists) {
            if (item.getIsNew() == 1) {
                hasNewUserMoney = true;
            } else {
                withdrawItems.add(item);
            }
        }
        // The banner shows only when a new-user item exists and AppPreferences.isGetMoney() is
        // false.
        int visibility = hasNewUserMoney
                        && !AppPreferences.isGetMoney() ? View.VISIBLE : View.GONE;
        mConstraintNewMoney.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mConstraintNewMoney, visibility);
        // Today's coins pick the button image and tracked status: 999 gives icon_new_userdown with
        // goToGetCoins, and 1000 or more gives icon_new_userup with cash0.3. Tracking happens only
        // when a new-user item exists.
        if (CoinDataManager.getInstance(getActivity()).getTodayCoin() < 1000) {
            mIvBtnMoney.setImageResource(R.drawable.icon_new_userdown);
            if (hasNewUserMoney) {
                EventTracker2.track("CashNewUseronlyShow", new String[]{
                        "buttonStatus", "goToGetCoins"
                });
            }
        } else {
            mIvBtnMoney.setImageResource(R.drawable.icon_new_userup);
            if (hasNewUserMoney) {
                EventTracker2.track("CashNewUseronlyShow", new String[]{
                        "buttonStatus", "cash0.3"
                });
            }
        }
        if (getMoneyAdapter != null) {
            getMoneyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void startLimitPacketTimer(Long millisInFuture) {
        // Marks the countdown as started, so setUserVisibleHint stops requesting the packet
        // detail.
        countdownStarted = true;
        // A positive duration keeps the entry not ready and sets the first-show flag. Zero or less
        // makes it ready at once.
        if (millisInFuture > 0) {
            coinVideoReady = false;
            AppPreferences.setMinePacketFirstShow(true);
        } else {
            coinVideoReady = true;
        }
        // Any earlier timer is cancelled so that only one writes the label.
        if (limitPacketTimer != null) {
            limitPacketTimer.cancel();
        }
        // Ticks once a second. A duration of 0 or less finishes as soon as it is started, as
        // CountDownTimer does.
        limitPacketTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onFinish() {
                // The entrance-show event is tracked only while the first-show flag, set when a
                // positive countdown starts, is still set; the flag is cleared right after.
                if (AppPreferences.isMineLimitPacketFirstShow()) {
                    EventTracker2.track("videoCoinEntranceShow");
                    Logger.debug("giomaidian", "videoCoinEntranceShow");
                }
                coinVideoReady = true;
                mTvLimitPacketDesc.setText("去领取");
                AppPreferences.setMinePacketFirstShow(false);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The label is updated only while the tab is visible, whereas the finish text is
                // set regardless.
                if (getUserVisibleHint()) {
                    mTvLimitPacketDesc.setText(formatCountdown(millisUntilFinished));
                }
            }
        };
        limitPacketTimer.start();
    }

    @Override
    public void setPendingCoinAmount(int coinValue) {
        pendingCoinAmount = coinValue;
    }

    @Override
    public void setCoinVideoPosition(int position) {
        coinVideoPosition = position;
    }

    public int getPendingCoinAmount() {
        return pendingCoinAmount;
    }

    public int getCoinVideoPosition() {
        return coinVideoPosition;
    }

    @Override
    public void setLimitPacketVisible(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        mRlLimitPacket.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mRlLimitPacket, visibility);
    }

    public void refreshLoginText() {
        // Event handlers can call this before the views are bound, so it returns while either
        // label is null.
        if (mTvToLogin == null || mTvLoginDesc == null) return;
        UserInfo userInfo = userInfoPresenter.getUserInfo();
        // With no user info, or a user who is neither role 2 nor authenticated, the login prompt
        // shows. Role 2 shows the name over the login text, and an authenticated user shows the
        // name and invitation code.
        if (userInfo == null) {
            mTvToLogin.setText(getString(R.string.to_login));
            mTvLoginDesc.setText(getString(R.string.login_tip));
        } else if (userInfo.getRoleId() == 2) {
            mTvToLogin.setText(userInfo.getName());
            mTvLoginDesc.setText(getString(R.string.to_login));
        } else if (userInfoPresenter.isAuthenticated()) {
            mTvToLogin.setText(userInfo.getName());
            mTvLoginDesc.setText("我的账号: " + userInfo.getInvatitionCode());
        } else {
            mTvToLogin.setText(getString(R.string.to_login));
            mTvLoginDesc.setText(getString(R.string.login_tip));
        }
    }

    @Override
    public void onCoinVideoReward(int coinAmount) {
        showCoinRewardDialog(123, coinAmount, "limitTimeCoin");
        EventTracker2.track("videoCoinVideoResult");
    }

    /**
     * One dialog is built once and reused; each call passes the caller's adType.
     */
    public final void showCoinRewardDialog(int adType, int coinAmount, String trackValue) {
        // Only the first build sets this fragment as callback. Later calls write coin, cancelable
        // flag and tracking values onto the same dialog via update, without setCallback.
        if (coinResultDialog == null) {
            coinResultDialog = new CoinDialogBuilder(getActivity(), adType)
                    .setCoin(coinAmount)
                    .setCancelable(false)
                    .setTrackParams("coinResultBottom", trackValue)
                    .setCallback(this)
                    .build();
            coinResultDialog.show();
        } else {
            new CoinDialogBuilder(getActivity(), adType)
                    .setCoin(coinAmount)
                    .setCancelable(false)
                    .setTrackParams("coinResultBottom", trackValue)
                    .update(coinResultDialog)
                    .show();
        }
    }

    @Override
    public void setAdVisible(boolean hasFlyCoin, boolean isJuhe) {
        // Null-checked, so nothing happens while the views are not bound.
        if (mAdParent != null) {
            mAdParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mAdParent, View.VISIBLE);
            // With fly coins the ad parent gets the back_ad_parent background, otherwise no
            // background.
            if (hasFlyCoin) {
                mAdParent.setBackgroundResource(R.drawable.back_ad_parent);
            } else {
                mAdParent.setBackground(null);
            }
        }
    }

    @Override
    public void onAdClose() {
        if (mAdParent != null) {
            mAdParent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mAdParent, View.GONE);
        }
    }

    @Override
    public void onAdAction(int adIndex, int width, int height, boolean hasFlyCoin) {

    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (mConstraintNewMoney != null) {
            // Here the banner visibility depends only on AppPreferences.isGetMoney(), not on
            // hasNewUserMoney. onWithdrawListLoaded sets it again from both when the list arrives.
            int visibility = AppPreferences.isGetMoney()
                    ? View.GONE : View.VISIBLE;
            mConstraintNewMoney.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mConstraintNewMoney, visibility);
            if (CoinDataManager.getInstance(getActivity()).getTodayCoin() < 1000) {
                mIvBtnMoney.setImageResource(R.drawable.icon_new_userdown);
            } else {
                mIvBtnMoney.setImageResource(R.drawable.icon_new_userup);
            }
        }
    }

    /**
     * Users who are not authenticated are asked to bind a phone instead of the withdraw page.
     */
    public void openWithdrawPage(IUserInfoPresenter userInfoPresenter) {
        if (userInfoPresenter.isAuthenticated()) {
            ((BaseMvpActivity) getActivity()).startFragment(this, GetMoneyFragment.newInstance());
            return;
        }
        new BindPhoneDialogFragment().show(getFragmentManager(), "BindPhoneDialogFragment");
    }

    public void openCoinDetail() {
        ((BaseMvpActivity) getActivity()).startFragment(this, MyCoinDetailFragment.newInstance());
    }

    // ── 广告刷新 ──────────────────────────────────────────────────────────────

    public final void cancelAdRefresh() {
        // Drops any adRefreshTask still waiting, so a hidden or destroyed tab does not load the
        // ad.
        ThreadPool.removeUITaskCallbacks(adRefreshTask);
    }

    public final void scheduleAdRefresh() {
        // On the first call the delay is 0 and firstLoad is cleared. Later calls use the
        // SettingCache refresh seconds × 1000, so 30 s gives 30000 ms; with no settings entry the
        // delay stays 0.
        long delay = 0;
        if (!firstLoad) {
            AdInfo.DialogOptions opts = SettingCache.getInstance()
                    .getItem(120, 32768L);
            if (opts != null) {
                delay = opts.getRefreshSeconds() * 1000L;
            }
        } else {
            firstLoad = false;
        }
        ThreadPool.runUITask(adRefreshTask, delay);
    }

    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainer;
    }

    @Override
    public boolean shouldInterceptAd(int layoutType) {
        // Every layout type reports a click on the bottom ad and is never intercepted.
        bottomAd.reportClick();
        return false;
    }

    // ── 提现反馈回填 ──────────────────────────────────────────────────────────

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateLeastMoneyEvent event) {
        // Non-positive amounts are ignored.
        if (event.amount <= 0) return;
        boolean found = false;
        if (withdrawItems != null) {
            // The first grid item whose amount equals the event amount is removed through the
            // iterator, which avoids a ConcurrentModificationException from removing inside the
            // loop.
            Iterator<GetListBean> iterator = withdrawItems.iterator();
            while (iterator.hasNext()) {
                GetListBean item = iterator.next();
                if (event.amount == item.getAmount()) {
                    iterator.remove();
                    found = true;
                    break;
                }
            }
        }
        if (found) {
            if (getMoneyAdapter != null) {
                getMoneyAdapter.notifyDataSetChanged();
            }
        } else {
            // When no grid item matches, the new-user flag is cleared and its banner hidden
            // instead.
            hasNewUserMoney = false;
            mConstraintNewMoney.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mConstraintNewMoney, View.GONE);
        }
    }

    // ── 金币飞入/提现动画 ─────────────────────────────────────────────────────

    public AlertDialog coinDialog;
    public boolean firstEntry;
    public NotificationPermissionDialogFragment notificationDialog;

    public void showCoinResultDialog(int coinAmount, int position) {
        // Preloading starts first, so the video has the dialog's 2 s to load before show is
        // called.
        limitCoinAd.preload();
        // The dialog shows the pending amount, the current balance and its money value, and the
        // user cannot dismiss it.
        View view = View.inflate(this.getActivity(), R.layout.dialog_coin_result, null);
        TextView t = view.findViewById(R.id.tvCoin);
        t.setText(String.valueOf(coinAmount));
        TextView t2 = view.findViewById(R.id.tvTotalGold);
        t2.setText(String.valueOf(minePresenter.getCoinCount()));
        TextView t3 = view.findViewById(R.id.tvTotalPrice);
        t3.setText(String.valueOf(UnitFormat.toUnitValue(minePresenter.getCoinCount())));
        coinDialog = new AlertDialog.Builder(this.getActivity(), R.style.DialogTheme).setView(view).show();
        coinDialog.setCanceledOnTouchOutside(false);
        coinDialog.setCancelable(false);
        // After 2000 ms the dialog closes and the limited-time video plays. Its reward callback
        // from initData then requests the packet reward.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                coinDialog.dismiss();
                limitCoinAd.show(1, 0, 0, 0);
                EventTracker2.track("videoCoinVideoPlay");
            }
        }, 2 * 1000);
    }

    public final void flyCoin(final int value, final int count) {
        // A burst already pending is not restarted, and this call and its value are dropped.
        if (coinFlyInProgress) {
            return;
        }
        coinFlyInProgress = true;
        rlFlyCoin.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlFlyCoin, View.VISIBLE);
        // bringToFront keeps the overlay above its siblings while the "+value金币" text shows.
        rlFlyCoin.bringToFront();
        tvCoinDialogValue.setText("+" + value + "金币");
        // After 600 ms CoinFlyTask hides the overlay and launches count coins.
        ThreadPool.runUITask(new CoinFlyTask(this, count), 600L);
    }

    public final void animateCoinIcon(boolean isLast, int index) {
        ImageView imageView = new ImageView(getActivity());
        // Each coin gets its own view and frame animation, tracked in coinDrawables until it
        // lands.
        AnimationDrawable anim = (AnimationDrawable) getResources().getDrawable(R.drawable.animation_gold);
        coinDrawables.add(anim);
        imageView.setImageDrawable(anim);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlContainer.addView(imageView, params);
        anim.start();
        // All three window positions are turned into rlContainer coordinates by subtracting the
        // container's own, because the coin is added to that container and moved by translation.
        int[] ivCoinLocation = new int[2];
        rlContainer.getLocationInWindow(ivCoinLocation);
        int[] iv_coin_labLocation = new int[2];
        ivCoinLab.getLocationInWindow(iv_coin_labLocation);
        int[] ivGoldLocation = new int[2];
        ivMyGold.getLocationInWindow(ivGoldLocation);
        float startX = iv_coin_labLocation[0] - ivCoinLocation[0];
        float startY = iv_coin_labLocation[1] - ivCoinLocation[1];
        float endX = ivGoldLocation[0] - ivCoinLocation[0];
        float endY = ivGoldLocation[1] - ivCoinLocation[1];
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point is at the horizontal midpoint but at the start height, so the coin
        // leaves level and curves toward the end. A start of (100, 400) and an end of (300, 80)
        // give a control point of (200, 400).
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        pathMeasure = new PathMeasure(path, false);
        // The animator runs from 0 to the path length, and each update maps that distance to a
        // point through getPosTan.
        ValueAnimator pathAnimator = ValueAnimator.ofFloat(0f, pathMeasure.getLength());
        pathAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pathAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float distance = (float) animation.getAnimatedValue();
                pathMeasure.getPosTan(distance, pathPosition, null);
                imageView.setTranslationX(pathPosition[0]);
                imageView.setTranslationY(pathPosition[1]);
            }
        });
        coinAnimators.add(pathAnimator);
        AnimatorSet animatorSet = new AnimatorSet();
        // index % 3 picks the scale and rotation variant: coin 1 uses case 1 (0.85 to 0.5), coin 2
        // uses case 2 (0.8 to 0.6), and coin 3 uses case 0 (1.0 to 0.6).
        switch (index % 3) {
            case 0:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 0.85f, 0.6f),
                        ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 0.85f, 0.6f),
                        ObjectAnimator.ofFloat(imageView, "rotation", 0f, 45f, 90f, 180f),
                        pathAnimator);
                break;
            case 1:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(imageView, "scaleX", 0.85f, 0.7f, 0.5f),
                        ObjectAnimator.ofFloat(imageView, "scaleY", 0.85f, 0.7f, 0.5f),
                        ObjectAnimator.ofFloat(imageView, "rotation", 60f, 90f, 120f, 180f),
                        pathAnimator);
                break;
            case 2:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(imageView, "scaleX", 0.8f, 0.7f, 0.6f),
                        ObjectAnimator.ofFloat(imageView, "scaleY", 0.8f, 0.7f, 0.6f),
                        ObjectAnimator.ofFloat(imageView, "rotation", 25f, 50f, 75f, 150f),
                        pathAnimator);
                break;
        }
        // The duration set on the set applies to every child, the path animator included.
        animatorSet.setDuration(880);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                // On landing, the coin's animator, drawable and view are released and the gold
                // label counts to the current balance. The money label is set only when that count
                // ends.
                coinAnimators.remove(pathAnimator);
                AnimationDrawableHelper.release(anim);
                coinDrawables.remove(anim);
                rlContainer.removeView(imageView);
                Logger.info("removeView：", "飞金币了。。");
                AnimationDrawableHelper.animateNumber(tvValueMyGold, minePresenter.getCoinCount(), 0,
                        new AnimationDrawableHelper.AnimationCallback() {
                            @Override
                            public void onEnd() {
                                double money = UnitFormat.toUnitValue(minePresenter.getCoinCount());
                                tvValueMoney.setText("¥ " + money);
                            }
                        });
            }
        });
    }

    // ── 数据加载 ──────────────────────────────────────────────────────────────

    public final void requestNewRewards() {
        // Builds the request for the current user, but returns while getView() is null, for
        // example when a logout or config event arrives before the view exists.
        if (getView() == null) return;
        GetNewRewardRequest rewardRequest = new GetNewRewardRequest();
        rewardRequest.setAppname(AppUtils.getAppName());
        rewardRequest.setUserUuid(UserManager.getInstance().getUser().getUserUuid());
        minePresenter.requestNewReward(rewardRequest);
    }

    // ── 通知权限 ──────────────────────────────────────────────────────────────

    public void showNotificationDialog() {
        // The dialog shows only when the preference flag is unset, notifications are off and no
        // earlier dialog is still visible. The user cannot cancel it.
        if (AppPreferences.isShowNotificationDialog()) {
            return;
        }
        if (ScreenNavigator.isNotificationEnabled(getActivity())) {
            return;
        }
        if (notificationDialog != null && notificationDialog.isVisible()) {
            return;
        }
        notificationDialog = NotificationPermissionDialogFragment.newInstance();
        notificationDialog.setCancelable(false);
        FragmentManager fragmentManager = getFragmentManager();
        notificationDialog.show(fragmentManager, "NotificationPermissionDialogFragment");
        VdsAgent.showDialogFragment(notificationDialog, fragmentManager, "NotificationPermissionDialogFragment");
    }

    // 格式化为 mm:ss
    public final String formatCountdown(long remainingMillis) {
        // Builds two-digit minutes and seconds digit by digit: 125000 ms is 125 s, or 2 min 5 s,
        // and prints as 02:05. Minutes of 100 or more print three digits.
        long min = (remainingMillis / 1000) / 60;
        return "" + (min / 10) + (min % 10) + ":" + (((remainingMillis / 1000) % 60) / 10) + (((remainingMillis / 1000) % 60) % 10);
    }

    public final void switchToHomeTab() {
        Activity activity = getActivity();
        // Does nothing when the activity is gone or finishing, or has no bottom navigation;
        // otherwise it selects tab 0.
        if (activity != null && !activity.isFinishing()) {
            ViewBottomNavigation viewBottomNavigation = (ViewBottomNavigation) activity.findViewById(R.id.bs_tabLayout);
            if (viewBottomNavigation != null) {
                viewBottomNavigation.setCurrentTab(0);
            }
        }
    }

    // ── 事件订阅 ──────────────────────────────────────────────────────────────

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        // A level change asks for the packet detail again whether or not a countdown is running,
        // unlike setUserVisibleHint.
        MinePacketDetailRequest minePacketDetailRequest = new MinePacketDetailRequest();
        minePacketDetailRequest.setAppname(AppUtils.getAppName());
        minePacketDetailRequest.setUserUuid(UserManager.getInstance().getUser().getUserUuid());
        minePresenter.getMinePacketDetail(minePacketDetailRequest);
    }
}
