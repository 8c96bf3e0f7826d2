/*
 * Plays a countdown animation from the asset "countdown.json" as soon as the view is built. When
 * the animation ends and a callback has been set, the fragment stops and releases the animation,
 * notifies the callback, and leaves. If no callback has been set, the end is ignored and the
 * fragment stays on screen.
 */
package com.example.exerciseui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class LottieAnimFragment extends BaseMvpFragment {

    public LottieAnimationView animationView;

    /**
     * Returns the listener it stores. The listener is read only when the animation ends, so it can
     * be set at any time before then.
     */
    public AnimationEndCallback setListener(AnimationEndCallback listener) {
        return this.listener = listener;
    }

    public AnimationEndCallback listener;

    public static LottieAnimFragment newInstance() {
        Bundle args = new Bundle();
        LottieAnimFragment fragment = new LottieAnimFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lottie;
    }

    @Override
    public void initView(View v) {
        animationView = v.findViewById(R.id.lottie_countdown);
        startCountdown();
    }

    public final void startCountdown() {
        animationView.setAnimation("countdown.json");
        animationView.useHardwareAcceleration();
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // All three steps depend on a listener being present.
                if (listener != null) {
                    // Listeners are removed before the callback runs, so this end handler cannot
                    // fire again for the same view.
                    LottieAnimFragment.this.stopAnimation(LottieAnimFragment.this);
                    listener.onCountdownFinished();
                    exitOrPopBack();

                }
            }
        });
        animationView.playAnimation();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initListener(View v) {

    }

    @Override
    public void initData() {

    }

    public interface AnimationEndCallback {
        void onCountdownFinished();
    }

    public final void releaseAnimation() {
        // The null check lets this run safely before initView has found the view.
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView.removeAllAnimatorListeners();
        }
    }

    public static AnimationEndCallback getListener(LottieAnimFragment fragment) {
        return fragment.listener;
    }

    public static void stopAnimation(LottieAnimFragment fragment) {
        fragment.releaseAnimation();
    }
}
