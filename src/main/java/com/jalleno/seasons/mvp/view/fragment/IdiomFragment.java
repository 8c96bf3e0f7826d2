/*
 * Runs a quiz tab built from idioms, with two four-column grids: one holds the idiom being solved
 * and one holds the candidate words. Picking a candidate flies its text into the open slot and
 * then passes the word to the presenter. Task data from the presenter goes through
 * updateTaskDetail and applyTaskDetail, which set the three chest thresholds, the answers-left
 * label and the state of the bobbing chest icon. Coin changes go through updateCoins, which either
 * sets the counter at once or staggers flying coins. The last coin to land can start flyTreasure,
 * which moves the chest onto the question grid, plays a Lottie animation, and then submits the
 * chest or offers a rewarded video. canHandleAction receives the codes of dialog and ad outcomes,
 * and rewardIndex, currentRewardLevel, skipScoreAnim and pendingCoinFly carry the state these
 * paths share.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.jalleno.seasons.AdCallback;
import com.jalleno.seasons.AdConfig;
import com.jalleno.seasons.AdFactory;
import com.jalleno.seasons.AdListener;
import com.jalleno.seasons.AdLoader;
import com.jalleno.seasons.AdPresenter;
import com.jalleno.seasons.AdPresenter3;
import com.jalleno.seasons.AdView;
import com.jalleno.seasons.AndroidSchedulers;
import com.jalleno.seasons.AnimationDrawableHelper;
import com.jalleno.seasons.ApiCall;
import com.jalleno.seasons.AdManager;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.CoinDialogBuilder;
import com.jalleno.seasons.DelayedTask;
import com.jalleno.seasons.DialogConfig;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.AnimationStepEvent;
import com.jalleno.seasons.PlayGuideEvent;
import com.jalleno.seasons.UnitFormat;
import com.jalleno.seasons.bean.response.TurntableGameCfgResponse;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.IdiomPageView;
import com.jalleno.seasons.IdiomTabStateEvent;
import com.jalleno.seasons.InAppAdDialog;
import com.jalleno.seasons.Logger;
import io.reactivex.functions.Consumer;
import com.jalleno.seasons.PlayRewardTracker;
import com.jalleno.seasons.R;
import com.jalleno.seasons.RecommendEvent;
import com.jalleno.seasons.RecyclerClickHelper;
import com.jalleno.seasons.SchedulerProvider;
import com.jalleno.seasons.ScreenUtils;
import com.jalleno.seasons.SettingCache;
import com.jalleno.seasons.SpCache;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.disposables.Disposable;
import com.jalleno.seasons.ToastUtils;
import com.jalleno.seasons.UserLevelChangeEvent;
import com.jalleno.seasons.bean.PlayGuideStrategyBeanManager;
import com.jalleno.seasons.bean.event.MakeMoneyListRrefreshEvent;
import com.jalleno.seasons.bean.response.AppTaskResponse;
import com.jalleno.seasons.bean.response.IdiomTaskDetail;
import com.jalleno.seasons.bean.response.IdiomToCoinResponse;
import com.jalleno.seasons.mvp.presenter.AppTaskPresenter;
import com.jalleno.seasons.mvp.presenter.IDoubleCoinPresenter;
import com.jalleno.seasons.mvp.presenter.IIdiomPresenter;
import com.jalleno.seasons.mvp.view.activity.IdiomRedBagActivity;
import com.jalleno.seasons.mvp.view.adapter.IdiomAlternativeWordAdapter;
import com.jalleno.seasons.mvp.view.adapter.IdiomQuestionAdapter;
import com.jalleno.seasons.widget.DrawEntranceView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.utils.thread.ThreadPool;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is at once the presenter's page view and the callback target for ads and in-app ad
 * dialogs. Results from all of them arrive as method calls on this one object and meet in the
 * fields below, so a change to one path has to respect the state the others read.
 */
