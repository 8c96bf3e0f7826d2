/*
 * Drives the shake-for-red-envelope screen. It shows the cash balance and a three-step progress
 * toward a cash envelope, both read from the RedBagCounter singleton, and rotates a list of winner
 * notices in a TextSwitcher. Taps go to the envelope presenter, to dialogs or to activities.
 * EventBus events on the main thread redraw the progress, play the coin animation or reset the
 * counter when the activity ends. User-visible hints decide when the presenter checks envelope
 * status, and ad callbacks either recheck status or open the activity-ends dialog, while delayed
 * work goes through DelayedTaskHelper and is cancelled with the handler's callbacks when the view
 * is destroyed.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.jalleno.seasons.AdController;
import com.jalleno.seasons.AdLog;
import com.jalleno.seasons.AdPresenter;
import com.jalleno.seasons.AdView;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.CoinFlyAnimator;
import com.jalleno.seasons.DelayedRunner;
import com.jalleno.seasons.DelayedTask;
import com.jalleno.seasons.DelayedTaskHelper;
import com.jalleno.seasons.HomeUpdateEvent;
import com.jalleno.seasons.CashReceivedEvent;
import com.jalleno.seasons.R;
import org.greenrobot.eventbus.Subscribe;
import com.jalleno.seasons.RedEnvelopeView;
import com.jalleno.seasons.RedBagEvent;
import com.jalleno.seasons.RedBagCounter;
import com.jalleno.seasons.SpinAnimationFactory;
import com.jalleno.seasons.bean.event.ActivityEndEvent;
import com.jalleno.seasons.bean.event.BasicRedEnvelopeEvent;
import com.jalleno.seasons.mvp.presenter.IUserInfoPresenter;
import com.jalleno.seasons.mvp.presenter.ShakeRedEnvelopePresenter;
import com.jalleno.seasons.mvp.view.activity.AccountWithdrawalActivity;
import com.jalleno.seasons.mvp.view.activity.RulesActivity;
import com.jalleno.seasons.mvp.view.dialog.ActivityEndsDialog;
import com.jalleno.seasons.mvp.view.dialog.BasicRedEnvelopeFrontDialog;
import com.jalleno.seasons.mvp.view.dialog.CashProgressBarDialog;
import com.jalleno.seasons.mvp.view.dialog.CashWithdrawalDialog;
import com.jalleno.seasons.mvp.view.dialog.FirstRedEnvelopeDialog;
import com.jalleno.seasons.mvp.view.dialog.RedEnvelopeCeilingDialog;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for the envelope and ad presenters and as the DelayedRunner it hands to
 * DelayedTaskHelper.
 */
public class ShakeRedEnvelopeFragment extends BaseMvpFragment implements RedEnvelopeView, AdView, DelayedRunner {

    @BindView(R.id.ctl_parent)
    public ViewGroup ctlParent;

