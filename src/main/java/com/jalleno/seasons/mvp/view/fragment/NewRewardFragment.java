/*
 * Dialog that offers a new user's cash reward in exchange for watching a rewarded ad. initView
 * starts a frame animation on the background and, through startAnimations, a looping sweep across
 * the claim button. The claim button runs showRewardAd, which builds one AdLoader on first use and
 * either shows a tip dialog first or plays the ad at once. A reward calls
 * INewUserRewardPresenter.requestReward, while a failure shows a message, posts showNewGuideEvent
 * and closes the dialog. The close view clears WalkPageFragment.isNewRewardShowing, posts the same
 * event and dismisses, and onDestroyView stops whatever animations and loader exist.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleno.seasons.AdConfig;
import com.jalleno.seasons.AdInfo;
import com.jalleno.seasons.AdLoader;
import com.jalleno.seasons.AdManager;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.DelayedTask;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.NewUserRewardView;
import com.jalleno.seasons.bean.event.showNewGuideEvent;
import com.jalleno.seasons.mvp.presenter.INewUserRewardPresenter;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class NewRewardFragment extends BaseMvpDialogFragment implements View.OnClickListener, NewUserRewardView {

    public TextView button;
    public ImageView bgImage;
    public TextView firstHintText;
    public ImageView animatedView;
    public AnimationDrawable bgAnimation;
    public INewUserRewardPresenter presenter;
    public AnimatorSet pulseAnimatorSet;
    public AnimatorSet animatorSet;
    public int translationWidth;
    public ObjectAnimator translationAnimator;
    public ObjectAnimator alphaAnimator;
    public AdLoader adLoader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 2131755226);
    }

    @Override
    public int getLayoutId() {
        return 2131493128;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenterList) {
        presenter = new INewUserRewardPresenter(getActivity());
        presenterList.add(presenter);
    }

    @Override
    public void initView(View rootView) {
        // Touches outside the dialog do not cancel it.
        getDialog().setCanceledOnTouchOutside(false);
        button = rootView.findViewById(2131298377);
        bgImage = rootView.findViewById(2131296909);
        firstHintText = rootView.findViewById(2131298813);
        animatedView = rootView.findViewById(2131296853);
        rootView.findViewById(2131296869).setOnClickListener(this);
        button.setOnClickListener(this);
        // The background drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException; it is started only if it is not already running.
        bgAnimation = (AnimationDrawable) bgImage.getBackground();
        if (!bgAnimation.isRunning()) bgAnimation.start();
        // The same AdConfig.isTipHidden flag later decides in showRewardAd whether a tip dialog
        // comes before the ad.
        int hintVisibility = AdConfig.isTipHidden() ? View.GONE : View.VISIBLE;
        firstHintText.setVisibility(hintVisibility);
        VdsAgent.onSetViewVisibility(firstHintText, hintVisibility);
        startAnimations();
        // The first-show flag is read before it is cleared on the next line, so the event reports
        // its value from before this showing.
        EventTracker2.track("newCashPage1Show", new String[]{"ifFirst", AppPreferences.isNewRedFirstPageShow() ? "Firstin" : "UnFirstin"});
        AppPreferences.clearNewRedFirstPageShow();
        EventTracker2.track("newCashPageShow");
    }

    public final void startAnimations() {
        // Sizes are known only after layout, so the button's width is read in a posted runnable
        // and the moving view's width in a second runnable nested inside it.
        button.post(new Runnable() {
            @Override
            public void run() {
                translationWidth = button.getMeasuredWidth();
                animatedView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The travel distance is the button width minus the view width; a 600 px
                        // button and a 100 px view give a sweep from 0 to 500 px.
                        translationWidth -= animatedView.getMeasuredWidth();
                        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(animatedView, "translationX", 0, translationWidth);
                        // -1 is ValueAnimator.INFINITE, so both animators loop until they are
                        // cancelled.
                        translationAnimator.setRepeatCount(-1);
                        translationAnimator.setRepeatMode(ValueAnimator.RESTART);
                        translationAnimator.setDuration(1000);
                        translationAnimator.setInterpolator(new AccelerateInterpolator());

                        // Fading 0 to 1 to 0 over the same 1000 ms, the view appears and vanishes
                        // during each pass.
                        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(animatedView, "alpha", 0, 1f, 0);
                        alphaAnimator.setRepeatCount(-1);
                        alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
                        alphaAnimator.setDuration(1000);
                        alphaAnimator.setInterpolator(new AccelerateInterpolator());

                        // onDestroyView cancels this set to stop the loop.
                        animatorSet = new AnimatorSet();
                        animatorSet.playTogether(translationAnimator, alphaAnimator);
                        animatorSet.start();
                    }
                });
            }
        });
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        Log.d("showNewGuideEvent", "showNewGuideEvent");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each reference is null-checked because the animations start in posted runnables and the
        // AdLoader is created only on the first claim click, so any of them may be absent when the
        // view is destroyed.
        if (translationAnimator != null) {
            translationAnimator.cancel();
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        if (adLoader != null) {
            adLoader.destroy();
        }
        if (pulseAnimatorSet != null) {
            pulseAnimatorSet.cancel();
        }
        if (bgAnimation != null) {
            bgAnimation.stop();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case 2131296869:
                // The flag is cleared and showNewGuideEvent posted before dismissing; the ad
                // failure path posts the same event.
                WalkPageFragment.isNewRewardShowing = false;
                EventBus2.getDefault().post(new showNewGuideEvent());
                dismiss();
                break;

            case 2131298377:
                showRewardAd();
                AppPreferences.clearNewRedSecondPageShow();
                AppPreferences.clearNewRedSecondPageClick();
                EventTracker2.track("newCashPageGetButtonClick");
                break;
        }
    }

    public void showRewardAd() {
        // The loader and its listener are created once and reused on later clicks.
        if (adLoader == null) {
            adLoader = new AdLoader(getActivity(), AdManager.getInstance().getConfig().getRewardAdId(),
                    2097152L, AdInfo.class, null, "getNewUserBonusad", "getNewUserBonusad");
            adLoader.setTrackParams("coinGet", "newUserRedBag");
            adLoader.setListener(new AdLoader.AdLoadListener() {
                @Override
                public void onReward(int flag, int index, boolean isVideo) {
                    // Any reward callback asks the presenter for the reward; flag, index and
                    // isVideo are not used.
                    presenter.requestReward();
                }

                @Override
                public void onFailed(int failCount) {
                    showMessage(getContext().getString(2131689923));
                    EventBus2.getDefault().post(new showNewGuideEvent());
                    NewRewardFragment.this.dismissAllowingStateLoss();
                }
            });
        }

        // Set again on every click, so the loader follows the current value of the flag.
        adLoader.setTipHidden(AdConfig.isTipHidden());

        // Wraps the ad call so it can run either straight away or from the tip dialog's finish
        // callback.
        final DelayedTask task = new DelayedTask(1) {
            @Override
            public void run() {
                adLoader.show(1, 0, 0, 0);
            }
        };

        // When the tip is shown, this dialog's window is made invisible rather than removed, so
        // only the tip is seen, and the ad plays when the tip's onFinish runs.
        if (!AdConfig.isTipHidden()) {
            Window window = getDialog().getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(decorView, View.INVISIBLE);
            }
            ReceiveRedEnvelopeTipDialog dialog = new ReceiveRedEnvelopeTipDialog.Builder().build();
            dialog.setCallback(new ReceiveRedEnvelopeTipDialog.DismissCallback() {
                @Override
                public void onFinish() {
                    task.execute();
                }
            });
            FragmentManager fragmentManager = NewRewardFragment.this.getFragmentManager();
            String tag = ReceiveRedEnvelopeTipDialog.class.getName();
            dialog.show(fragmentManager, tag);
            VdsAgent.showDialogFragment(dialog, fragmentManager, tag);
        } else {
            task.execute();
        }
        EventTracker2.track("newCashVideoPaly");
    }


    @Override
    public void dismiss() {
        // Routes every dismiss through dismissAllowingStateLoss, which does not throw if the
        // fragment's state has already been saved.
        dismissAllowingStateLoss();
    }
}
