/*
 * Plays a Lottie countdown animation from the "countdown.json" asset as soon as the view is built.
 * When it ends and a listener is set, it releases the animation, calls onCountdownFinished and
 * leaves the screen. With no listener set, the end of the animation triggers nothing.
 */
package com.example.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class CountDownFragment extends BaseMvpFragment {

    public LottieAnimationView animationView;
    public CountdownListener listener;

    public static CountDownFragment newInstance() {
        Bundle args = new Bundle();
        CountDownFragment fragment = new CountDownFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_3_count_down;
    }

    @Override
    public void initData() {

    }

    /**
     * Returns the same listener it was given. It must be set before the animation ends, or the
     * finish is missed.
     */
    public CountdownListener setListener(CountdownListener listener) {
        this.listener = listener;
        return listener;
    }

    @Override
    public void initView(View view) {
        animationView = (LottieAnimationView) view.findViewById(R.id.lottie_countdown);
        //播放倒计时动效
        startCountdown();
    }

    public final void releaseAnimation() {
        // Null-safe, so it can be called before initView binds the view; cancels playback and
        // drops every listener, including the end listener.
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView.removeAllAnimatorListeners();
        }
    }

    public final void startCountdown() {
        animationView.setAnimation("countdown.json");
        animationView.useHardwareAcceleration();
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    // The animation is released before the callback and exit, so the end listener
                    // cannot fire again on this view.
                    releaseAnimation();
                    listener.onCountdownFinished();
                    //倒数结束后返回
                    exitOrPopBack();
                }
            }
        });
        animationView.playAnimation();
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    public interface CountdownListener {

        void onCountdownFinished();
    }
}
