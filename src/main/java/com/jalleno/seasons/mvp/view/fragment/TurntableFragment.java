/*
 * Drives the wheel page through a fixed cycle. The presenter made in initPresenters is used by
 * initView and initData, so it must exist first. initData asks it for the config, and showConfig
 * stores that config in mConfig, which every later step reads. spin hands the draw to the
 * presenter, showLuck animates the wheel, and onSpinEnd applies the result. mSpinning stays true
 * from spin until onSpinEnd or onDrawFailed, which blocks overlapping draws. selectChest and
 * openChest take reward indexes into mConfig.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.DebrisStore;
import com.jalleno.seasons.InAppAdDialog;
import com.jalleno.seasons.TurntableGiftAd;
import com.facecm.xy.bean.GiftDialogAdBean;
import com.jalleno.seasons.R;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.PlayGuideStrategyBeanManager;
import com.jalleno.seasons.bean.response.LuckResponse;
import com.jalleno.seasons.bean.response.TurntableGameCfgResponse;
import com.jalleno.seasons.mvp.presenter.TurntablePresenter;
import com.jalleno.seasons.mvp.view.dialog.RedBagDialog;
import com.jalleno.seasons.widget.DrawEntranceView;
import com.jalleno.seasons.widget.TurntableProgressView;
import com.zentetec.common.utils.thread.ThreadPool;

import java.util.List;

/**
 * The lucky wheel. A spin asks the server for a draw; the wheel turns to the prize the server drew,
 * which it has paid (each draw counts for the play guide, which may then offer another play). Draw
 * counts fill the stage bar; a stage's chest, paid with the draw that reached it, shakes until it
 * is tapped open (opened chests are kept per day). Auto mode spins again after each draw while
 * draws are left. The entrance below leads to the debris collection.
 */
public class TurntableFragment extends BaseMvpFragment {
    /**
     * Length of one spin animation in milliseconds.
     */
    public static final long SPIN_MS = 3000;
    /**
     * Full turns added before the wheel settles on the prize.
     */
    public static final int TURNS = 5;

    public ImageView ivGuide;
    public LottieAnimationView lottieFiggerGuide;
    public ImageView ivBack;
    public TextView textView6;
    public RelativeLayout rlTitle;
    public TextView tvMyCoinName;
    public TextView tvMyCoinNumber;
    public RelativeLayout rlMyCoin;
    public ImageView ivLuckTurntable;
    public ImageView ivStart;
    public RelativeLayout rlTurntable;
    public ViewGroup adContainerView;
    public TextView tvRuleTitle;
    public RelativeLayout rlRule;
    public TextView tvRules;
    public MotionLayout ivPlayGuide;
    public DrawEntranceView rl_entrance;
    public LottieAnimationView ivViewEntrance;
    public TextView mTvEntranceCoin;
    public TextView mTvEntranceValue;
    public TextView mTvEntranceDes;
    public TextView tvCount;
    public NestedScrollView scrollView;
    public RelativeLayout rlStart;
    public ImageView ivCoinLab;
    public RelativeLayout rlContainer;
    public ImageView ivMyCoin;
    public View viewBg;
    public RelativeLayout rlFlyCoin;
    public ImageView ivBgTurntable;
    public RelativeLayout rlExtraReward;
    public ImageView ivRewardType;
    public TextView tvRewardRedTips;
    public TextView tvRewardTips;
    public TurntableProgressView mTurntableProgressView;
    public LinearLayout llAutoView;
    public ImageView ivAutoIcon;

    public TurntablePresenter mPresenter;
    /**
     * Null until showConfig runs; spin and the privilege card do nothing without it.
     */
    public TurntableGameCfgResponse mConfig;
    /**
     * Kept so onDestroyView can stop a spin that is still running.
     */
    public ObjectAnimator mSpinAnimator;
    /**
     * Set in spin and cleared in onDrawFailed and onSpinEnd; while it is set, spin returns at
     * once.
     */
    public boolean mSpinning;
    /**
     * -1 until a chest is selected.
     */
    public int mSelectedChest = -1;
    public InAppAdDialog mGiftDialog;
    /**
     * One fixed Runnable, so the delayed auto spin posted in onSpinEnd can be removed through the
     * same reference in onDestroyView.
     */
    public final Runnable mAutoSpin = this::spin;

