/*
 * Full-screen, non-cancelable dialog for the first red envelope. It shows the current amount,
 * records it under "bigRedEnvelope", reveals the cash layout after 3 s and then counts down 3 s.
 * When the countdown ends, or the collect button cuts it short, onFinish marks the counter
 * finished and then either posts a BasicRedEnvelopeEvent or opens GuidanceDialog, before
 * cancelling pending tasks and dismissing. Delayed work goes through DelayedTaskHelper with this
 * dialog as owner, and onDestroyView cancels both that work and the timer.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.DelayedRunner;
import com.jalleno.seasons.DelayedTaskHelper;
import com.jalleno.seasons.DensityUtils;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.R;
import com.jalleno.seasons.RedBagCounter;
import com.jalleno.seasons.ScreenUtils;
import com.jalleno.seasons.bean.event.BasicRedEnvelopeEvent;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * 首个红包弹窗
 */
public class FirstRedEnvelopeDialog extends BaseMvpDialogFragment implements DelayedRunner {
    @BindView(R.id.img)
    public ImageView mImg; 
    @BindView(R.id.number_of_gold_coins)
    public TextView    mNumberOfGoldCoins;
    @BindView(R.id.tv_countdown)
    public TextView    mCountdown;
    @BindView(R.id.collect_gold_coins)
    public TextView    mCollectGoldCoins;
    @BindView(R.id.layout_cash)
    public LinearLayout mCashLayout;
    @BindView(R.id.lottie_animation_view)
    public LottieAnimationView mLottieAnimationView;



    public FirstRedEnvelopeDialog() {
        new MediaPlayer();
    }

    public static void show(FragmentActivity activity) {
        Bundle bundle = new Bundle();
        FirstRedEnvelopeDialog dialog = new FirstRedEnvelopeDialog();
        dialog.setArguments(bundle);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        dialog.show(fragmentManager, "FirstRedEnvelope");
        VdsAgent.showDialogFragment(dialog, fragmentManager, "FirstRedEnvelope");
    }

    @Override
    public void initPresenters(List<BasePresenter> list) {
    }

    @Override
    public void initData() {
        String amount = RedBagCounter.getInstance().getAmount().toString();
        mNumberOfGoldCoins.setText(amount);
        RedBagCounter.getInstance().saveRecord("bigRedEnvelope", amount);
        mCollectGoldCoins.setOnClickListener(this::initListener);
        // Posted through DelayedTaskHelper with this as owner, the same owner cancelPending passes.
        // After 3 s the cash layout appears and a 3 s countdown starts.
        postDelayedSafely(new Runnable() {
            @Override
            public void run() {
                FirstRedEnvelopeDialog.this.mCashLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(FirstRedEnvelopeDialog.this.mCashLayout, View.VISIBLE);
                startCountdownTimer(3000L);
            }
        }, 3000L);
    }

    /**
     * Handler for the collect button: it ends the countdown immediately. A tap during the first 3
     * s, before the delayed task has created the timer, finds countDownTimer null and does
     * nothing.
     */
    @Override
    public void initListener(View view) {
        VdsAgent.lambdaOnClick(view);
        finishCountdown();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_first_red_envelope;
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // 去掉Dialog自带的padding
        View decorView = window.getDecorView();
        decorView.setPadding(0,0,0,0);

        WindowManager.LayoutParams params = window.getAttributes();
        //设置Dialog大小
        params.horizontalMargin =  DensityUtils.dpToPx(getContext(),20.0F) / (float) ScreenUtils.getScreenWidth();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //对齐方式
        params.gravity = Gravity.CENTER;
        //设置生效
        window.setAttributes(params);
        
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public CountDownTimer countDownTimer;

    public final void startCountdownTimer(long time) {
        countDownTimer = new CountDownTimer(time, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The guard skips ticks and finishes that arrive after the view field has been
                // cleared.
                if (mCountdown == null) return;
                mCountdown.setEnabled(false);
                // Integer division rounds down, so 2999 ms shows as 2.
                mCountdown.setText(String.valueOf(millisUntilFinished / 1000L));
            }
            
            @Override
            public void onFinish() {
                if (mCountdown == null) return;
                // markFinished runs before the activity-end check, so the counter is marked in
                // every branch.
                RedBagCounter.getInstance().markFinished();
                if (AppPreferences.isActivityEnd()) {
                    EventBus2.getDefault().post(new BasicRedEnvelopeEvent(true));
                    cancelPending();
                    getDialog().dismiss();
                    return;
                }
                // When consumeSpFirstKey returns true, the guide is shown and no event is posted;
                // otherwise a false event is posted. In both branches, as in the one above,
                // pending tasks are cancelled before the dismiss.
                if (AppPreferences.consumeSpFirstKey("firstBootDialog")) {
                    GuidanceDialog.show(getActivity());
                } else {
                    EventBus2.getDefault().post(new BasicRedEnvelopeEvent(false));
                }
                cancelPending();
                getDialog().dismiss();
            }
        };
        countDownTimer.start();
    }

    /**
     * Runs onFinish synchronously, and cancel then stops the timer from calling onFinish again on
     * its own.
     */
    public void finishCountdown() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }

    /**
     * All three DelayedRunner methods pass this dialog as the owner to DelayedTaskHelper.
     */
    @Override
    public boolean postDelayed(Runnable runnable, long delay) {
        return DelayedTaskHelper.postDelayed(this, runnable, delay);
    }

    @Override
    public boolean postDelayedSafely(Runnable runnable, long delay) {
        return DelayedTaskHelper.postDelayedSafely(this, runnable, delay);
    }

    @Override
    public void cancelPending() {
        DelayedTaskHelper.cancelPending(this);
    }

    @Override
    public void onDestroyView() {
        // The countdown and the delayed tasks stop with the dialog.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        cancelPending();
        super.onDestroyView();
    }
}
