/*
 * Runs the home screen: a pager of six fragments that change through the bottom navigation bar,
 * plus guide overlays, event-bus handlers, broadcast receivers and presenters. Taps, intents and
 * bus events mostly end in bottomNavigation.setCurrentTab, or in viewPager.setCurrentItem
 * directly, with tracking calls and preference flags updated along the way. initPresenters must
 * fill the presenter fields before onCreate calls checkUserLogin, and initView must create the
 * page fragments before the adapter is set. onResume reads one-shot intent extras that onNewIntent
 * replaces. The guide handlers and onClick share the overlay views, moneyAnimator and bubbleInfo.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.jalleno.seasons.DiaryItem;
import com.jalleno.seasons.RewardTaskManager;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.ExitEvent;
import com.jalleno.seasons.GuideBubbleEvent;
import com.jalleno.seasons.DateChangeEvent;
import com.jalleno.seasons.AdPresenter;
import com.jalleno.seasons.ScreenUtils;
import com.jalleno.seasons.TabSwitchEvent;
import org.greenrobot.eventbus.Subscribe;
import com.jalleno.seasons.IdiomTabStateEvent;
import com.jalleno.seasons.MainView;
import com.jalleno.seasons.R;
import com.jalleno.seasons.bean.PlayGuideStrategyBeanManager;
import com.jalleno.seasons.bean.event.CloseAppEvent;
import com.jalleno.seasons.bean.event.OtherDeviceLoginEvent;
import com.jalleno.seasons.bean.request.QueryConfigRequest;
import com.jalleno.seasons.bean.response.BubbleInfoBean;
import com.jalleno.seasons.bean.response.UserInfo;
import com.jalleno.seasons.UserLevelChangeEvent;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.PlayGuideEvent;
import com.jalleno.seasons.UserInfoView;
import com.jalleno.seasons.AnimationStepEvent;
import io.reactivex.disposables.Disposable;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.mvp.presenter.IConfigPresenter;
import com.jalleno.seasons.mvp.presenter.IEnvCheckPresenter;
import com.jalleno.seasons.mvp.presenter.IUserInfoPresenter;
import com.jalleno.seasons.mvp.presenter.LoginPresenter;
import com.jalleno.seasons.mvp.view.dialog.RetailUserDialog;
import com.jalleno.seasons.mvp.view.fragment.AnswerQuestionFragment;
import com.jalleno.seasons.mvp.view.fragment.IdiomFragment;
import com.jalleno.seasons.mvp.view.fragment.MakeMoneyPageFragment;
import com.jalleno.seasons.mvp.view.fragment.OtherDeviceLoginDialogFragment;
import com.jalleno.seasons.mvp.view.fragment.PermissionHintFragment;
import com.jalleno.seasons.mvp.view.fragment.ScrapCardListFragment;
import com.jalleno.seasons.mvp.view.fragment.MinePageFragment;
import com.jalleno.seasons.mvp.view.fragment.ShakeRedEnvelopeFragment;
import com.jalleno.seasons.mvp.view.fragment.TurntableFragment;
import com.jalleno.seasons.mvp.view.fragment.WalkPageFragment;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.PresenterHost;
import com.jalleno.seasons.receiver.HomeWatcherReceiver;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.OptionsBuilder;
import com.jalleno.seasons.widget.ViewBottomNavigation;
import com.jalleno.seasons.widget.ViewPagerSlideForbid;
import com.jalleno.seasons.BubbleClickEvent;
import com.jalleno.seasons.AdView;
import com.jalleno.seasons.DelayedTask;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Host screen with five pager pages driven by the bottom navigation; page index 0 is walk, 1 is
 * idiom, 2 is answer, 3 is mine and 4 (the bar's centre tab) is the earn page, matching
 * ScreenSlidePagerAdapter.getItem. A sixth, 5, the shake campaign, opens from its home entrance.
 */