    public static TurntableFragment newInstance() {
        return new TurntableFragment();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        mPresenter = new TurntablePresenter(getContext());
        presenters.add(mPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_turntable;
    }

    @Override
    public void initView(View rootView) {
        // The first coin count comes from the presenter; onSpinEnd later replaces it with the
        // server's current total.
        tvMyCoinNumber.setText(String.valueOf(mPresenter.getTotalCoin()));
        updateAutoIcon();
        // The finger animation and the guide image share one visibility, shown only until the
        // first spin clears the flag.
        int guide = AppPreferences.isFirstShowTurntableGuide() ? View.VISIBLE : View.GONE;
        lottieFiggerGuide.setVisibility(guide);
        ivGuide.setVisibility(guide);
        // Shows the collected debris count out of DebrisStore.FRAGMENTS.
        mTvEntranceValue.setText(getString(R.string.debris_progress, DebrisStore.getInstance(getContext()).getCount(), DebrisStore.FRAGMENTS));
        // A tap and both swipe directions all open the debris collection.
        rl_entrance.setmOnSlideListener(new DrawEntranceView.OnSlideListener() {
            @Override
            public void onTap() {
                openDebris();
            }

            @Override
            public void onSwipePrevious() {
                openDebris();
            }

            @Override
            public void onSwipeNext() {
                openDebris();
            }
        });
    }

    @Override
    public void initData() {
        // The config arrives later through showConfig; until then mConfig is null and spin does
        // nothing.
        mPresenter.loadConfig();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            exitOrPopBack();
        } else if (id == R.id.rl_start) {
            spin();
        } else if (id == R.id.iv_reward_type && mConfig != null && mConfig.getPrizes() != null) {
            // Each prize gets an equal share, so 8 prizes give "12.5". The card's action button
            // starts an ordinary spin.
            PrivilegeCardFragment.newInstance(String.valueOf(100f / mConfig.getPrizes().size()))
                    .setAction(this::spin).show(getChildFragmentManager(), "PrivilegeCardFragment");
        } else if (id == R.id.ll_auto_view) {
            // Flips the saved auto flag and redraws its icon. A spin already running is
            // unaffected, because onSpinEnd reads the flag when the spin ends.
            AppPreferences.setAutoTurntable(!AppPreferences.isAutoTurntable());
            updateAutoIcon();
        }
    }

    public final void openDebris() {
        ((BaseMvpActivity) getActivity()).startFragment(this, DebrisCollectionFragment.newInstance());
    }

    public final void updateAutoIcon() {
        ivAutoIcon.setImageResource(AppPreferences.isAutoTurntable() ? R.drawable.button_wheel : R.drawable.button_wheel_off);
    }

    /** The config: chests opened today are kept (a new day closes them all again). */
    public void showConfig(TurntableGameCfgResponse config) {
        mConfig = config;
        // getConfigResponse must not return null here.
        AppPreferences.getConfigResponse().turntableGameCfg = config; // the idiom tab's entrance shows its draws left
        String today = DateUtil.format("yyyy-MM-dd");
        List<TurntableGameCfgResponse.RewardsBean> rewards = config.getRewards();
        for (int i = 0; i < rewards.size(); i++) {
            // The stored day is written only after the loop. On a new day every index therefore
            // fails this comparison and is unmarked before it is read; on the same day, the marks
            // are simply read back into withDraw.
            if (!today.equals(AppPreferences.getTurntableTime())) {
                AppPreferences.markTurntableClick(false, i);
            }
            rewards.get(i).withDraw = AppPreferences.isTurntableRedBagClicked(i);
        }
        AppPreferences.setTurntableTime(today);
        // The rules text lists the prize names joined by the Chinese enumeration comma, followed
        // by the daily maximum.
        tvRules.setText(getString(R.string.turntable_rules, TextUtils.join("、", config.getPrizes()), config.getMaxCount()));
        // The bar receives the fragment along with the config.
        mTurntableProgressView.bindData(config, this);
        showDraws(config.getPlayCount());
    }