    @BindView(R.id.tv_compensate)
    public TextView mFrequency;
    @BindView(R.id.tv_rule_description)
    public TextView mRuleDescription;
    @BindView(R.id.img_cash_red_icon)
    public ImageView mImgCashRedIcon;
    @BindView(R.id.rl_cash_layout)
    public RelativeLayout mRlCashLayout;
    @BindView(R.id.rl_gold_coin_exchange)
    public RelativeLayout mRlGoldCoinExchange;
    @BindView(R.id.tv_bottom_cash_count)
    public TextView mCashAmount;
    @BindView(R.id.tv_bottom_task_count)
    public TextView mNumberOfGoldCoins;
    @BindView(R.id.tv_gold_coin_exchange)
    public TextView mGoldCoinExchange;
    @BindView(R.id.image_shake_receive_cash)
    public ImageView mShakeReceiveCash;
    @BindView(R.id.tv_withdraw)
    public TextView mWithdraw;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.ts_scroll_text)
    public TextSwitcher mTextSwitcher;
    @BindView(R.id.tv_cash_envelope_tips)
    public TextView mTvCashRedEnvelopeTips;
    @BindView(R.id.layout_remind)
    public LinearLayout mRemind;
    @BindView(R.id.tv_stage1)
    public TextView mTvStageOne;
    @BindView(R.id.tv_stage2)
    public TextView mTvStageTwo;
    @BindView(R.id.tv_stage3)
    public TextView mTvStageThree;
    @BindView(R.id.tv_receive)
    public TextView mTvReceive;
    @BindView(R.id.iv_guide)
    public ImageView ivGuide;

    /**
     * Count of rotation steps since the last wrap; the shown notice is textIndex modulo the list
     * size, and it returns to 0 once it reaches the size.
     */
    public int textIndex = 0;

    public ShakeRedEnvelopePresenter shakePresenter;
    public IUserInfoPresenter userInfoPresenter;
    public AdPresenter adPresenter;

    /**
     * Handler bound to the looper of the thread that builds the fragment; it carries the notice
     * rotation and the delayed first notice, and onDestroyView clears everything on it.
     */
    public Handler handler = new Handler();
    /**
     * Gate for rotateTask: stopRotation clears it so a run that is already due returns without
     * reposting itself.
     */
    public boolean rotating = false;
    public List<String> messages = new ArrayList<>();
    /**
     * Time of the last tap seen by shouldHandleClick, shared by the shake button and the cash
     * icon, so a tap on either blocks the other for a second.
     */
    public long lastClickTime3;

    /**
     * Each run advances one notice and reposts itself through startRotation, giving a 3-second
     * cycle; with five notices textIndex goes 1, 2, 3, 4, then 5 shows index 5 % 5 = 0 and is
     * reset to 0, so the list loops from the start.
     */
    public final Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            if (!rotating) return;
            textIndex++;
            mTextSwitcher.setText(messages.get(textIndex % messages.size()));
            // Resetting at the size keeps textIndex from growing without bound; the modulo alone
            // already picks the right entry.
            if (textIndex == messages.size()) {
                textIndex = 0;
            }
            startRotation();
        }
    };

    /**
     * Set when refreshState finds the counter still at -1; the next visible hint consumes it by
     * marking the first big envelope as pending.
     */
    public boolean pendingRefresh;
    /**
     * Becomes true on the first visible hint and never goes back to false.
     */
    public boolean hasBeenVisible;
    /**
     * True once the fragment has been hidden after having been visible; from then on visible hints
     * no longer call checkStatus.
     */
    public boolean wasHidden;
    /**
     * Background animation of ivGuide, kept so a shake tap or onDestroyView can stop it; null
     * until showGuideAnimation runs.
     */
    public AnimationDrawable guideAnimation;

    /**
     * Point the coin animation starts from, flying toward the cash amount text.
     */
    @BindView(R.id.v_start_point)
    public View v_start_point;


    @Override
    public int getLayoutId() {
        return R.layout.shake_red_envelope_layout;
    }

    public static ShakeRedEnvelopeFragment newInstance() {
        ShakeRedEnvelopeFragment fragment = new ShakeRedEnvelopeFragment();
        return fragment;
    }

    /**
     * Creates the three presenters and adds them to the list supplied by the base class, ad
     * presenter first; the ad presenter gets this fragment as its AdView.
     */
    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        shakePresenter = new ShakeRedEnvelopePresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        adPresenter = new AdPresenter(this, 2147483648L, "homeTabIn", "homeTabIn", "collectPieces", "pieces");
        presenters.add(adPresenter);
        presenters.add(shakePresenter);
        presenters.add(userInfoPresenter);
    }

    /**
     * A cash receipt can change both the pending count and the balance, so both are redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpProgressView(CashReceivedEvent event) {
        refreshState();
        updateCashAmount();
    }

    /**
     * Expects ivGuide's background to be an AnimationDrawable; the isRunning check keeps a
     * repeated call from restarting it.
     */
    public final void showGuideAnimation() {
        ivGuide.setVisibility(View.VISIBLE);
        guideAnimation = (AnimationDrawable) ivGuide.getBackground();
        if (!guideAnimation.isRunning()) {
            guideAnimation.start();
        }
    }


    /**
     * Picks one of four progress looks from the counter; either count at -1 means the counter has
     * no data yet, so nothing is drawn and pendingRefresh is raised.
     */
    public final void refreshState() {
        int stage = RedBagCounter.getInstance().getRedBagCount();
        int pending = RedBagCounter.getInstance().getPendingCashCount();

        if (stage == -1 || pending == -1) {
            pendingRefresh = true;
            return;
        }

        // Any pending cash envelope takes priority over the step count and shows the full bar.
        if (pending > 0) {
            showCompletedState();
        } else {
            // progress within the current group of three
            int remainder = (15 - (stage + 1)) % 3;
            if (remainder == 2) {
                showStartState();
            } else if (remainder == 1) {
                showStageOneState();
            } else if (remainder == 0) {
                showStageTwoState();
            }
        }
    }

    /**
     * Empty group: remind row with 3 left, no step labels, bar at 0.
     */
    public final void showStartState() {
        mTvCashRedEnvelopeTips.setVisibility(View.GONE);
        mRemind.setVisibility(View.VISIBLE);
        mFrequency.setText("3");
        mTvStageOne.setVisibility(View.GONE);
        mTvStageTwo.setVisibility(View.GONE);
        mTvStageThree.setVisibility(View.GONE);
        mProgressBar.setProgress(0);
        mTvReceive.setVisibility(View.GONE);

        // The animation is read before the icon swap and cancelled afterwards, stopping the spin
        // that showCompletedState may have started on the icon.
        Animation animation = mImgCashRedIcon.getAnimation();
        mImgCashRedIcon.setImageResource(R.mipmap.icon_cash_red_envelope);
        if (animation != null) {
            animation.cancel();
        }
    }

    /**
     * One step done: 2 left, first label shown, bar at 30, icon spin stopped as in showStartState.
     */
    public final void showStageOneState() {
        mTvCashRedEnvelopeTips.setVisibility(View.GONE);
        mRemind.setVisibility(View.VISIBLE);
        mFrequency.setText("2");
        mTvStageOne.setVisibility(View.VISIBLE);
        mTvStageTwo.setVisibility(View.GONE);
        mTvStageThree.setVisibility(View.GONE);
        mProgressBar.setProgress(30);
        mTvReceive.setVisibility(View.GONE);

        Animation animation = mImgCashRedIcon.getAnimation();
        mImgCashRedIcon.setImageResource(R.mipmap.icon_cash_red_envelope);
        if (animation != null) {
            animation.cancel();
        }
    }

    /**
     * Two steps done: 1 left, second label shown, bar at 60, icon spin stopped.
     */
    public final void showStageTwoState() {
        mTvCashRedEnvelopeTips.setVisibility(View.GONE);
        mRemind.setVisibility(View.VISIBLE);
        mFrequency.setText("1");
        mTvStageOne.setVisibility(View.GONE);
        mTvStageTwo.setVisibility(View.VISIBLE);
        mTvStageThree.setVisibility(View.GONE);
        mProgressBar.setProgress(60);
        mTvReceive.setVisibility(View.GONE);

        Animation animation = mImgCashRedIcon.getAnimation();
        mImgCashRedIcon.setImageResource(R.mipmap.icon_cash_red_envelope);
        if (animation != null) {
            animation.cancel();
        }
    }

    /**
     * A cash envelope is waiting: tips and receive label replace the remind row, the third label
     * and a full bar are shown, and the icon switches to the trigger image while spinning.
     */
    public final void showCompletedState() {
        mTvCashRedEnvelopeTips.setVisibility(View.VISIBLE);
        mRemind.setVisibility(View.GONE);
        mTvStageOne.setVisibility(View.GONE);
        mTvStageTwo.setVisibility(View.GONE);
        mTvStageThree.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(100);
        mTvReceive.setVisibility(View.VISIBLE);

        Animation spinAnimation = SpinAnimationFactory.createSpinAnimation(5);
        mImgCashRedIcon.startAnimation(spinAnimation);
        mImgCashRedIcon.setImageResource(R.mipmap.icon_cash_red_envelope_trigger);
    }

    /**
     * Fills messages with the five notices (again on each new view).
     */
    public final void populateNotices() {
        // Clearing first keeps repeated calls from duplicating entries.
        messages.clear();
        messages.add("138******27 获得100");
        messages.add("131******37 获得200");
        messages.add("141******46 获得100");
        messages.add("188******23 获得200");
        messages.add("183******90 获得100");

        // With the five fixed entries only the branch below runs; a single notice would be shown
        // at once without rotation, since startRotation needs more than one.
        if (messages.size() == 1) {
            mTextSwitcher.setText(messages.get(0));
            textIndex = 0;
        }

        if (messages.size() > 1) {
            // The first notice is set one second later, by which time initData has installed the
            // view factory in setupTextSwitcher, which it calls after this method;
            // TextSwitcher.setText needs the factory's child views.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTextSwitcher.setText(messages.get(0));
                    textIndex = 0;
                }
            }, 1000);

            mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.notice_in));
            mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.notice_out));
            startRotation();
        }
    }

    /**
     * Builds the views the switcher alternates between: single-line, centred text, ellipsized in
     * the middle when too long, with 25 px side padding.
     */
    public final void setupTextSwitcher() {
        mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.notice_in));
        mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.notice_out));
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setSingleLine();
                textView.setTextSize(18);
                textView.setTextColor(Color.parseColor("#A96A37"));
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                textView.setLayoutParams(params);
                textView.setPadding(25, 0, 25, 0);
                return textView;
            }
        });
    }

    /**
     * Removing the callback before posting keeps only one rotateTask queued, so calls from
     * onResume and from the task itself never double the pace; does nothing with fewer than two
     * notices.
     */
    public void startRotation() {
        if (messages.size() > 1) {
            handler.removeCallbacks(rotateTask);
            rotating = true;
            handler.postDelayed(rotateTask, 3000);
        }
    }

    /**
     * Pauses rotation from onStop until the next onResume; like startRotation it does nothing with
     * fewer than two notices.
     */
    public void stopRotation() {
        if (messages.size() > 1) {
            rotating = false;
            handler.removeCallbacks(rotateTask);
        }
    }

    /**
     * Redraws balance and progress from the counter on each resume, then restarts the notices
     * stopped in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateCashAmount();
        refreshState();
        startRotation();
    }

    /**
     * Shows the counter's balance with the yuan sign appended; a null amount leaves the previous
     * text in place.
     */
    @SuppressLint("SetTextI18n")
    public final void updateCashAmount() {
        BigDecimal bigDecimal = RedBagCounter.getInstance().getCashAmount();
        if (bigDecimal != null) {
            mCashAmount.setText(bigDecimal.toString() + "元");
        }
    }

    /**
     * Persists the counter whenever the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        RedBagCounter.getInstance().save();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopRotation();
    }

    /**
     * Only visible hints act: a pending refresh becomes the first-big-envelope flag, the guide
     * plays while the leave flag is set, and checkStatus runs with the inverse of that flag until
     * the fragment has been hidden once after being shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AdLog.d("setUserVisibleHint", "isVisibleToUser ---" + isVisibleToUser);
        if (hasBeenVisible && !isVisibleToUser) {
            wasHidden = true;
        }
        if (isVisibleToUser) {
            hasBeenVisible = true;
            if (pendingRefresh) {
                AppPreferences.setTheFirstBigRedEnvelope(true);
                pendingRefresh = false;
            }
            if (AppPreferences.isLeave()) {
                showGuideAnimation();
            }
            // wasHidden never resets, so after the first hide visibility changes no longer trigger
            // this status check.
            if (!wasHidden) {
                shakePresenter.checkStatus(!AppPreferences.isFirstBigRedEnvelope());
            }
        }
    }

    /**
     * Starts the notices and routes all five clickable views to initListener.
     */
    @Override
    public void initData() {
        populateNotices();
        setupTextSwitcher();
        mRuleDescription.setOnClickListener(this::initListener);
        mRlGoldCoinExchange.setOnClickListener(this::initListener);
        mRlCashLayout.setOnClickListener(this::initListener);
        mShakeReceiveCash.setOnClickListener(this::initListener);
        mImgCashRedIcon.setOnClickListener(this::initListener);
    }

    /**
     * Single click dispatcher comparing view identity; taps on the shake button and the cash icon
     * pass through the shared one-second debounce.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener(View view) {
        if (view == mRlCashLayout) {
            CashWithdrawalDialog.show(getActivity());
        } else if (view == mRlGoldCoinExchange) {
            AccountWithdrawalActivity.startActivity(getActivity());
        } else if (view == mShakeReceiveCash) {
            // The shake request goes out before the guide is dismissed, and the leave flag is
            // cleared only if the guide was actually running.
            if (!shouldHandleClick()) return;
            shakePresenter.requestRedEnvelope(true, true);
            if (guideAnimation != null && guideAnimation.isRunning()) {
                AppPreferences.setLeave(false);
                ivGuide.setVisibility(View.GONE);
                guideAnimation.stop();
            }
        } else if (view == mImgCashRedIcon) {
            if (!shouldHandleClick()) return;
            // With a cash envelope pending, an ad is preloaded before the progress dialog opens;
            // otherwise the icon requests an envelope with false as first argument, where the
            // shake button passes true.
            if (RedBagCounter.getInstance().getPendingCashCount() > 0) {
                AdController.getInstance().preload(getActivity());
                CashProgressBarDialog.openDialog(getActivity());
            } else {
                shakePresenter.requestRedEnvelope(false, true);
            }
        } else if (view == mRuleDescription) {
            RulesActivity.startActivity(getActivity());
        }
    }

    /**
     * Debounce: a tap is accepted only a full second after the previous tap, counted or not,
     * because the time is stored on every call. A first tap passes since lastClickTime3 starts at
     * 0; taps 600 and 1500 ms later are both rejected, the second because 1500 - 600 = 900.
     */
    public boolean shouldHandleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean shouldProcess = currentTimeMillis - lastClickTime3 >= 1000;
        lastClickTime3 = currentTimeMillis;
        return shouldProcess;
    }

    /**
     * Sets up the status bar, stamps the counter's start time and reloads it before the first
     * draw; setting the leave flag makes the guide play on visible hints until the shake button is
     * tapped.
     */
    @Override
    public void initView(View view) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.status_bar_view)
                .init();

        RedBagCounter.getInstance().setStartTime(System.currentTimeMillis());
        RedBagCounter.getInstance().refresh();
        updateCashAmount();
        refreshState();
        AppPreferences.setLeave(true);
    }

    @Override
    public void showFrontDialog(String source, boolean animate, boolean showFindRedEnvelope) {
        BasicRedEnvelopeFrontDialog.openDialog(getActivity(), source, animate, showFindRedEnvelope);
    }

    @Override
    public void onNoticeText(String message) {
    }

    /**
     * A first result clears the first-big-envelope flag and shows its dialog; otherwise an
     * envelope is requested right away with (true, false).
     */
    @Override
    public void onFirstRedEnvelopeResult(boolean isFirst) {
        if (isFirst) {
            AppPreferences.setTheFirstBigRedEnvelope(false);
            FirstRedEnvelopeDialog.show(getActivity());
        } else {
            shakePresenter.requestRedEnvelope(true, false);
        }
    }

    @Override
    public void showCeilingDialog() {
        RedEnvelopeCeilingDialog.show(getActivity());
    }

    /**
     * Redraws the progress and flies coins from v_start_point to the cash text inside ctlParent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedEnvelopeLeapAnim(RedBagEvent event) {
        AdLog.d("onRedEnvelopeLeapAnim", "onRedEnvelopeLeapAnim");
        refreshState();
        CoinFlyAnimator.start(getContext(), 5, ctlParent, v_start_point, mCashAmount);
    }

    /**
     * An event flagged to open an ad only clears the activity-end flag; any other requests a new
     * envelope.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBasicRedEnvelope(BasicRedEnvelopeEvent event) {
        if (event.isOpenAd()) {
            AppPreferences.setActivityEnd(false);
        } else {
            shakePresenter.requestRedEnvelope(true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpHome(HomeUpdateEvent event) {
    }

    /**
     * Wipes the counter, reloads and saves it, redraws the balance, marks the activity ended and
     * asks the presenter to check status again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEndEvent(ActivityEndEvent event) {
        RedBagCounter.getInstance().reset();
        RedBagCounter.getInstance().refresh();
        RedBagCounter.getInstance().save();
        updateCashAmount();

        AppPreferences.setActivityEnd(true);
        shakePresenter.checkStatus(false);
    }

    /**
     * Stops the guide, drops posts made through this DelayedRunner and every callback on the
     * handler, including the rotation and the pending first notice, before the base class tears
     * down the view.
     */
    @Override
    public void onDestroyView() {
        if (guideAnimation != null && guideAnimation.isRunning()) {
            ivGuide.setVisibility(View.GONE);
            guideAnimation.stop();
        }
        cancelPending();
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * preload goes to the presenter; the callback given to showAd rechecks status when
     * showAfterLoad is true and otherwise opens the activity-ends dialog.
     */
    public final void requestAd(boolean preload, boolean showAfterLoad) {
        adPresenter.setPreload(preload);
        adPresenter.showAd(getActivity(), new DelayedTask(1) {
            @Override
            public void run() {
                if (showAfterLoad) {
                    shakePresenter.checkStatus(false);
                } else {
                    ActivityEndsDialog.openDialog(getActivity());
                }
            }
        });
    }

    @Override
    public void onAdLoad(String adId) {
        AdLog.d("AdShow", "onAdLoad");
    }

    @Override
    public void onAdFailed(String reason) {
    }

    /**
     * A retry goes straight to the path that ends in the activity-ends dialog.
     */
    public void onAdRetry() {
        requestAd(true, false);
    }

    /**
     * A successful show leads to a status recheck through requestAd; a failure shows a long toast.
     */
    public void onShowAdResult(boolean success) {
        AdLog.d("AdShow", "ShowAd------------- " + success);
        if (success) {
            requestAd(true, true);
        } else {
            Toast.makeText(getActivity(), "广告加载失败，请稍后再试", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The three DelayedRunner methods hand this fragment to DelayedTaskHelper, which does the
     * posting and cancelling.
     */
    @Override
    public boolean postDelayed(Runnable runnable, long intervalMillis) {
        return DelayedTaskHelper.postDelayed(this, runnable, intervalMillis);
    }

    @Override
    public boolean postDelayedSafely(Runnable runnable, long intervalMillis) {
        return DelayedTaskHelper.postDelayedSafely(this, runnable, intervalMillis);
    }

    @Override
    public void cancelPending() {
        DelayedTaskHelper.cancelPending(this);
    }
}