public class MainActivity extends BaseMvpActivity implements MainView, UserInfoView, PresenterHost, View.OnClickListener,
        AdView {

    public WalkPageFragment walkPageFragment;
    public IdiomFragment idiomFragment;
    public AnswerQuestionFragment answerFragment;
    public MinePageFragment minePageFragment;
    public MakeMoneyPageFragment makeMoneyFragment;

    public AdPresenter piecesCollector;
    /**
     * Unlike the other pages, this one is built when the field is initialised; it fills pager
     * position 5.
     */
    public ShakeRedEnvelopeFragment shakeFragment = ShakeRedEnvelopeFragment.newInstance();

    /**
     * Set in initView and cleared on the first focus gain, so onWindowFocusChanged selects tab 0
     * only once per activity.
     */
    public boolean isFirstFocus;
    public PermissionHintFragment permissionHintFragment;
    public OtherDeviceLoginDialogFragment otherDeviceLoginDialog;

    /**
     * Both extras are one-shot flags: onResume removes the extra before navigating, so a later
     * resume does not open the page again.
     */
    private static final String GOTO_WHEEL = "gotoWheel";
    private static final String GOTO_CARD = "gotoCard";
    /**
     * Loaded from preferences in initView and cleared the first time the money tab is chosen, so
     * newMoneyTabClick is tracked at most once per activity.
     */
    public boolean isFirstShow = true;

    /**
     * Reward added in initView unless AppPreferences.consumeFmpSwitchFirst() returns true.
     */
    private static final int SCORE_50 = 50;

    public LoginPresenter loginPresenter;
    public IConfigPresenter configPresenter;
    public IUserInfoPresenter userInfoPresenter;
    public IEnvCheckPresenter envCheckPresenter;
    public Disposable disposable;
    /**
     * Set when the walk tab is selected; the tab-change log prints it.
     */
    public boolean firstTabAdShown;
    public NetworkChangeReceiver networkReceiver;

    public ViewPagerSlideForbid viewPager;
    public ViewBottomNavigation bottomNavigation;

    /**
     * Static, so it is shared by every instance; onResume stores a new receiver here and onPause
     * unregisters it and sets it back to null.
     */
    public static HomeWatcherReceiver homeWatcher;
    public ScreenSlidePagerAdapter pagerAdapter;
    public RelativeLayout bubbleGuideLayout, moneyGuideLayout;
    public TextView moneyText;
    public RelativeLayout bubbleTouchLayout;
    public ObjectAnimator moneyAnimator;
    /**
     * Holds the bubble from the last GuideBubbleEvent. onClick reads it only when bubbleText is
     * not "?", and "?" is exactly what is shown when this is null.
     */
    public BubbleInfoBean bubbleInfo;
    public LottieAnimationView lottieView;
    public TextView bubbleText;

    // Posts a date change event shortly after the system date changes
    public final BroadcastReceiver dateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.DATE_CHANGED")) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        EventBus2.getDefault().post(new DateChangeEvent());
                    }
                }, 2000L);
            }
        }
    };

    /**
     * Pushes the scratch-card list over whichever fragment getVisibleFragment finds, then marks
     * the guide scene as CARD.
     */
    public final void showScrapCardPage() {
        startFragment((BaseMvpFragment) getVisibleFragment(), ScrapCardListFragment.newInstance());
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.CARD;
    }

    /**
     * Moves both the pager and the bar to page 1 with play source 1 and hides the red dot. The
     * stored open date is rewritten only when it differs from today's "yyyy-MM-dd" string.
     */
    public void showMoneyTab() {
        idiomFragment.setPlaySource(1);
        viewPager.setCurrentItem(1, false);
        bottomNavigation.setCurrentTab(1);
        bottomNavigation.setDzzRedDotVisible(false);
        if (!DateUtil.format("yyyy-MM-dd").equals(AppPreferences.getTimeOpenDzz())) {
            AppPreferences.setTimeOpenDzz(DateUtil.format("yyyy-MM-dd"));
        }
    }

    /**
     * Makes the bar visible before switching, as the IdiomTabStateEvent handler does when
     * showIdiom is set.
     */
    public void showAnswerTab() {
        bottomNavigation.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(2, false);
        bottomNavigation.setCurrentTab(2);
    }

    /**
     * Only the pager moves, so the bar keeps whatever tab it had.
     */
    public void showWalkTab() {
        viewPager.setCurrentItem(0, false);
    }

    @Override
    public int getLayoutId() {
        return 2131492910;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(OtherDeviceLoginEvent event) {
            Logger.i("OtherDeviceLoginEvent","其他设备登录了");
            showOtherDeviceLoginDialog();
    }

    @Override
    public void initView() {
        // onClick switches on these same numeric ids, so changing an id here means changing the
        // matching case there.
        bubbleTouchLayout = (RelativeLayout) findViewById(2131297960);
        viewPager = (ViewPagerSlideForbid) findViewById(2131297879);
        bottomNavigation = (ViewBottomNavigation) findViewById(2131296371);
        bubbleGuideLayout = (RelativeLayout) findViewById(2131297993);
        moneyGuideLayout = (RelativeLayout) findViewById(2131297994);
        moneyText = (TextView) findViewById(2131298521);
        TextView refenceMoney = (TextView) findViewById(2131298520);
        lottieView = (LottieAnimationView) findViewById(2131297810);
        bubbleText = (TextView) findViewById(2131298381);

        findViewById(2131298964).setOnClickListener(this);
        findViewById(2131296943).setOnClickListener(this);
        findViewById(2131297993).setOnClickListener(this);
        moneyText.setOnClickListener(this);
        bubbleTouchLayout.setOnClickListener(this);
        findViewById(R.id.iv_home_shake).setOnClickListener(this);
        // Tracks how the launching intent arrived; onNewIntent repeats this for each later intent.
        reportTabShow(getIntent());
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(dateChangedReceiver, new IntentFilter(Intent.ACTION_DATE_CHANGED));
        isFirstFocus = true;
        // The null checks keep existing instances, so the adapter keeps returning the same
        // fragment for each position.
        if (walkPageFragment == null) {
            walkPageFragment = WalkPageFragment.newInstance();
        }

        if (idiomFragment == null) {
            idiomFragment = IdiomFragment.newInstance();
        }
        if (answerFragment == null) {
            answerFragment = AnswerQuestionFragment.newInstance();
        }
        if (minePageFragment == null) {
            minePageFragment = new MinePageFragment();
        }
        if (makeMoneyFragment == null) {
            makeMoneyFragment = new MakeMoneyPageFragment();
        }
        // getItem returns the fields set just above, so they must exist before the adapter is
        // attached.
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // A limit of 5 with 6 pages keeps every page alive, so switching never recreates a
        // fragment.
        viewPager.setOffscreenPageLimit(5);
        // The preference is read and then cleared, so only the first launch tracks "Firstin"; the
        // field stays true for this session until the money tab clears it.
        isFirstShow = AppPreferences.isNewOpenTab();
        if (isFirstShow) {
            AppPreferences.clearNewOpenTab();
            EventTracker2.track("newHomePage", new String[]{"ifFirst", "Firstin"});
        } else {
            EventTracker2.track("newHomePage", new String[]{"ifFirst", "UnFirstin"});
        }

        // Indexes follow the adapter order; cases 2 to 4 only move the pager, while 0 and 1 also
        // record tracking and flags.
        bottomNavigation.setTabChangeListener(new ViewBottomNavigation.OnTabChangeListener() {
            @Override
            public void onTabChanged(int index) {
                Logger.d("wsLog", "onTabSelect: " + index + "mIsFirstShowTabAd：" + firstTabAdShown);
                switch (index) {
                    case 0:
                        showWalkTab();
                        firstTabAdShown = true;
                        AppPreferences.clearFirstHomePageShow();
                        EventTracker2.track("tabShow", new String[]{"pageEnter", "walkTabPage"});
                        break;
                    case 1:
                        // The money guide overlay is dismissed before the switch so it does not
                        // cover the idiom page.
                        if (moneyGuideLayout != null && moneyGuideLayout.getVisibility() == View.VISIBLE) {
                            moneyGuideLayout.setVisibility(View.GONE);
                        }
                        showMoneyTab();
                        if (isFirstShow) {
                            isFirstShow = false;
                            EventTracker2.track("newMoneyTabClick", new String[]{"ifFirst", "Firstin"});
                        }

                        EventTracker2.track("tabShow", new String[]{"pageEnter", "moneyTabPage"});
                        // Loads the pieces ad with currency only while the idiom guide flag is
                        // set.
                        if (AppPreferences.isIdiomGuide()) {
                            collectPieces(true);
                        }
                        break;
                    case 2:
                        viewPager.setCurrentItem(2, false);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3, false);
                        break;
                    case 4:
                        viewPager.setCurrentItem(4, false);
                        break;
                }
            }
        });

        refreshHomeState();

        // With the flag already consumed (true), no reward is added; otherwise 50 points go to the
        // reward manager.
        if (!AppPreferences.consumeFmpSwitchFirst()) {
            RewardTaskManager.getInstance().addReward(SCORE_50);
        }
    }

    public void selectTab(int position) {
        bottomNavigation.setCurrentTab(position);
    }

    public void refreshHomeState() {
    }

    /**
     * Replaces the bubble guide with the money guide and bounces moneyText from 0 to 10 dp,
     * reversing every 1000 ms with no end. Only the onClick cases that cancel moneyAnimator stop
     * it.
     */
    public void playMoneyTabAnimation() {
        lottieView.cancelAnimation();
        moneyGuideLayout.setVisibility(View.VISIBLE);
        bubbleGuideLayout.setVisibility(View.GONE);
        int[] point = new int[2];
        moneyText.getLocationOnScreen(point);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("TranslationY",
                0F, ScreenUtils.dp2px(10.0F));
        moneyAnimator = ObjectAnimator.ofPropertyValuesHolder(moneyText, translationY);
        moneyAnimator.setDuration(1000);
        moneyAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        moneyAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        moneyAnimator.start();
        // The show flag is read before it is cleared, so the first call reports "Firstin" and
        // every later call reports "UnFirstin".
        EventTracker2.track("moneyMotionShow", new String[]{"ifFirst", AppPreferences.isMoneyMotionShow() ? "Firstin" : "UnFirstin"});
        AppPreferences.clearMoneyMotionShow();
    }

    /**
     * Pushes the turntable over the current pager page, stores that its guide is hidden, then
     * tells the adapter its data changed and marks the guide scene as WHEEL.
     */
    public final void showTurntablePage() {
        startFragment((BaseMvpFragment) pagerAdapter.getItem(viewPager.getCurrentItem()), TurntableFragment.newInstance());
        AppPreferences.setHideTurntableGuide(true);
        pagerAdapter.notifyDataSetChanged();
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.WHEEL;
    }

    /**
     * piecesCollector is created in initPresenters, so this needs presenters in place. The
     * completion task has an empty run, so nothing follows the ad load here.
     */
    public final void collectPieces(boolean needCurrency) {
        piecesCollector.setNeedCurrency(needCurrency);
        piecesCollector.loadAd(this, new DelayedTask(1) {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Returns the first fragment, in the manager's list order, that is both visible and hinted as
     * user-visible, or null when none qualifies.
     */
    public final Fragment getVisibleFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        return null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideBubbleEvent(GuideBubbleEvent event) {
        Logger.v("newGuide", "guideBubbleEvent");
        bubbleInfo = event.getBubbleInfo();
        bubbleText.setText(bubbleInfo == null ? "?" : String.valueOf(bubbleInfo.getCoin()));
        bubbleGuideLayout.setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
    }

    public void showOtherDeviceLoginDialog() {
        // Returns early while a dialog is showing, so repeated login events open a single dialog.
        // The new one is not cancelable, so back or an outside tap does not dismiss it.
        if (otherDeviceLoginDialog != null && otherDeviceLoginDialog.isVisible()) {
            return;
        }
        otherDeviceLoginDialog = OtherDeviceLoginDialogFragment.newInstance();
        otherDeviceLoginDialog.setCancelable(false);
        otherDeviceLoginDialog.show(getSupportFragmentManager(), "otherDeviceLoginDialogFragment");
    }

    /**
     * userInfoPresenter gets this activity as its view, which is how onUserInfoLoaded is called
     * back. piecesCollector's strings are the ad scene tags that collectPieces uses.
     */
    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        envCheckPresenter = new IEnvCheckPresenter(getBaseContext());
        presenters.add(envCheckPresenter);

        loginPresenter = new LoginPresenter(getBaseContext());
        presenters.add(loginPresenter);

        configPresenter = new IConfigPresenter(getBaseContext());
        presenters.add(configPresenter);

        userInfoPresenter = new IUserInfoPresenter(this);
        presenters.add(userInfoPresenter);

        piecesCollector = new AdPresenter(this, 2147483648L, "homeTabIn",
                "homeTabIn", "collectPieces", "pieces");
        presenters.add(piecesCollector);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on initPresenters having set userInfoPresenter and loginPresenter by this point;
        // otherwise this call dereferences null.
        checkUserLogin();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus only when registered, so a teardown without a matching
        // registration does not fail.
        if (EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().unregister(this);
        }
        if (permissionHintFragment != null && permissionHintFragment.isVisible()) {
            // Dismissing while allowing state loss avoids an exception if the state has already
            // been saved.
            permissionHintFragment.dismissAllowingStateLoss();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // dateChangedReceiver is final and registered in initView, so this check always passes.
        if (dateChangedReceiver != null) {
            unregisterReceiver(dateChangedReceiver);
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            // Cleared after unregistering so the same receiver is not unregistered twice.
            networkReceiver = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseAppEvent event) {
        finish();
    }

    /**
     * Leaving the app (consent withdrawn or account deleted) closes the home screen too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent event) {
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the onResume that follows read this intent's GOTO_WHEEL or GOTO_CARD
        // extras instead of the old ones.
        setIntent(intent);
        reportTabShow(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerHomeWatcher in onResume; the null check in unregisterHomeWatcher
        // covers resumes that took the wheel or card branch and never registered.
        unregisterHomeWatcher(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Wheel takes priority over card. Only when neither extra is set is the environment
        // checked; a failed check finishes the activity, and a passed one registers the home
        // watcher.
        if (getIntent().getBooleanExtra(GOTO_WHEEL, false)) {
            getIntent().removeExtra(GOTO_WHEEL);
            showTurntablePage();
        } else if (getIntent().getBooleanExtra(GOTO_CARD, false)) {
            getIntent().removeExtra(GOTO_CARD);
            showScrapCardPage();
        } else {
            if (!envCheckPresenter.checkEnv(getApplicationContext())) {
                finish();
            } else {
                refreshHomeState();
                registerHomeWatcher(this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetailEvent(OptionsBuilder event) {
        // autoPlay closes the screen; otherwise a requestCode of -1 leaves the tab alone and any
        // other value selects that bar tab.
        if (event.autoPlay) {
            finish();
        } else {
            boolean cancelable = event.cancelable;
            int requestCode = event.requestCode;
            if (-1 != requestCode) {
                bottomNavigation.setCurrentTab(requestCode);
            }
        }
    }

    /**
     * Back closes a page pushed over the pager; on the pager itself it offers the retention
     * dialog (type 2, the 188-coin offer), whose choices come back through onRetailEvent.
     */
    @Override
    public void onBackPressed() {
        // Any back-stack entry means a page is pushed over the pager, so the default back handling
        // pops it instead of showing the dialog.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        RetailUserDialog dialog = new RetailUserDialog();
        Bundle args = new Bundle();
        args.putInt("type_key", 2);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "RetailUserDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitchEvent(TabSwitchEvent event) {
        // Goes through the bar rather than the pager, so the bar's selection follows the requested
        // tab.
        bottomNavigation.setCurrentTab(event.tab);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowIdiomTabEvent(DiaryItem event) {
        // Moves the pager and the bar together to page 1.
        viewPager.setCurrentItem(1, false);
        bottomNavigation.setCurrentTab(1);
    }

    @Override
    public void onUserInfoLoaded(UserInfo user) {
        // Queries config with the app name and the uuid of the user just loaded.
        QueryConfigRequest request = new QueryConfigRequest();
        request.setAppname(AppUtils.getAppName());
        request.setUserUuid(user.getUserUuid());
        configPresenter.queryConfig(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        QueryConfigRequest request = new QueryConfigRequest();
        request.setAppname(AppUtils.getAppName());
        // Takes the uuid from UserManager's stored user, which must be non-null when this event
        // arrives.
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        configPresenter.queryConfig(request);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // When the user leaves while a guide overlay shows, one tracking event is sent per visible
        // overlay, so two are sent when both show.
        if (bubbleGuideLayout.getVisibility() == View.VISIBLE || moneyGuideLayout.getVisibility() == View.VISIBLE) {
            if (bubbleGuideLayout.getVisibility() == View.VISIBLE) {
                Logger.i("gggg:", "气泡引导动效");
                EventTracker2.track("homeButtonClick", new String[]{"backDropOutNewGudie", "气泡引导动效"});
            }
            if (moneyGuideLayout.getVisibility() == View.VISIBLE) {
                Logger.i("gggg:", "多赚赚引导页动效");
                EventTracker2.track("homeButtonClick", new String[]{"backDropOutNewGudie", "多赚赚引导页动效"});
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On the first focus gain only, selecting tab 0 opens the walk page once the window is
        // actually shown.
        if (isFirstFocus && hasFocus) {
            isFirstFocus = false;
            bottomNavigation.setCurrentTab(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowIdiomTabEvent(IdiomTabStateEvent event) {
        idiomFragment.setPlaySource(event.playSource);
        // showIdiom opens page 1. Otherwise play source 2 moves only the pager to page 0 and
        // leaves the bar as it is, while any other source selects tab 0 through the bar.
        if (event.showIdiom) {
            bottomNavigation.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(1, false);
            bottomNavigation.setCurrentTab(1);
        } else {
            if (event.playSource == 2) {
                bottomNavigation.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0, false);
            } else {
                bottomNavigation.setCurrentTab(0);
            }
        }
    }

    /**
     * With no thread mode, this runs on the posting thread; the Handler in case 2 binds to that
     * thread's looper, so case 2 needs a thread that has one. Types other than 1, 2, 3 and 6 are
     * ignored.
     */
    @Subscribe
    public void playRecommend(PlayGuideEvent event) {
        switch (event.getType()) {
            case 1:
                showTurntablePage();
                break;
            case 2:
                selectMoneyTab();
                // After 300 ms, when the guide is at index 0, every page pushed over the current
                // page is popped, and then page 1 is shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PlayGuideStrategyBeanManager.getInstance().getCurrentIndex() == 0) {
                            popFragmentBackStack();
                        }
                        showMoneyTab();
                    }
                }, 300);
                break;
            case 3:
                showScrapCardPage();
                break;
            case 6:
                showMoneyTab();
                break;
        }
    }

    public final void selectMoneyTab() {
        bottomNavigation.setCurrentTab(1);
    }

    public final void checkUserLogin() {
        // Starts a login only when no user is logged in.
        if (!userInfoPresenter.isLoggedIn()) {
            loginPresenter.login();
        }
    }

    public final void popFragmentBackStack() {
        // Sets inPlay even when there is nothing to pop. The pop uses the current pager fragment's
        // manager and removes every entry at once.
        PlayGuideStrategyBeanManager.getInstance().inPlay = true;
        FragmentManager manager = getCurrentFragment().getFragmentManager();
        if (manager != null && manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public static void registerHomeWatcher(Context context) {
        // Each call stores a new receiver, replacing the old reference; unregisterHomeWatcher can
        // only release the one stored now.
        homeWatcher = new HomeWatcherReceiver();
        context.registerReceiver(homeWatcher, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }


    public static void unregisterHomeWatcher(Context context) {
        if (homeWatcher != null) {
            context.unregisterReceiver(homeWatcher);
            homeWatcher = null;
        }
    }

    public final void reportTabShow(Intent intent) {
        // An extra_from of 1 is reported as the notification bar; any other value, including a
        // missing extra (default 0), is reported as the default page.
        if (intent.getIntExtra("extra_from", 0) == 1) {
            EventTracker2.track("tabShow", new String[]{"pageEnter", "notificationBar"});
        } else {
            EventTracker2.track("tabShow", new String[]{"pageEnter", "defaultPage"});
        }
    }

    public BaseMvpFragment getCurrentFragment() {
        // Returns the adapter's fragment for the current index, so on page 5 this is
        // shakeFragment. The cast requires every page to be a BaseMvpFragment.
        BaseMvpFragment fragment = (BaseMvpFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        return fragment;
    }

    /**
     * getCount must stay 6 to match getItem, the offscreen limit and the bar's indexes (and the
     * shake entrance's page 5); an out-of-range position falls back to the walk page.
     */
    public class ScreenSlidePagerAdapter extends FragmentPagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each position returns the same field instance every time, so positions map to
            // fragments one to one.
            switch (position) {
                case 0:
                    return walkPageFragment;
                case 1:
                    return idiomFragment;
                case 2:
                    return answerFragment;
                case 3:
                    return minePageFragment;
                case 4:
                    return makeMoneyFragment;
                case 5:
                    return shakeFragment;
            }
            return walkPageFragment;
        }

        @Override
        public int getCount() {
            return 6;
        }

    }

    @Override
    public void onStateChanged(boolean isOnline) {

    }

    @Override
    public void onClick(View v) {
        // The tracking calls report "Firstin" while the preference flag is still set and clear it
        // afterwards, so only the first tap counts as first.
        String firstIn = "Firstin";
        switch (v.getId()) {
            case 2131296943:
                // This case closes both overlays and stops the bounce without changing the tab.
                moneyGuideLayout.setVisibility(View.GONE);
                bubbleGuideLayout.setVisibility(View.GONE);
                if (moneyAnimator != null) moneyAnimator.cancel();
                EventTracker2.track("newPageShow", new String[]{"pageEnter", "walkTabPage"});
                break;
            case 2131297960:
            case 2131298520:
                // "?" marks a guide with no bubble. A real bubble gets position 2 and is posted as
                // a BubbleClickEvent; a "?" bubble opens the money guide animation instead.
                if (!bubbleText.getText().toString().equals("?")) {
                    bubbleInfo.setPosition(2);
                    EventBus2.getDefault().post(new BubbleClickEvent(bubbleInfo.getBubbleId(), bubbleInfo.getBubbleTypeId(), 1, 0, bubbleInfo));
                    bubbleGuideLayout.setVisibility(View.GONE);
                } else {
                    bubbleGuideLayout.setVisibility(View.GONE);
                    playMoneyTabAnimation();
                }
                EventTracker2.track("newMoneyTabGuide");
                EventTracker2.track("bubbleMotionClick", new String[]{"ifFirst", !AppPreferences.isBubbleMotionClick() ? "UnFirstin" : firstIn});
                AppPreferences.clearBubbleMotionClick();
                break;
            case 2131298521:
                // Tapping the bouncing money text closes both overlays, stops the bounce and
                // selects tab 1.
                moneyGuideLayout.setVisibility(View.GONE);
                bubbleGuideLayout.setVisibility(View.GONE);
                bottomNavigation.setCurrentTab(1);
                if (moneyAnimator != null) moneyAnimator.cancel();
                EventTracker2.track("newPageShow", new String[]{"pageEnter", "moneyTabPage"});
                EventTracker2.track("moneyMotionClick", new String[]{"ifFirst", !AppPreferences.isMoneyMotionClick() ? "UnFirstin" : firstIn});
                AppPreferences.clearMoneyMotionClick();
                break;
            case 2131298964:
                // Same as the money text tap, minus the moneyMotionClick tracking and its flag.
                moneyGuideLayout.setVisibility(View.GONE);
                bubbleGuideLayout.setVisibility(View.GONE);
                bottomNavigation.setCurrentTab(1);
                if (moneyAnimator != null) moneyAnimator.cancel();
                EventTracker2.track("newPageShow", new String[]{"pageEnter", "moneyTabPage"});
                break;
            case R.id.iv_home_shake:
                // No tab of the bar stays selected on the shake page, so any tab leads back.
                viewPager.setCurrentItem(5, false);
                // previousTab is captured before currentTab is cleared to -1, so it still holds
                // the tab that was in use.
                bottomNavigation.previousTab = bottomNavigation.currentTab;
                bottomNavigation.updateTabStyles();
                bottomNavigation.currentTab = -1;
                break;
            default:
                break;
        }
    }

    /**
     * Plays the idiom page entrance animation when either stored date is null, whatever
     * needAnimation says. It also plays for a new user (clearing that flag), or when needAnimation
     * is set and today differs from the make-money-page date, or failing that from the
     * entrance-click date. For example, with an old user, needAnimation true, and a make-money
     * date equal to today but a different click date, the third branch plays it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startAnimotionMoreStep(AnimationStepEvent event) {
        //得到当前的时间
        String timeSystem = DateUtil.format("yyyy-MM-dd");
        Log.e("当前时间", timeSystem);
        String openMakeMoneyPageTime = AppPreferences.getOpenMakeMoneyPageTime();
        String clickPlayEntrancTime = AppPreferences.getClickPlayEntranceTime();
        if (openMakeMoneyPageTime == null || clickPlayEntrancTime == null) {
            Log.e("三者中有空", "启动动画");
            playEntranceAnimation();
        }
        //判断是否是新用户
        if (AppPreferences.isNewFlash()) {
            AppPreferences.clearNewFlash();
            if (event.needAnimation()) {
                playEntranceAnimation();
            }
            Log.e("判断是否是新用户", "我是新用户");
        }
        else if (!AppPreferences.isNewFlash() && event.needAnimation() && !timeSystem.equals(openMakeMoneyPageTime)) {
            playEntranceAnimation();
            Log.e("历史没有进入多赚赚", "");

        }
        else if (!AppPreferences.isNewFlash() && event.needAnimation() && !timeSystem.equals(clickPlayEntrancTime)) {
            playEntranceAnimation();
            Log.e("入口ICON的点击", "没有点击入口ICON");
        } else {

            Log.e("全部完成就隐藏", "隐藏动效");
        }

    }

    public final void playEntranceAnimation() {
        // Skipped while the idiom fragment or its entrance view does not exist yet; otherwise the
        // animation loops until it is stopped elsewhere.
        if (idiomFragment != null && idiomFragment.ivViewEntrance != null) {
            idiomFragment.ivViewEntrance.loop(true);
            idiomFragment.ivViewEntrance.playAnimation();
        }
    }

    @Override
    public void onStringResult(String str) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onAdLoad(String code) {

    }
}
