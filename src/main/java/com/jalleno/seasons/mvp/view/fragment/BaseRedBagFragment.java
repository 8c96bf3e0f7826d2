/*
 * Base fragment for red-bag pages that run a countdown, then either hand control to the subclass
 * or publish a reward result. initPresenters builds a RedBagAdPresenter from the subclass's
 * red-bag id, page name and task id. initData then starts the countdown, whose length and mode
 * come from the presenter's switch config. In manual mode the subclass receives each tick and the
 * finish; in auto mode the timer instead posts a RedBagResultEvent on EventBus2, marked success or
 * failure by canAutoReward.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalleno.seasons.AdFactory;
import com.jalleno.seasons.AdCallback;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.R;
import com.jalleno.seasons.RedBagAdPresenter;
import com.jalleno.seasons.RedBagConfig;
import com.jalleno.seasons.RedBagResultEvent;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.zentetec.common.utils.thread.ThreadPool;

import java.util.List;

public abstract class BaseRedBagFragment extends BaseMvpFragment implements AdCallback{
    public CountDownTimer countdownTimer;
    public RedBagAdPresenter redBagPresenter;

    public abstract String getPageName();
    public abstract String getTaskId();
    public abstract long getRedBagId();
    public abstract ViewGroup provideAdContainer();
    public abstract boolean shouldSkipCountdown(); // 是否跳过倒计时
    public abstract void onCountdownTick(long seconds); // 更新倒计时UI
    public abstract void onCountdownFinished(); // 倒计时结束且未开启自动切换
    public abstract boolean canAutoReward(); // 子类返回当前是否满足自动发奖励条件
    /**
     * loadSwitchConfig overwrites both values on every startCountdown that is not skipped, so
     * these initial values matter only before the first start.
     */
    public long countdownMillis = 3000; // 默认3秒
    public boolean autoSwitch = false;
    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        redBagPresenter = AdFactory.getInstance().createRedBagPresenter(getRedBagId(), getPageName(), getTaskId());
        presenters.add(redBagPresenter);
    }

    @Override
    public void initData() {
        startCountdown();
    }

    /** 启动倒计时 */
    public final void startCountdown() {
        // Skipping returns before loadSwitchConfig, so autoSwitch and countdownMillis keep their
        // previous values.
        if (shouldSkipCountdown()) return; // 如果子类返回 true，跳过倒计时
        // Reads redBagPresenter, so initPresenters must already have run.
        loadSwitchConfig();
        // Cancels any earlier timer so only one countdown runs at a time.
        cancelCountdown();
        countdownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(!autoSwitch){
                    // Integer division floors the value: 2999 ms left is reported as 2.
                    onCountdownTick(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if(!autoSwitch){
                    onCountdownFinished();
                    return;
                }
                // In auto mode onCountdownFinished is never called; the outcome goes out only as
                // an event.
                if(canAutoReward()){
                    postSuccessEvent();
                }else {
                    postFailEvent();
                }
            }
        }.start();
    }
    public void finish(){
        getActivity().finish();
    }
    public void postSuccessEvent(){
        EventBus2.getDefault().post(new RedBagResultEvent(getPageName(), getTaskId(), true));
    }
    public void postFailEvent(){
        // Only the failure path cancels the timer here; a success post leaves it as it is.
        cancelCountdown();
        EventBus2.getDefault().post(new RedBagResultEvent(getPageName(), getTaskId(), false));
    }

    public final void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            // Nulling the reference turns later calls into no-ops.
            countdownTimer = null;
        }
    }
    public final void loadSwitchConfig() {
        RedBagConfig.AutoSwitchConfig cfg = redBagPresenter.getSwitchConfig();
        // A config of 5 seconds gives 5000 ms. A missing or disabled config falls back to manual
        // mode with 3000 ms.
        if (cfg != null && cfg.isEnabled()){
            autoSwitch = cfg.isEnabled();
            countdownMillis = cfg.getCountdownSeconds() * 1000L;
        }else {
            autoSwitch = false;
            countdownMillis = 3000;
        }
        Logger.d("DLog","autoSwitch===="+autoSwitch+";;;millisInFuture===="+countdownMillis);
    }
    @Override
    public void initView(View rootView) {

    }
    @Override
    public void initListener(View rootView) {

    }

    public View animView;

    /**
     * Remembers only the latest view for clearRedBagAnimation. The animation is posted to the UI
     * thread, so callers need not be on it, and clearing first restarts it from the beginning.
     */
    public void showRedBagAnimation(View view) {
        animView = view;
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                view.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(AppUtils.getContext(), R.anim.redbag_result);
                view.startAnimation(animation);
            }
        });
    }

    public final void clearRedBagAnimation() {
        if (animView != null) {
            // 清除动画
            Animation currentAnimation = animView.getAnimation();
            if (currentAnimation != null) {
                currentAnimation.cancel();  // 取消动画执行
            }
            animView.clearAnimation();  // 清除动画效果
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer and the animation before super tears down the view, so no tick callback
        // or animation runs against a destroyed view.
        cancelCountdown();
        clearRedBagAnimation();
        super.onDestroyView();
    }

    @Override
    public void onAdShow() {}

    @Override
    public void setAdVisible(boolean success, boolean showing) {}

    @Override
    public void onAdClose() {}

    @Override
    public int getAdLayoutId() {
        return 2131492944;
    }

    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public ViewGroup getAdContainerView() {
        // The subclass supplies the container through provideAdContainer.
        return provideAdContainer();
    }
}