    /** Draws left, the stage bar and the next chest's tip after {@code played} draws today. */
    public final void showDraws(final int played) {
        // Draws left, so a maximum of 20 with 7 played shows 13.
        tvCount.setText(getString(R.string.turntable_count, mConfig.getMaxCount() - played));
        mTurntableProgressView.setAmount(played);
        // The fill waits for the bar's next pass through the message loop, and is skipped if the
        // field is null by then.
        mTurntableProgressView.post(() -> {
            if (mTurntableProgressView != null) {
                mTurntableProgressView.setProgress(played);
            }
        });
        TurntableGameCfgResponse.RewardsBean next = null;
        // Finds the first reward, in list order, that is still ahead of played. With counts 5, 10
        // and 20 and 7 played it picks 10, and the tip reads 3 more draws.
        for (TurntableGameCfgResponse.RewardsBean reward : mConfig.getRewards()) {
            if (next == null && reward.getCount() > played) {
                next = reward;
            }
        }
        // After the last stage no tip is shown.
        rlExtraReward.setVisibility(next == null ? View.GONE : View.VISIBLE);
        if (next != null) {
            tvRewardTips.setText(getString(R.string.turntable_next_chest, next.getCount() - played));
            tvRewardRedTips.setText(getString(R.string.turntable_coin, next.getCoin()));
        }
    }

    public void spin() {
        // A running spin, a missing config or a view that is gone makes the call do nothing, which
        // also covers a delayed auto spin that fires late.
        if (mSpinning || mConfig == null || getView() == null) {
            return;
        }
        // With no draws left, a message is shown instead of a draw and mSpinning stays false.
        if (mConfig.getPlayCount() >= mConfig.getMaxCount()) {
            showMessage(getString(R.string.turntable_no_draw));
            return;
        }
        // Set before the request so repeated taps and the auto spin cannot start a second draw.
        mSpinning = true;
        // The first spin hides the guide for good by clearing its flag.
        if (lottieFiggerGuide.getVisibility() == View.VISIBLE) {
            lottieFiggerGuide.setVisibility(View.GONE);
            ivGuide.setVisibility(View.GONE);
            AppPreferences.clearFirstShowTurntableGuide();
        }
        mPresenter.draw();
    }