public class IdiomFragment extends BaseMvpFragment implements IdiomPageView, AdCallback,
    InAppAdDialog.DialogCallback, AdListener, AdView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_coin_number)
    TextView tvCoinNumber;
    @BindView(R.id.container_coin_number)
    RelativeLayout containerCoinNumber;
    @BindView(R.id.rv_idiom_question)
    RecyclerView rvIdiomQuestion;
    @BindView(R.id.rv_idiom_alternative)
    RecyclerView rvAlternative;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.iv_game_guide)
    ImageView ivGuide;
    @BindView(R.id.rl_game_tips)
    RelativeLayout rlGuideTips;
    @BindView(R.id.rl_extra_reward)
    RelativeLayout rlExtraReward;
    @BindView(R.id.tvRules)
    TextView tvRules;
    @BindView(R.id.rl_task)
    RelativeLayout rlContainer;
    @BindView(R.id.scrollview_idiom)
    NestedScrollView scrollView;
    @BindView(R.id.iv_fly_coin)
    ImageView ivFlyCoin;
    @BindView(R.id.iv_my_coin)
    ImageView ivMyCoin;
    @BindView(R.id.tv_left_answer_times)
    TextView tvLeftAnswerTimes;
    @BindView(R.id.frag_idiom_guide)
    MotionLayout ivPlayGuide;
    @BindView(R.id.lottie_figger)
    LottieAnimationView lottieFiggerGuide;
    @BindView(R.id.rl_entrance)
    DrawEntranceView rl_entrance;
    @BindView(R.id.iv_entrance)
    public LottieAnimationView ivViewEntrance;
    @BindView(R.id.tv_max_coin)
    TextView mTvEntranceCoin;

    @BindView(R.id.tv_withdraw)
    TextView mTvEntranceValue;

    /** 入口弹窗-描述文案 **/
    @BindView(R.id.tv_idiom_coins_des)
    TextView mTvEntranceDes;

    @BindView(R.id.ad_container)
    ViewGroup mAdContainerView;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.iv_reward)
    ImageView ivRewardType;
    @BindView(R.id.tv_reward_tips)
    TextView tvRewardTips;
    @BindView(R.id.tv_reward_red_tips)
    TextView tvRewardRedTips;
    @BindView(R.id.frag_idiom_status_bar)
    View statusBarView;
    private IIdiomPresenter idiomPresenter;
    private IDoubleCoinPresenter doubleCoinPresenter;
    private IdiomQuestionAdapter questionAdapter;
    private IdiomAlternativeWordAdapter alternativeAdapter;
    private AppTaskPresenter taskPresenter;
    private Disposable guideSubscription;
    private TreasureVideoDialogFragment treasureDialog;
    private ImageView treasureView;
    /**
     * Both arrays are filled with screen coordinates by flyTreasure and then shifted in place, so
     * that they hold the top-left positions at which the flying chest image starts and ends.
     */
    private int[] questionLocation;
    private int[] rewardIconLocation;
    private int rewardIconHalfHeight;
    private int rewardIconHalfWidth;
    /**
     * Replaced on every flyCoin call and read by that call's update listener; pathPos receives the
     * x and y sampled on the curve, which then become the coin's translation.
     */
    private PathMeasure pathMeasure;
    private float[] pathPos = new float[2];
    private int rewardCoins;
    /**
     * Index of the question-grid cell that the next answer flies into, set by onChestOpened(List,
     * int) each time a new question arrives.
     */
    private int selectedPosition;
    private AnimationDrawable guideDrawable;
    private InAppAdDialog firstDialog, secondDialog, giftDialog, rewardDialog;
    /**
     * Latest vertical scroll offset of scrollView. flyAnswer and flyTreasure add it to screen Y
     * positions, because the views they animate are children of the scrolled layout.
     */
    private int yOffset;
    private TextView flyingAnswerView;
    private AdLoader videoAdLoader;
    private ObjectAnimator rewardTypeAnimator;
    /**
     * Reset to 0 by every updateRewardState call and raised to 1 only when a chest is claimable;
     * the automatic chest flight in updateCoins and playCoinAnimation requires it to be at most 1.
     */
    private int rewardProgress;
    private int rewardCount;
    private RecyclerView.AdapterDataObserver adapterObserver;

    private ObjectAnimator guideAnimator;
    private ObjectAnimator fadeAnimator;
    private ObjectAnimator fadeAnimator2;
    private boolean firstLoad = true;
    private boolean firstIn;
    private int playSource;
    /**
     * Time in milliseconds of the last candidate tap that was accepted, used by the 800 ms
     * debounce in initView.
     */
    private long lastClickTime2 = 0;
    /**
     * Running frame and value animations are kept here so that stopAnimations and onDestroy can
     * stop them; a flying coin removes its own entries when its flight ends.
     */
    private List<AnimationDrawable> frameAnims = new ArrayList<>();
    private List<ValueAnimator> valueAnimators = new ArrayList<>();
    private IdiomTaskDetail taskDetail;
    private boolean guideDismissed;
    private int currentCount;
    /**
     * -1 when no chest can be claimed, otherwise 0, 1 or 2 for the chest that updateRewardState
     * found. flyTreasure, submitAnswer and showTreasureVideo use it as the chest index.
     */
    private int rewardIndex = -1;
    /**
     * Read by canHandleAction: 1 opens the gift dialog and 2 shows a rewarded ad in place of the
     * normal handling, and the value is cleared to 0 as soon as it is used, so each redirect
     * happens once.
     */
    private int pendingRewardType;
    /**
     * Index of the highest chest already flown automatically; it is persisted through
     * AppPreferences so that the automatic flight for a given level happens once, even across
     * visits.
     */
    private int currentRewardLevel;
    /**
     * Copies of the three thresholds, read only as the playStage values tracked in
     * onChestOpened(int, IdiomToCoinResponse).
     */
    private int firstStage, secondStage, thirdStage;
    /**
     * Set when a rewarded video pays out; the next canHandleAction(1) then plays the animated coin
     * update and clears the flag.
     */
    private boolean pendingCoinFly;

    private AdPresenter3 bottomAdPresenter;
    private AdPresenter rewardAdHelper;
    /**
     * maxTimes comes from the settings item in initView, and missCount counts ad dismissals;
     * canHandleAction reloads the bottom ad when missCount reaches maxTimes, or on every action
     * when maxTimes is 0 or less.
     */
    private int maxTimes;
    private int missCount;
    private boolean skipScoreAnim;

    public static IdiomFragment newInstance() {
        return new IdiomFragment();
    }

    /**
     * Each presenter goes into the list the base class supplies, and a field also keeps it for
     * direct calls. The reward ad presenter comes from AdFactory instead of a constructor, but is
     * registered the same way.
     */
    @Override
    public void initPresenters(List<BasePresenter> list) {
        list.add(idiomPresenter = new IIdiomPresenter(getActivity()));
        list.add(doubleCoinPresenter = new IDoubleCoinPresenter(getActivity()));
        list.add(bottomAdPresenter = new AdPresenter3(getActivity(),
            120, 8L, "quizbottomad", "playQuiz", "quiz", "pageBottom", "playQuiz"));
        list.add(taskPresenter = new AppTaskPresenter(getActivity()));
        rewardAdHelper = AdFactory.getInstance().createAdPresenter();
        list.add(rewardAdHelper);
    }

    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.frag_idiom_header;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_idiom;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The coin label is set from the presenter's cached count before any load, so it shows a
        // value even when the network check below fails.
        tvCoinNumber.setText(String.valueOf(idiomPresenter.getCoinCount()));
        if (idiomPresenter.isNetworkAvailable()) {
            idiomPresenter.loadData();
        } else {
            showMessage(getString(R.string.network_error));
        }
        // Reports to the bottom ad presenter and then loads a bottom ad sized by setupBottomAd,
        // each time the tab is lazily loaded.
        bottomAdPresenter.reportClick();
        setupBottomAd();
        showEntrance();
        // playSource values 1, 2 and 3 map to the tab, task-list and pieces entrance labels; any
        // other value sends no playShow event, while pageShow is always sent.
        if (playSource == 1) {
            EventTracker2.track("playShow", new String[] {"playMode", "quiz", "playEntrance", "tabPage"});
        } else if (playSource == 2) {
            EventTracker2.track("playShow", new String[] {"playMode", "quiz", "playEntrance", "taskList"});
        } else if (playSource == 3) {
            EventTracker2.track("playShow", new String[] {"playMode", "quiz", "playEntrance", "pieces"});
        }
        EventTracker2.track("pageShow", "page", "quizPage");
    }

    @Override
    public void initView(View view) {
        containerCoinNumber.bringToFront();
        tvCoinNumber.setText(String.valueOf(idiomPresenter.getCoinCount()));
        updateLeftTimes(0);

        // Both grids use four columns, so cell positions line up row by row; for example, index 5
        // is the second cell of the second row.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 4);
        rvIdiomQuestion.setLayoutManager(layoutManager1);
        questionAdapter = new IdiomQuestionAdapter(getActivity());
        rvIdiomQuestion.setAdapter(questionAdapter);

        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(), 4);
        rvAlternative.setLayoutManager(layoutManager2);
        alternativeAdapter = new IdiomAlternativeWordAdapter(getActivity());

        // Whenever the candidate adapter reports a full change and holds at least one word, the
        // guide tip is offered; showGuideTips itself returns early once the guide has been
        // dismissed or recorded.
        adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (alternativeAdapter.getItemCount() > 0) {
                    showGuideTips();
                }
            }
        };

        // A tap on the draw entrance opens game type 1, and a swipe in either direction opens type
        // 3.
        rl_entrance.setmOnSlideListener(new DrawEntranceView.OnSlideListener() {
            @Override
            public void onTap() {
                openGame(1);
            }

            @Override
            public void onSwipePrevious() {
                openGame(3);
            }

            @Override
            public void onSwipeNext() {
                openGame(3);
            }
        });
        // The observer is registered before the adapter is attached, so the first data change
        // after attachment is already observed; onDestroyView unregisters it.
        alternativeAdapter.registerAdapterDataObserver(adapterObserver);
        rvAlternative.setAdapter(alternativeAdapter);

        RecyclerClickHelper.attach(rvAlternative).setOnItemClickListener(new RecyclerClickHelper.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView rv, View v, int pos, long id) throws ParseException {
                // Taps within 800 ms of the last accepted tap are dropped. For example, taps at
                // 1000 ms and 1500 ms give only one flight, because 500 is below 800, and the
                // second tap does not move lastClickTime2.
                if (System.currentTimeMillis() - lastClickTime2 < 800) {
                    return;
                }
                lastClickTime2 = System.currentTimeMillis();
                flyAnswer(pos);
            }
        });

        // maxTimes stays 0 when no settings item exists, and canHandleAction then reloads the
        // bottom ad on every handled action.
        DialogConfig.DialogOptions item = SettingCache.getInstance().getItem(120, 8L);
        if (item != null) {
            maxTimes = item.getMaxTimes();
        }

        float originY = ivRewardType.getTranslationY();
        // Keyframes go from the resting offset up 10 px, back, and down 10 px over 800 ms,
        // reversing forever. The animator is created here but started only by updateRewardState
        // when a chest is claimable.
        rewardTypeAnimator = ObjectAnimator.ofFloat(ivRewardType, "translationY", new float[]{originY, -10, originY, 10});
        rewardTypeAnimator.setInterpolator(new LinearInterpolator());
        rewardTypeAnimator.setDuration(800);
        rewardTypeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rewardTypeAnimator.setRepeatMode(ObjectAnimator.REVERSE);


        //判断是否是首次进入该页面
        firstIn = isFirstShow();
        EventTracker2.track("newPageShow", new String[] {"ifFirst", firstIn ? "Firstin" : "UnFirstin", "pageEnter",
            "quizTabPage"});

    }

    @Override
    public void initListener(View view) {
        // Stores the scroll offset for the fly animations and moves the play-guide MotionLayout: a
        // jump of more than 10 dp downward runs it to its start state, one of more than 10 dp
        // upward runs it to its end state, and smaller steps leave it unchanged.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                yOffset = scrollY;
                int deltaY = scrollY - oldScrollY;
                if (deltaY > ScreenUtils.dp2px(getActivity(), 10)) {
                    ivPlayGuide.transitionToStart();
                } else if (deltaY < ScreenUtils.dp2px(getActivity(), -10)) {
                    ivPlayGuide.transitionToEnd();
                }
            }
        });
    }

    /**
     * 加载任务详情
     **/
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void updateTaskDetail(IdiomTaskDetail taskDetail) {
        // A null detail is ignored. Otherwise the answers-left label shows max minus current, for
        // example 50 - 12 = 38, before the detail is applied.
        if (taskDetail == null) {
            return;
        }
        updateLeftTimes(taskDetail.getTaskMaxCount() - taskDetail.getCurrentCount());
        applyTaskDetail(taskDetail);
        // The guide tip is placed over the right answer's current cell, so a refresh is requested
        // only while that tip is not on screen.
        if (rlGuideTips.getVisibility() != View.VISIBLE) {
            idiomPresenter.refresh();
        }
    }

    /**
     * Stores the detail and reads the thresholds from a reward list of exactly three entries. A
     * list of any other size leaves the earlier thresholds in place, which are 0 before the first
     * valid list. Pause and isPaused on Animator exist from API 19, which is why the KITKAT
     * requirement spreads through the chest methods.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void applyTaskDetail(IdiomTaskDetail taskDetail) {
        this.taskDetail = taskDetail;
        currentCount = taskDetail.getCurrentCount();
        // The chests' answer counts are the reward thresholds and the tracked stages.
        if (taskDetail.getRewardList() != null && taskDetail.getRewardList().size() == 3) {
            firstStage = firstRewardThreshold = taskDetail.getRewardList().get(0).getCount();
            secondStage = secondRewardThreshold = taskDetail.getRewardList().get(1).getCount();
            thirdStage = thirdRewardThreshold = taskDetail.getRewardList().get(2).getCount();
        }
        int count = taskDetail.getCurrentCount();
        // The order matters: the chest state is set from the raw count first, and checkWithdrawn
        // can then reset it to the starting label when that stage's chest was already taken. The
        // progress update and the one-time level restore come last, so they see the new
        // thresholds.
        updateRewardState(count, true);
        checkWithdrawn(count);
        updateProgress(taskDetail.getCurrentCount());
        if (firstLoad) {
            resetRewardLevel();
            firstLoad = false;
        }
    }

    /**
     * A stored index other than -1 is used as it is. With -1 the level is derived from the count;
     * for example, with thresholds 10, 20 and 30 a count of 15 gives 0 and a count of 35 gives 2.
     * Without a task detail it stays -1.
     */
    private void resetRewardLevel() {
        currentRewardLevel = AppPreferences.getPreShowTreasureIndex2();
        if (currentRewardLevel == -1) {
            if (taskDetail != null) {
                int currentCount = taskDetail.getCurrentCount();
                if (currentCount < firstRewardThreshold) {
                    currentRewardLevel = -1;
                } else if (currentCount >= firstRewardThreshold&& currentCount < secondRewardThreshold) {
                    currentRewardLevel = 0;
                } else if (currentCount >= secondRewardThreshold && currentCount < thirdRewardThreshold) {
                    currentRewardLevel = 1;
                } else {
                    currentRewardLevel = 2;
                }
            }
        }
    }

    /**
     * Recorded for tracking labels and for IdiomTabStateEvent; source 3 also clears the reward
     * values in onChestClicked.
     */
    public void setPlaySource(int s) {
        this.playSource = s;
    }

    /**
     * Answer counts of the three chests, copied from the task detail's reward list; chest
     * thresholds elsewhere in this class compare against these fields.
     */
    private int firstRewardThreshold;
    private int secondRewardThreshold;
    private int thirdRewardThreshold;

    @Override
    public void updateProgress(int crtProgress) {
        // Keeps currentCount and the stored task detail's count in step with the count the
        // presenter reports.
        currentCount = crtProgress;
        if (taskDetail != null) {
            taskDetail.setCurrentCount(crtProgress);
        }
        if (idiomPresenter.getTaskDetail() == null) {
            if (crtProgress > 0 && crtProgress <= 10) {
                int i = Math.round((16.666666f * crtProgress) / 10.000000f);
            } else if (10 < crtProgress && crtProgress <= 30) {
                int i = Math.round(0.8333333f * (crtProgress - 10) + 16.666666f);
            } else if (30 < crtProgress && crtProgress <= 50) {
                int i = Math.round(33.333332f + 0.8333333f * (crtProgress - 30));
            }
        } else {
            if (crtProgress > 0 && crtProgress <= firstRewardThreshold) {
                int i = Math.round((16.666666f * crtProgress) / firstRewardThreshold);
            } else if (firstRewardThreshold < crtProgress && crtProgress <= secondRewardThreshold) {
                int i = Math.round(16.666666f / (secondRewardThreshold - firstRewardThreshold) * (crtProgress - firstRewardThreshold) + 16.666666f);
            } else if (secondRewardThreshold < crtProgress && crtProgress <= thirdRewardThreshold) {
                int i = Math.round(33.333332f + 16.666666f / (thirdRewardThreshold - secondRewardThreshold) * (crtProgress - secondRewardThreshold));
            }
        }
    }

    // A chest already opened at this count is not offered again.
    @Override
    public void checkWithdrawn(int crtProgress) {
        // Reads the presenter's detail, not the field. The stage is the first threshold the count
        // does not exceed: with thresholds 10, 20 and 30, a count of 20 checks the second chest,
        // and a taken chest sends the state back to the starting label through
        // updateRewardState(0, false). Counts above the third threshold check nothing.
        IdiomTaskDetail taskDetail = idiomPresenter.getTaskDetail();
        if (taskDetail != null && taskDetail.getRewardList() != null &&
            taskDetail.getRewardList().size() == 3) {
            if (crtProgress <= firstRewardThreshold) {
                IdiomTaskDetail.RewardListBean rewardListBean1 = taskDetail.getRewardList().get(0);
                if (rewardListBean1.isWithDraw()) updateRewardState(0, false);
            } else if (crtProgress <= secondRewardThreshold) {
                IdiomTaskDetail.RewardListBean rewardListBean1 = taskDetail.getRewardList().get(1);
                if (rewardListBean1.isWithDraw()) updateRewardState(0, false);
            } else if (crtProgress <= thirdRewardThreshold) {
                IdiomTaskDetail.RewardListBean rewardListBean1 = taskDetail.getRewardList().get(2);
                if (rewardListBean1.isWithDraw()) updateRewardState(0, false);
            }
        }
    }

    @Override
    public void onCoinsChanged(int coinsChange, int totalCoins) {
        // The presenter's count is updated first and the label then animates to the total with no
        // flying coins; the coin count 2 passed on is ignored on that path.
        idiomPresenter.setCoinCount(totalCoins);
        updateCoins(totalCoins, false, 2);
    }

    @Override
    public void showToast() {
        ToastUtils.show(R.string.wrong);
    }

    @Override
    public void onLoadFailed() {
        showMessage(getString(R.string.game_load_error));
    }

    @Override
    public void setAlternativeWords(List<String> words) {
        // Calls that arrive before initView has created the adapter are ignored.
        if (alternativeAdapter == null) {
            return;
        }
        alternativeAdapter.setWords(words);
    }

    @Override
    public void onChestOpened(List<String> alternativeWords, int position) {
        if (questionAdapter == null) {
            return;
        }
        // The slot position is kept as the target cell for the next answer fly-in, and the new
        // question takes an answer again.
        selectedPosition = position;
        skipScoreAnim = false;
        questionAdapter.setWords(alternativeWords, position);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onChestOpened(int rewardType, IdiomToCoinResponse idiomToCoinResponse) {
        // The response carries the new coin total and a fresh task config, so the chest state and
        // thresholds are rebuilt from it before tracking. Chest types 0 to 2 are tracked with
        // their stage count and then open IdiomRedBagActivity with 1; any other type does neither.
        idiomPresenter.setCoinCount(idiomToCoinResponse.getCurrentCoin());
        taskDetail = idiomToCoinResponse.getIdiomCfg();
        applyTaskDetail(idiomToCoinResponse.getIdiomCfg());
        int rewardAmount = idiomToCoinResponse.getObtainCoin();
        switch (rewardType) {
            case 0:
                EventTracker2.track("playChestClick", new String[] {"playMode", "quiz", "playStage", String.valueOf(firstStage), "rewardAmount", String.valueOf(rewardAmount)});
                break;
            case 1:
                EventTracker2.track("playChestClick", new String[] {"playMode", "quiz", "playStage", String.valueOf(secondStage), "rewardAmount", String.valueOf(rewardAmount)});
                break;
            case 2:
                EventTracker2.track("playChestClick", new String[] {"playMode", "quiz", "playStage", String.valueOf(thirdStage), "rewardAmount", String.valueOf(rewardAmount)});
                break;
        }
        if (rewardType == 0 || rewardType == 1 || rewardType == 2) {
            IdiomRedBagActivity.startActivity(getContext(), 1);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void updateRewardState(int rewardIndex, boolean hasNext) {
        // Every call starts from a disabled, non-claimable state, so a chest stays claimable only
        // when the given count calls for it again.
        rewardProgress = 0;
        this.rewardIndex = -1;
        ivRewardType.setEnabled(false);
        // The parameter is the answered count, not a level. A chest becomes claimable on every
        // nonzero multiple of 10, and then the field rewardIndex is set to its chest: 0 at 10, 1 at
        // 20, 2 from 30 on. For example, a count of 20 is claimable, 23 shows that 10 - 3 = 7 more
        // are needed, and 0 shows the starting label.
        if (rewardIndex != 0 && rewardIndex % 10 == 0) {
            if (rewardTypeAnimator != null) {
                rewardTypeAnimator.start();
            }
            ivRewardType.setEnabled(true);
            ++rewardProgress;
            ivRewardType.setImageResource(R.drawable.idiom_treasure_daiban);
            tvRewardRedTips.setVisibility(View.GONE);
            tvRewardTips.setVisibility(View.VISIBLE);
            tvRewardTips.setText("可领取");
            this.rewardIndex = Math.min(rewardIndex / 10, 3) - 1;
        } else {
            tvRewardTips.setVisibility(View.VISIBLE);

            if (rewardIndex != 0 && rewardIndex % 10 != 0) {
                ivRewardType.setImageResource(R.drawable.idiom_treasure_daiban);
                tvRewardTips.setText("再答" + (10 - rewardIndex % 10) + "题可领取");
                ivRewardType.setEnabled(false);
                // Pausing only when not already paused avoids a repeated pause; the animator is
                // resumed by start() in the claimable branch.
                if (rewardTypeAnimator != null && !rewardTypeAnimator.isPaused()) {
                    rewardTypeAnimator.pause();
                }
            } else {
                ivRewardType.setImageResource(R.drawable.idiom_treasure_daiban);
                tvRewardTips.setText("答题10次可领取");
                ivRewardType.setEnabled(false);
                if (rewardTypeAnimator != null && !rewardTypeAnimator.isPaused()) {
                    rewardTypeAnimator.pause();
                }
            }

        }
    }

    /**
     * iv_back goes to onChestClicked. The chest icon disables itself before flying, so a second
     * tap cannot start a second flight; the icon is only enabled while rewardIndex holds a chest,
     * and close() on the video dialog enables it again.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_answer, R.id.iv_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onChestClicked();
                break;
            case R.id.iv_reward:
                ivRewardType.setEnabled(false);
                flyTreasure(rewardIndex);
                break;
            case R.id.tv_right_answer:
                // Tapping the hint marks the guide as done once, both in this instance and in
                // AppPreferences, then hides the tip and flies the right answer as if it had been
                // picked.
                if (!guideDismissed) {
                    guideDismissed = true;
                    AppPreferences.markIdiomGuide();
                }
                rlGuideTips.setVisibility(View.GONE);
                AnimationDrawableHelper.stop(guideDrawable);
                flyAnswer(idiomPresenter.getRightIndex());
                break;
        }

    }

    /**
     * With source 3 the tracked reward values start at 0. Without a task detail the tab only
     * reports its state and tracks nothing.
     */
    public void onChestClicked() {
        if (playSource == 3) {
            rewardCount = rewardCoins = 0;
        }
        if (taskDetail == null) {
            EventBus2.getDefault().post(new IdiomTabStateEvent(false, playSource));
            return;
        }
        // The next chest that has not been reached is tracked. For example, with thresholds 10, 20
        // and 30 a count of 12 tracks the second chest's count and reward; at 30 or more none of
        // the branches match, and the previous values are tracked.
        if (taskDetail.getCurrentCount() >= 0 && taskDetail.getCurrentCount() < firstRewardThreshold) {
            rewardCount = taskDetail.getRewardList().get(0).getCount();
            rewardCoins = taskDetail.getRewardList().get(0).getReward();
        } else if (taskDetail.getCurrentCount() >= firstRewardThreshold && taskDetail.getCurrentCount() < secondRewardThreshold) {
            rewardCount = taskDetail.getRewardList().get(1).getCount();
            rewardCoins = taskDetail.getRewardList().get(1).getReward();
        } else if (taskDetail.getCurrentCount() >= secondRewardThreshold && taskDetail.getCurrentCount() < thirdRewardThreshold) {
            rewardCount = taskDetail.getRewardList().get(2).getCount();
            rewardCoins = taskDetail.getRewardList().get(2).getReward();
        }
        PlayRewardTracker.getInstance().track(getActivity(), "play_quiz", rewardCount, currentCount, rewardCoins);

    }

    /** Back from a game the tab is shown again, with the draws the wheel left. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showEntrance();
        }
    }

    /** The draw entrance shows the wheel's best prize and draws left from the loaded config. */
    public void showEntrance() {
        // With prizes of 100, 500 and 2000 the label shows 2000 and its converted money value, and
        // the draws-left text shows max count minus play count, for example 5 - 2 = 3. Without a
        // wheel config these labels keep their old text, but the animation is still set and the
        // event still posted.
        TurntableGameCfgResponse wheel = AppPreferences.getConfigResponse().getTurntableGameCfg();
        if (wheel != null && wheel.getPrizes() != null) {
            int max = Collections.max(wheel.getPrizes());
            mTvEntranceCoin.setText(getString(R.string.entrance_max_coin, max));
            mTvEntranceValue.setText(getString(R.string.wallet_coin_real_money, String.valueOf(UnitFormat.toUnitValue(max))));
            mTvEntranceDes.setText(getString(R.string.turntable_count, wheel.getMaxCount() - wheel.getPlayCount()));
        }
        ivViewEntrance.setAnimation("max.json");
        EventBus2.getDefault().post(new AnimationStepEvent(true));
    }

    /** The entrance opens a game through the home screen (1 wheel, 3 scratch cards). */
    public void openGame(int type) {
        AppPreferences.markClickPlayEntrance();
        EventBus2.getDefault().post(new PlayGuideEvent(type));
    }

    @OnClick(R.id.tvRules)
    public void showRules() {
        QuestionTaskRulesFragment.showRules(getFragmentManager());
    }

    @Override
    public void initData() {
        // Shows a reward ad each time initData runs, without a callback.
        rewardAdHelper.showAd(getActivity());
    }

    @Override
    public void onWordTapped(String word) {
        // When fillSelected reports that the word could not be placed, the presenter is asked to
        // refresh.
        if (!questionAdapter.fillSelected(word)) {
            idiomPresenter.refresh();
        }
    }

    public void showGiftDialog() {
        // No dialog is built when ads are hidden; otherwise a new dialog is built each time, with
        // this fragment as its callback, and replaces the reference that onDestroy and onResume
        // manage.
        if (AdConfig.isAdHidden()) {
            return;
        }
        giftDialog = new CoinDialogBuilder(getActivity(), 106)
            .setTrackParams("gift", "playQuiz")
            .setCallback(this)
            .build();
        giftDialog.show();
    }

    public void showGuideTips() {
        // 新用户且第一次弹窗需要出引导
        if (guideDismissed || AppPreferences.isIdiomGuide()) {
            return;
        }

        // A single emission delayed by 300 ms moves the positioning to the main thread after the
        // candidate grid has laid out. Errors are swallowed, and the subscription is handed to the
        // presenter together with its own subscriptions.
        guideSubscription = ApiCall.of("")
            .delay(300, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<String>() {
                    @Override
                    public void accept(String value) throws Exception {
                        rlGuideTips.setVisibility(View.VISIBLE);
                        guideDrawable = ((AnimationDrawable) ivGuide.getBackground());
                        frameAnims.add(guideDrawable);
                        if (!guideDrawable.isRunning()) {
                            guideDrawable.start();
                        }

                        String answer = idiomPresenter.getRightAnswer();
                        int rightIndex = idiomPresenter.getRightIndex();
                        TextView rightAnswerView = tvRightAnswer;
                        RecyclerView recyclerView = rvAlternative;
                        // The overlay text is placed at the right answer's on-screen cell; the
                        // cell must exist in the layout manager for this lookup.
                        View view = recyclerView.getLayoutManager().findViewByPosition(rightIndex);
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightAnswerView
                            .getLayoutParams();
                        // X outside the screen is wrapped. For example, on a 1080 px screen x =
                        // 1200 gives a margin of 120, and x = -100 gives 1080 - 100 - 20 dp; a
                        // visible x is used as it is.
                        if (location[0] < 0) {
                            params.setMargins(ScreenUtils.getScreenWidth() + location[0] - ScreenUtils.dp2px(20), location[1], 0, 0);
                        } else if (location[0] < ScreenUtils.getScreenWidth()) {
                            params.setMargins(location[0], location[1], 0, 0);
                        } else if (location[0] >= ScreenUtils.getScreenWidth()) {
                            params.setMargins(location[0] - ScreenUtils.getScreenWidth(), location[1], 0, 0);
                        }
                        rightAnswerView.setLayoutParams(params);
                        rightAnswerView.setText(answer);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        idiomPresenter.addSubscription(guideSubscription);
    }

    /**
     * Flies the tapped candidate's text from its cell to the question cell at selectedPosition;
     * both cells must be laid out, because their screen positions are read here.
     */
    public void flyAnswer(int selectedIndex) {
        int[] srcLocation = new int[2];
        View view = rvAlternative.getLayoutManager().findViewByPosition(selectedIndex);
        view.getLocationOnScreen(srcLocation);

        String word = alternativeAdapter.getWord(selectedIndex);

        View destView = rvIdiomQuestion.getLayoutManager().findViewByPosition(selectedPosition);
        int[] destLocation = new int[2];
        destView.getLocationOnScreen(destLocation);
        // Only one flying label exists at a time: a label from an earlier tap is removed before
        // the new one is added.
        if (flyingAnswerView != null) {
            mainLayout.removeView(flyingAnswerView);
        }
        flyingAnswerView = new TextView(getActivity());
        flyingAnswerView.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.dp2px(40f), ScreenUtils.dp2px(40f)));
        flyingAnswerView.setText(word);
        flyingAnswerView.setTextSize(27);
        flyingAnswerView.setGravity(Gravity.CENTER);
        flyingAnswerView.setTextColor(Color.parseColor("#B66800"));
        mainLayout.addView(flyingAnswerView);
        AnimatorSet set = new AnimatorSet();
        // X and Y move together over 400 ms. Adding yOffset to both ends turns screen Y into a
        // position inside the scrolled layout.
        set.playTogether(
            ObjectAnimator.ofFloat(flyingAnswerView, "translationX", srcLocation[0], destLocation[0])
                .setDuration(400),
            ObjectAnimator
                .ofFloat(flyingAnswerView, "translationY", srcLocation[1] + yOffset, destLocation[1] + yOffset)
                .setDuration(400));
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mainLayout.removeView(flyingAnswerView);
                // An empty candidate still flies, but nothing is submitted.
                if (TextUtils.isEmpty(word)) {
                    return;
                }
                // Only the first non-empty answer to land is passed to selectAnswer. Every later
                // landing is ignored until the next question or onAdDismissed clears skipScoreAnim
                // again, so at most one answer is submitted per question.
                if ( skipScoreAnim ) {
                    return;
                }
                skipScoreAnim = true;
                // The playClick event uses the same source-to-label mapping as playShow in
                // lazyLoad.
                if (playSource == 1) {
                    EventTracker2.track("playClick", new String[] {"playMode", "quiz", "playEntrance", "tabPage"});
                } else if (playSource == 2) {
                    EventTracker2.track("playClick", new String[] {"playMode", "quiz", "playEntrance", "taskList"});
                } else if (playSource == 3) {
                    EventTracker2.track("playClick", new String[] {"playMode", "quiz", "playEntrance", "pieces"});
                }
                idiomPresenter.selectAnswer(word);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        set.start();
    }

    @Override
    public void onAdLoad(String source) {

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdFailed(String source) {

    }

    public void onAdClick(String source) {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdDismissed() {
        // Another answer may be submitted after an ad is dismissed, and the dismissal counts
        // toward the bottom ad reload in canHandleAction.
        skipScoreAnim = false;
        ++missCount;
    }

    /**
     * Handles outcome codes from dialogs and ads. Codes 105, 104, 999 and 1 go through the
     * pending-reward redirect, a refresh, the bottom ad check and a coin update; 106 closes both
     * dialogs and animates the coins. For 104 and 105 the play-guide display is then recorded and
     * re-checked. The method returns false on every path.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean canHandleAction(final int action) {
        if (action == 105 || action == 104 || action == 999 || action == 1) {
            // A pending reward type takes over the whole action and returns before any refresh or
            // coin update, and it is cleared first, so the next action goes through the normal
            // handling.
            if (pendingRewardType == 1) {
                pendingRewardType = 0;
                showGiftDialog();
                return false;
            } else if (pendingRewardType == 2) {
                pendingRewardType = 0;
                // The delayed task shows another reward ad and closes the dialog that matches the
                // code; when showAd returns false, the not-ready toast appears instead.
                if (!rewardAdHelper
                    .showAd(getActivity(), new DelayedTask(1) {
                        @Override
                        public void run() {
                            rewardAdHelper.showAd(getActivity());
                            if (action == 105) {
                                secondDialog.dismiss();
                            } else if (action == 104) {
                                firstDialog.dismiss();
                            }
                        }
                    })) {
                    ToastUtils.show(R.string.ad_not_ready);
                }
                return false;
            }

            //刷新任务列表，将最新的最大进度拿到
            if (taskDetail != null && taskDetail.getCurrentCount() < taskDetail.getTaskMaxCount()) {
                idiomPresenter.refresh();
            } else {
                EventBus2.getDefault().post(new MakeMoneyListRrefreshEvent(15));
            }

            // With maxTimes 3 the bottom ad reloads on the first action after the third dismissal,
            // and the counter starts over.
            if (maxTimes <= 0 || missCount == maxTimes) {
                missCount = 0;
                setupBottomAd();
            }

            // 999, and 1 after a paid video, animate five coins; a plain 1 re-applies the stored
            // task detail, and 104 and 105 update with two coins, animated only for 104.
            if (action == 999) {
                Logger.debug("ddd:", "999");

                updateCoins(idiomPresenter.getCoinCount(), true, 5);
            } else if (action == 1 && pendingCoinFly) {
                updateCoins(idiomPresenter.getCoinCount(), true, 5);
                pendingCoinFly = false;
            } else if (action == 1) {
                applyTaskDetail(taskDetail);
            } else {
                updateCoins(idiomPresenter.getCoinCount(), action == 104, 2);
            }
        } else if (action == 106) {
            // Code 106 closes whichever of the two dialogs is still showing before the refresh and
            // the animated update.
            if (firstDialog != null && firstDialog.isShowing()) {
                firstDialog.dismiss();
            }

            if (secondDialog != null && secondDialog.isShowing()) {
                secondDialog.dismiss();
            }
            if (taskDetail != null && taskDetail.getCurrentCount() < taskDetail.getTaskMaxCount()) {
                idiomPresenter.refresh();
            } else {
                EventBus2.getDefault().post(new MakeMoneyListRrefreshEvent(15));
            }
            updateCoins(idiomPresenter.getCoinCount(), true, 2);
        }
        // After 104 and 105 the guide strategy records the display, and the play guide is hidden
        // unless checkPlayGuide returns true.
        if (action == 105 || action == 104) {
            PlayGuideStrategyBeanManager.getInstance()
                .recordShown("play_quiz", ivPlayGuide);
            if (!checkPlayGuide()) {
                ivPlayGuide.setVisibility(View.GONE);
            }
        }

        bottomAdPresenter.reportClick();

        return false;
    }

    /**
     * Returns true only when a guide should show and showPlayPopup returned an empty id, which
     * means no popup took its place. A shown popup hides the guide when the next play is "none" or
     * the same id, and the method returns false.
     */
    private boolean checkPlayGuide() {
        if (PlayGuideStrategyBeanManager.getInstance().shouldShowPlay("play_quiz")) {
            ivViewEntrance.cancelAnimation();
            String playId = PlayGuideStrategyBeanManager.getInstance()
                .showPlayPopup(getActivity(), "playinside",
                    "play_quiz", null);
            if (!TextUtils.isEmpty(playId)) {
                String nextPlay = PlayGuideStrategyBeanManager.getInstance()
                    .resolveNextPlay("play_quiz", "playinside");
                if ("none".equals(nextPlay) || playId.equals(nextPlay)) {
                    ivPlayGuide.setVisibility(View.GONE);
                }
            }
            return TextUtils.isEmpty(playId);
        }
        return false;
    }

    @Override
    public void onChestOpeningImpl() {
        // Each call to onChestOpeningImpl only asks the presenter to refresh.
        idiomPresenter.refresh();
    }

    private void setupBottomAd() {
        // The height is derived from the width: a usable width of 1060 gives a 1040 by 1032
        // request.
        int adWidth = ScreenUtils.getUsableWidth() - 20;
        int height = adWidth - 8;
        bottomAdPresenter.loadAd(getActivity(), adWidth, height);
    }

    /** 广告容器 */
    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainerView;
    }

    @Override
    public void onDestroy() {
        // Each dialog that was created is released, and the guide subscription is disposed if it
        // is still active.
        InAppAdDialog dialog1 = firstDialog;
        if (dialog1 != null) {
            dialog1.release();
        }
        InAppAdDialog dialog2 = secondDialog;
        if (dialog2 != null) {
            dialog2.release();
        }
        InAppAdDialog dialog3 = giftDialog;
        if (dialog3 != null) {
            dialog3.release();
        }
        if (rewardDialog != null) {
            rewardDialog.release();
        }
        if (guideSubscription != null && !guideSubscription.isDisposed()) {
            guideSubscription.dispose();
        }
        stopAnimations();
        // Value animators left in the list, such as coin flights still in the air, lose their
        // listeners before being cancelled, so no end callback touches views during teardown.
        List<ValueAnimator> list = valueAnimators;
        if (list != null && list.size() != 0) {
            for (ValueAnimator animator : valueAnimators) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The presenter is released and the candidate observer unregistered while the views still
        // exist.
        idiomPresenter.release();
        if (alternativeAdapter != null && adapterObserver != null) {
            alternativeAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each dialog still showing when the fragment resumes has discardAd called on it.
        if (firstDialog != null && firstDialog.isShowing()) {
            firstDialog.discardAd();
        }
        if (secondDialog != null && secondDialog.isShowing()) {
            secondDialog.discardAd();
        }
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.discardAd();
        }
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.discardAd();
        }
    }

    private void showWheelBox(int count) {
        // The loader is built once and keeps its listener, so later calls reuse it; only the
        // ad-disabled flag is refreshed on each show.
        if (videoAdLoader == null) {
            videoAdLoader = new AdLoader(getActivity(), AdManager.getInstance().getConfig().getRewardAdId(),
                8388608L, DialogConfig.class, null, "quizBoxVideoad", null);
            videoAdLoader.setTrackParams("coinGet", "playWheelBox");
            videoAdLoader.setListener(new AdLoader.AdLoadListener() {
                @Override
                public void onReward(int coins, int taskCoins, boolean taskRewarded) {
                    // A paid reward submits the current chest and marks the coin flight as
                    // pending; it plays on the next canHandleAction(1).
                    submitAnswer(rewardIndex);
                    pendingCoinFly = true;
                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onFailed(int reason) {
                    // On failure the treasure dialog is closed, and the same action 1 path runs
                    // directly, re-applying the task detail because no payout set pendingCoinFly.
                    if (treasureDialog != null) {
                        treasureDialog.dismissAllowingStateLoss();
                    }
                    canHandleAction(1);
                }
            });
        }
        videoAdLoader.setAdDisabled(AdConfig.isAdHidden());
        videoAdLoader.show(12, count, count, count);
    }

    private void submitAnswer(int rewardType) {
        idiomPresenter.submitAnswer(rewardType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        // Runs on the main thread as the annotation requires, and asks the presenter to refresh
        // the level.
        idiomPresenter.refreshLevel();
    }

    @Override
    public boolean updateLeftTimes(int times) {
        // Always returns true after setting the formatted answers-left text.
        String timesText = getString(R.string.game_left_times, times);
        tvLeftAnswerTimes.setText(timesText);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playRecommend2(RecommendEvent event) {
        // A RecommendEvent makes the fragment post its tab state as false, together with the play
        // source.
        EventBus2.getDefault().post(new IdiomTabStateEvent(false, playSource));
    }


    /**
     * The chest image starts centred on the reward icon at 23% scale and grows to full size over
     * the centre of the question grid in 400 ms, while the background fades in. A one-shot Lottie
     * animation then replaces it, and its end submits chest 0 or offers the video for chests 1 and
     * 2.
     */
    private void flyTreasure(int type) {
        if (treasureView != null) {
            mainLayout.removeView(treasureView);
        }
        questionLocation = new int[2];
        rvIdiomQuestion.getLocationOnScreen(questionLocation);

        rewardIconLocation = new int[2];
        treasureView = new ImageView(getActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        treasureView.setLayoutParams(params);
        ivRewardType.getLocationOnScreen(rewardIconLocation);
        rewardIconHalfHeight = ivRewardType.getHeight() / 2;
        rewardIconHalfWidth = ivRewardType.getWidth() / 2;

        // A one-element array lets the listener callbacks clear the Lottie view reference,
        // although the local itself must stay final.
        final LottieAnimationView[] treasureIcon = {
            new LottieAnimationView(getActivity())
        };
        // Only types 0 to 2 get an image and animation; any other value flies an empty image.
        rvIdiomQuestion.setClickable(false);
        switch (type) {
            case 0:
                treasureView.setImageResource(R.drawable.idiom_first_treasure_1);
                treasureIcon[0].setImageAssetsFolder("second_treasure_lottie");
                treasureIcon[0].setAnimation("second.json");
                break;
            case 1:
                treasureView.setImageResource(R.drawable.idiom_second_treasure_2);
                treasureIcon[0].setImageAssetsFolder("third_trasure_lottie");
                treasureIcon[0].setAnimation("third.json");
                break;
            case 2:
                treasureView.setImageResource(R.drawable.idiom_third_treasure_3);
                treasureIcon[0].setImageAssetsFolder("max_treasure_lottie");
                treasureIcon[0].setAnimation("max.json");
                break;
        }
        AnimatorSet set = new AnimatorSet();
        // The grid's half sizes are captured before any layout pass; they serve as the centre
        // offsets in both layout listeners below.
        final int finalOriginHeight1 = rvIdiomQuestion.getHeight() / 2;
        final int finalOriginWidth1 = rvIdiomQuestion.getWidth() / 2;
        mainLayout.addView(treasureView);
        // The chest's own size is known only after it has been laid out, so the motion is built in
        // a one-shot layout listener that removes itself before doing anything else.
        treasureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewBg.setVisibility(View.VISIBLE);
                treasureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int originHeight = treasureView.getWidth() / 2;
                final int originWidth = treasureView.getHeight() / 2;
                // Positions are centred. For example, a grid at x = 100 with width 600 has its
                // centre at 400; a chest 200 wide then gets x = 100 - 100 + 300 = 300, which puts
                // its centre at 400.
                questionLocation[0] = questionLocation[0] - originHeight + finalOriginWidth1;
                questionLocation[1] = questionLocation[1] - originWidth + finalOriginHeight1;
                rewardIconLocation[0] = rewardIconLocation[0] - originHeight + rewardIconHalfWidth;
                rewardIconLocation[1] = rewardIconLocation[1] - originWidth + rewardIconHalfHeight;
                PropertyValuesHolder propertyScaleX = PropertyValuesHolder.ofFloat("ScaleX", 0.23f, 1.0f);
                PropertyValuesHolder propertyScaleY = PropertyValuesHolder.ofFloat("ScaleY", 0.23f, 1.0f);
                PropertyValuesHolder propertyTranslateX = PropertyValuesHolder
                    .ofFloat("translationX", rewardIconLocation[0], questionLocation[0]);
                PropertyValuesHolder propertyTranslateY = PropertyValuesHolder
                    .ofFloat("translationY", rewardIconLocation[1] + yOffset, questionLocation[1] + yOffset);
                ObjectAnimator leftButtonTransYAnim = ObjectAnimator
                    .ofPropertyValuesHolder(treasureView, propertyTranslateX, propertyTranslateY);
                ObjectAnimator scaleAnim = ObjectAnimator
                    .ofPropertyValuesHolder(treasureView, propertyScaleX, propertyScaleY);
                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("Alpha", 0.4f, 1.0f);
                ObjectAnimator al = ObjectAnimator
                    .ofPropertyValuesHolder(viewBg, alpha);
                scaleAnim.setDuration(400);
                leftButtonTransYAnim.setDuration(400);
                al.setDuration(400);

                set.playTogether(leftButtonTransYAnim, scaleAnim, al);

                set.play(leftButtonTransYAnim);
                set.start();
            }

        });

        // When the flight ends, the Lottie view is added to rlContainer and the static chest
        // removed. The Lottie view is placed over the grid centre only after its own layout pass,
        // and it plays once.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                treasureIcon[0].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                    .OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        treasureIcon[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        rvIdiomQuestion.getLocationOnScreen(questionLocation);
                        final int originWidth = treasureIcon[0].getWidth() / 2;
                        final int originHeight = treasureIcon[0].getHeight() / 2;
                        questionLocation[0] = questionLocation[0] - originWidth + finalOriginWidth1;
                        questionLocation[1] = questionLocation[1] - originHeight + finalOriginHeight1;
                        treasureIcon[0].setTranslationX(questionLocation[0]);
                        treasureIcon[0].setTranslationY(questionLocation[1]);
                        treasureIcon[0].bringToFront();
                        treasureIcon[0].playAnimation();
                        treasureIcon[0].loop(false);
                    }
                });
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
                rlContainer.addView(treasureIcon[0], layoutParams);
                mainLayout.removeView(treasureView);
            }
        });

        treasureIcon[0].addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The Lottie view is removed and its reference cleared before the chest is
                // processed. The video offers read the reward of the matching list entry, so they
                // need the task detail.
                rlContainer.removeView(treasureIcon[0]);
                treasureIcon[0] = null;
                switch (type) {
                    case 0:
                        viewBg.setVisibility(View.GONE);
                        submitAnswer(type);
                        break;
                    case 1:
                        viewBg.setVisibility(View.GONE);
                        showTreasureVideo(taskDetail.getRewardList().get(1).getReward(), false);
                        break;
                    case 2:
                        viewBg.setVisibility(View.GONE);
                        showTreasureVideo(taskDetail.getRewardList().get(2).getReward(), false);
                        break;
                }
            }

        });

    }

    /**
     * Flies one animated coin along a curve from near ivFlyCoin to near ivMyCoin in 400 ms and
     * then pulses the coin icon; rewarded is true only for the last coin of a batch.
     */
    private void flyCoin(boolean rewarded, int rewardCount) {
        final ImageView coinView = new ImageView(getActivity());

        final AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.icon_coin);
        frameAnims.add(drawable);
        coinView.setImageDrawable(drawable);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        rlContainer.addView(coinView, params);
        drawable.start();
        final int[] rootLocation = new int[2];
        // All three positions are read in window coordinates and made relative to rlContainer, so
        // the translations work inside that container.
        rlContainer.getLocationInWindow(rootLocation);

        final int[] srcLocation = new int[2];
        ivFlyCoin.getLocationInWindow(srcLocation);

        final int[] destLocation = new int[2];
        ivMyCoin.getLocationInWindow(destLocation);

        // The start lies 44 dp up and left of the source icon, and the end lies 1.8 icon widths
        // left and one icon height above the coin icon.
        final float startPosX = srcLocation[0] - rootLocation[0] - ScreenUtils.dp2px(44.0f);
        final float startPosY = srcLocation[1] - rootLocation[1] - ScreenUtils.dp2px(44.0f);
        final float endPosX = (float) (destLocation[0] - rootLocation[0] - ivMyCoin.getWidth() * 1.8);
        final float endPosY = destLocation[1] - rootLocation[1] - ivMyCoin.getHeight();

        Path path = new Path();
        path.moveTo(startPosX, startPosY);
        // The control point sits halfway across at the start height, so the coin leaves almost
        // level and curves toward the end.
        path.quadTo((startPosX + endPosX) / 2, startPosY, endPosX, endPosY);

        pathMeasure = new PathMeasure(path, false);

        // The animated value is a distance along the path. With AccelerateInterpolator the coin
        // starts slowly and speeds up toward the counter.
        ValueAnimator flyAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        flyAnimator.setDuration(400);
        flyAnimator.setInterpolator(new AccelerateInterpolator());
        flyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, pathPos, null);
                coinView.setTranslationX(pathPos[0]);
                coinView.setTranslationY(pathPos[1]);
            }
        });
        valueAnimators.add(flyAnimator);
        AnimatorSet animatorSet = new AnimatorSet();

        // The coin's index picks one of three scale and rotation sets, for example 1 uses case 1,
        // 2 uses case 2 and 3 uses case 0, so neighbouring coins look different.
        switch (rewardCount % 3) {
            case 0:
                animatorSet.playTogether(ObjectAnimator.ofFloat(coinView, "scaleX", 1.0f, 0.85f, 0.45f),
                    ObjectAnimator.ofFloat(coinView, "scaleY", 1.0f, 0.85f, 0.45f),
                    ObjectAnimator.ofFloat(coinView, "rotation", 0, 45f, 90f, 150),
                    flyAnimator);
                break;
            case 1:
                animatorSet.playTogether(ObjectAnimator.ofFloat(coinView, "scaleX", 0.85f, 0.7f, 0.4f),
                    ObjectAnimator.ofFloat(coinView, "scaleY", 0.85f, 0.7f, 0.4f),
                    ObjectAnimator.ofFloat(coinView, "rotation", 0, 60f, 120f, 150),
                    flyAnimator);
                break;
            case 2:
                animatorSet.playTogether(ObjectAnimator.ofFloat(coinView, "scaleX", 0.8f, 0.7f, 0.35f),
                    ObjectAnimator.ofFloat(coinView, "scaleY", 0.8f, 0.7f, 0.35f),
                    ObjectAnimator.ofFloat(coinView, "rotation", 25f, 50f, 75f, 150),
                    flyAnimator);
                break;
        }

        animatorSet.setDuration(400);
        animatorSet.start();
        flyAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the flight ends, the coin's drawable and animator are stopped and dropped
                // from the tracking lists and the view is removed before the icon pulse.
                valueAnimators.remove(flyAnimator);
                AnimationDrawableHelper.stop(drawable);
                frameAnims.remove(drawable);
                rlContainer.removeView(coinView);
                playCoinAnimation(rewarded);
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
     * 分数飞金币动画
     */
    private void playCoinAnimation(boolean rewarded) {
        if (rewarded) {
            // The icon grows to 1.35 in 80 ms, and then shrinks back in 320 ms after the grow set.
            ObjectAnimator x1 = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.0f, 1.35f);
            x1.setDuration(80);
            ObjectAnimator y1 = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.0f, 1.35f);
            y1.setDuration(80);
            ObjectAnimator x2 = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.35f, 1.0f);
            x2.setDuration(320);
            ObjectAnimator y2 = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.35f, 1.0f);
            y2.setDuration(320);
            AnimatorSet bigSet = new AnimatorSet();
            bigSet.setInterpolator(new LinearInterpolator());
            bigSet.play(x1).with(y1);

            AnimatorSet smallSet = new AnimatorSet();
            smallSet.setInterpolator(new LinearInterpolator());
            smallSet.play(x2).with(y2).after(bigSet);
            smallSet.start();


            // A burst animation is placed 20 dp up and left of the coin icon, which is brought to
            // the front so it stays above the burst.
            final int[] destLocation = new int[2];
            ivMyCoin.getLocationInWindow(destLocation);

            final ImageView coinView = new ImageView(getActivity());
            final AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.icon_coin_2);
            frameAnims.add(drawable);
            coinView.setImageDrawable(drawable);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = destLocation[0] - ScreenUtils.dp2px(20.0f);
            params.topMargin = destLocation[1] - ScreenUtils.dp2px(20.0f);
            rlContainer.addView(coinView, params);
            ivMyCoin.bringToFront();
            drawable.start();

            // The burst is removed after the sum of its frame durations, for example 8 frames of
            // 50 ms give 400 ms.
            int delayDuration = 0;
            for (int i = 0; i < drawable.getNumberOfFrames(); i++) {
                delayDuration += drawable.getDuration(i);
            }

            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    AnimationDrawableHelper.stop(drawable);
                    frameAnims.remove(drawable);
                    // Returns when rlContainer is null by the time the task runs; otherwise, once
                    // the burst is gone, a newly claimable chest above currentRewardLevel is
                    // flown.
                    if (rlContainer == null) {
                        return;
                    }
                    rlContainer.removeView(coinView);
                    //更新的时候，如果更新进度达到阈值，则自动弹框
                    if (rewardIndex != -1 && rewardIndex > currentRewardLevel && rewardProgress <= 1) {
                        //往上滚动一点宝箱就展示出来
                        scrollView.fullScroll(View.FOCUS_UP);
                        currentRewardLevel = rewardIndex;
                        AppPreferences.setPreShowTreasureIndex2(currentRewardLevel);
                        //转宝箱
                        flyTreasure(rewardIndex);
                    }
                }
            }, delayDuration);
        } else {
            // Coins other than the last only pulse the icon once in 160 ms.
            ObjectAnimator x1 = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.0f, 1.35f, 1.0f);
            x1.setDuration(160);
            ObjectAnimator y1 = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.0f, 1.35f, 1.0f);
            y1.setDuration(160);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(x1, y1);
            animatorSet.start();
        }
    }

    public void updateCoins(int coins, boolean scheduleAnim, int rewardCount) {
        // With animation allowed and requested, the counter rolls over 300 ms while coins fly, and
        // the chest check waits for the last coin. Otherwise the counter updates directly and the
        // chest check runs here.
        if (idiomPresenter.isAnimationAllowed() && scheduleAnim) {
            scheduleCoinAnim(rewardCount);
            AnimationDrawableHelper.animateNumber(tvCoinNumber, coins, 300);
        } else {
            AnimationDrawableHelper.animateNumber(tvCoinNumber, coins);
            // For example, with rewardIndex 1 and currentRewardLevel 0 the page scrolls up and
            // chest 1 flies; the level then becomes 1 and is stored, so the same chest does not
            // fly by itself again.
            if (rewardIndex != -1 && rewardIndex > currentRewardLevel && rewardProgress <= 1) {
                //往上滚动一点宝箱就展示出来
                scrollView.fullScroll(View.FOCUS_UP);
                currentRewardLevel = rewardIndex;
                AppPreferences.setPreShowTreasureIndex2(currentRewardLevel);
                //转宝箱
                flyTreasure(rewardIndex);
            }
        }
    }

    private void scheduleCoinAnim(int rewardCount) {
        // A count of 5 launches coins at 0, 200, 400, 600 and 800 ms, and only the fifth is
        // rewarded. A count of 0 launches none, so no chest check follows.
        for (int index = 1; index <= rewardCount; index++) {
            final int finalIndex = index;
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    // Coins scheduled before the fragment lost its activity or container are
                    // skipped.
                    if (getActivity() == null || rlContainer == null) {
                        return;
                    }
                    boolean rewarded = finalIndex == rewardCount;
                    flyCoin(rewarded, finalIndex);
                }
            }, (index - 1) * 200);
        }
    }

    public void showTreasureVideo(final int coinCount, boolean interrupted) {
        Logger.debug("addCoins", String.valueOf(coinCount));

        Fragment old = treasureDialog;
        // Returns while a previous treasure dialog is still visible, so a second dialog is never
        // stacked on it.
        if (old != null && old.isVisible()) {
            return;
        }
        // The tracked stage is the count of the chest at rewardIndex, so this needs rewardIndex
        // between 0 and 2 and a task detail with its reward list.
        EventTracker2.track("boxcoinVideoShow", new String[]{"playMode", "quiz", "playStage", String.valueOf(taskDetail.getRewardList().get(rewardIndex).getCount()), "rewardAmount", String.valueOf(coinCount)});

        treasureDialog = TreasureVideoDialogFragment.newInstance(coinCount);
        // The dialog cannot be cancelled; it leaves through its listener, where close() re-enables
        // the chest icon that was disabled on tap.
        treasureDialog.setCancelable(false);
        DialogFragment dialogFragment = treasureDialog;
        FragmentManager manager = getFragmentManager();
        dialogFragment.show(manager, "treasureVideoDialogFragment");
        VdsAgent.showDialogFragment(dialogFragment, manager, "treasureVideoDialogFragment");
        treasureDialog.setListener(new TreasureVideoDialogFragment.RewardListener() {
            @Override
            public void onReward() {
                // Accepting the video tracks the click and starts the rewarded video loader with
                // the same coin count.
                EventTracker2.track("boxcoinVideoClick", new String[]{"playMode", "quiz", "playStage", String.valueOf(taskDetail.getRewardList().get(rewardIndex).getCount()), "rewardAmount", String.valueOf(coinCount)});
                showWheelBox(coinCount);
            }

            @Override
            public void close() {
                ivRewardType.setEnabled(true);
            }

        });
    }

    public void onTaskState(boolean initial, boolean succeeded) {
    }

    @Override
    public void onInstallTasksSubmitted(AppTaskResponse response) {
    }

    @Override
    public void onAdAction(int action, int dialogType, int coin, boolean success) {
    }

    /**
     * Writes the given delay into SpCache as a float under a fixed key; the method is static and
     * touches no fragment state.
     */
    public static void saveAnimDelay(float delay) {
        SpCache.getInstance().putFloat("sp_i_d_a_p", delay);
    }

    public void onRewardAdResult(final int coinDelta, int taskComplete, final int taskBonus, final boolean virtualProp) {
        // A completed task submits the current chest and defers the coin flight to
        // canHandleAction(1). Otherwise, after 500 ms off the UI thread, the coins are doubled,
        // and an extra reward is claimed when taskBonus is above 0.
        if (taskComplete == 1) {
            submitAnswer(rewardIndex);
            pendingCoinFly = true;
        } else {
            int delay = 500;
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    doubleCoinPresenter.doubleCoin(coinDelta, "观看视频翻倍", taskBonus);
                    if (taskBonus > 0) {
                        taskPresenter.claimExtraVideoReward(virtualProp);
                    }
                }
            }, delay);
        }
    }

    private void stopAnimations() {
        if (ivViewEntrance != null) {
            if (ivViewEntrance.isAnimating()) {
                // The entrance animation is stopped on its last frame instead of mid-loop, and the
                // MotionLayout loses its listener before returning to its start state.
                ivViewEntrance.loop(false);
                ivViewEntrance.setProgress(1.0f);
                ivViewEntrance.cancelAnimation();
            }
        }
        if (ivPlayGuide != null) {
            ivPlayGuide.setTransitionListener(null);
            ivPlayGuide.transitionToStart();
        }
        if (guideAnimator != null) {
            guideAnimator.cancel();
            guideAnimator.removeAllListeners();
            guideAnimator = null;
        }
        if (fadeAnimator2 != null) {
            fadeAnimator2.cancel();
            fadeAnimator2.removeAllListeners();
            fadeAnimator2 = null;
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator.removeAllListeners();
            fadeAnimator = null;
        }
        // Frame animations still tracked are stopped; the list itself stays in place, and
        // onDestroy only clears listeners and cancels the tracked value animators.
        if (frameAnims != null && frameAnims.size() != 0) {
            for (AnimationDrawable frameAnim : frameAnims) {
                AnimationDrawableHelper.stop(frameAnim);
            }
        }
    }

}