    /** The wheel turns to the drawn prize (prize i at the pointer when turned back by i slots). */
    public void showLuck(final LuckResponse luck) {
        // slot is the angle each prize takes. start reduces the current angle modulo 360, so
        // repeated spins do not keep growing it.
        float slot = 360f / mConfig.getPrizes().size();
        float start = ivLuckTurntable.getRotation() % 360;
        // End angle is five full turns plus one more, minus index slots. With 8 prizes (45° each)
        // and index 2 it is 1800 + 360 - 90 = 2070, which rests at 270°, two slots back. For an
        // index within the prize list, start stays below 360 and the end above 1800, so every spin
        // turns forward by more than four full turns.
        mSpinAnimator = ObjectAnimator.ofFloat(ivLuckTurntable, "rotation", start, 360f * TURNS + 360f - slot * luck.getIndex());
        mSpinAnimator.setDuration(SPIN_MS);
        // The decelerating curve makes the wheel slow to a stop on the prize.
        mSpinAnimator.setInterpolator(new DecelerateInterpolator());
        // onAnimationEnd also fires when the animator is cancelled, which is why onDestroyView
        // removes the listeners before cancelling.
        mSpinAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onSpinEnd(luck);
            }
        });
        mSpinAnimator.start();
    }

    public void onDrawFailed(String message) {
        // Clears the guard so a new spin can start; no animation was begun for this draw.
        mSpinning = false;
        showMessage(message);
    }

    public final void onSpinEnd(LuckResponse luck) {
        mSpinning = false;
        // The server's play count replaces the local one, which spin compares with the maximum.
        mConfig.playCount = luck.getPlayCount();
        UserManager.getInstance().setCurrentCoinNum(luck.getCurrentCoin());
        // Both amounts go into the local coin ledger under separate labels, so the stage coins are
        // recorded apart from the prize coins.
        CoinDataManager.getInstance(getContext()).addCoin("幸运转盘", luck.getObtainCoin());
        CoinDataManager.getInstance(getContext()).addCoin("转盘阶段奖励", luck.getStageCoin());
        // Each finished spin adds one to each of the debris counters.
        AppPreferences.incrementAllTurntableTimesForDebris();
        AppPreferences.incrementEachTurntableTimes();
        AppPreferences.incrementDebrisAddTurntableTimes();
        AppPreferences.setDebrisTurntableTimes(AppPreferences.getDebrisTurntableTimes() + 1);
        tvMyCoinNumber.setText(String.valueOf(luck.getCurrentCoin()));
        showDraws(luck.getPlayCount());
        // The chest wording is chosen when the draw also reached a stage, that is when stage coins
        // are above zero; both wordings show the prize coins.
        showMessage(getString(luck.getStageCoin() > 0 ? R.string.turntable_prize_chest : R.string.turntable_prize, luck.getObtainCoin()));
        PlayGuideStrategyBeanManager.getInstance().recordShown("play_wheel", ivPlayGuide);
        // In auto mode the next spin is queued 800 ms later while the server reports draws left.
        // The play popup is offered only when no auto spin follows.
        if (AppPreferences.isAutoTurntable() && luck.getLeftCount() > 0) {
            ThreadPool.runUITask(mAutoSpin, 800);
        } else if (PlayGuideStrategyBeanManager.getInstance().shouldShowPlay("play_wheel")) {
            PlayGuideStrategyBeanManager.getInstance().showPlayPopup(getActivity(), "playinside", "play_wheel", null);
        }
    }

    /** A reached chest was tapped. */
    public void selectChest(int index) {
        // Remembered, and marked through AppPreferences under its index as clicked.
        mSelectedChest = index;
        AppPreferences.markTurntableClick(true, index);
    }

    /** Opens the chest: its coins came with the draw that reached it; it stays open today, and its red bag opens. */
    public void openChest(int index) {
        // index must lie within the config's rewards.
        TurntableGameCfgResponse.RewardsBean reward = mConfig.getRewards().get(index);
        // withDraw true keeps the chest drawn as open, and the bar is refilled to the current
        // count and redrawn.
        reward.withDraw = true;
        mTurntableProgressView.setProgress(mConfig.getPlayCount());
        mTurntableProgressView.refreshProgressBar();
        showMessage(getString(R.string.turntable_chest_opened, reward.getCoin()));
        // The chest's red bag (type 6) tells its end through RedBagDialog's callback; the gift dialog follows.
        RedBagDialog.setCallback(() -> {
            GiftDialogAdBean gift = new GiftDialogAdBean();
            gift.coin = reward.getCoin();
            gift.scene = "gift";
            gift.position = "playWheel";
            // The gift dialog shows the chest's coins and is kept in mGiftDialog.
            mGiftDialog = new TurntableGiftAd.GiftDialog(getActivity(), gift);
            mGiftDialog.show();
        });
        RedBagDialog.startActivity(getActivity(), 6);
    }

    @Override
    public void onDestroyView() {
        // The pending auto spin is removed first so it cannot fire after the view is gone.
        ThreadPool.removeUITaskCallbacks(mAutoSpin);
        if (mSpinAnimator != null) {
            // Listeners are removed before cancel, because cancel would otherwise run onSpinEnd
            // against a view being torn down.
            mSpinAnimator.removeAllListeners();
            mSpinAnimator.cancel();
        }
        // The bar's own animators are stopped before the base class tears the view down.
        mTurntableProgressView.clearAnimators();
        super.onDestroyView();
    }
}
