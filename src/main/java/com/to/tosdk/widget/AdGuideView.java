/*
 * Guides the user through an app-download ad in two steps: download and install the promoted app,
 * then open it to claim a coin reward. onFinishInflate must run first, because it looks up the
 * child views and sets step to 1. bindAd then fills in the texts for one ad and reward. The step
 * field is the shared state: setStep redraws the buttons from it, the download callbacks and
 * onAdActivated move it forward, and onClick reads it to choose between installing, opening the
 * app or showing a toast.
 */
package com.to.tosdk.widget;

import com.jalleno.seasons.ToastUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleno.seasons.AdEntity;
import com.jalleno.seasons.AdListener2;
import com.jalleno.seasons.ClickGuard;
import com.jalleno.seasons.AdReporter2;
import com.jalleno.seasons.StyleAdPresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lib.tosdk.R;
import com.tmsdk.module.ad.StyleAdEntity;
import com.to.tosdk.activity.view.ToCoinVideoAdActivity;

public class AdGuideView extends FrameLayout implements AdListener2.Callback<StyleAdEntity>, View.OnClickListener {

    public TextView titleView;
    public TextView subtitleView;
    public TextView step1View;
    public TextView step2View;
    public TextView coinView;
    public ProgressButton progressButton;
    public TextView step2ActionTextView;
    public ImageView step2CoinView;
    public TextView downloadAppView;

    /**
     * Called from onClick when the user opens the installed app. It may stay null, in which case
     * the call is skipped.
     */
    public ToCoinVideoAdActivity.ActivatedCallback activatedListener;

    public StyleAdEntity adEntity;
    /**
     * onClick casts this to StyleAdPresenter to install or open the app, so the listener given to
     * bindAd must be of that type.
     */
    public AdListener2 listener;

    // 1 未下载，2 下载中，3 待安装，4 已安装，5 已领取
    public int step;

    public AdGuideView(Context context) {
        super(context);
    }

    public AdGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs the views from onFinishInflate and a non-null adEntity, whose My field is read
     * directly. For example, reward 50 puts 50 into the title format and shows "50现金豆".
     */
    public void bindAd(AdListener2 listener, StyleAdEntity adEntity, int reward, boolean cache) {
        this.listener = listener;
        this.adEntity = adEntity;
        titleView.setText(String.format(getContext().getString(R.string.to_ad_guide_title), reward));
        subtitleView.setText(String.format(getContext().getString(R.string.to_ad_guide_subtitle), 1));
        downloadAppView.setText(String.format(getContext().getString(R.string.to_ad_download_app), adEntity.My));
        coinView.setText(reward + "现金豆");

        // The spin only runs when the layout provides iv_light.
        if (lightView != null) {
            // 旋转动画效果 顺时针360度  中心点为图片中心
            RotateAnimation mRotateAnimation = new RotateAnimation(0f, 360f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            mRotateAnimation.setDuration(3000);//设置动画持续时间
            mRotateAnimation.setInterpolator(new LinearInterpolator());//不停顿
            mRotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
            lightView.setAnimation(mRotateAnimation);
            mRotateAnimation.start();
        }

        reportEvent("AD_SHOW_COIN_VIDEO_GUIDE");
    }

    /**
     * Every event from reportEvent is sent with this fixed type as the text "3".
     */
    private int getAdType() {
        return 3;
    }

    /**
     * Only relabels two texts; the next setStep call overwrites both.
     */
    public void showExcessReward() {
        subtitleView.setText("领取超额");
        step2ActionTextView.setText("领取超额");
    }

    /**
     * Redraws the guide from step alone, then stores it. For example: step 1 shows "下载" with the
     * progress bar hidden; step 2 shows progress and hides the download button; step 3 shows "安装";
     * step 4 highlights step 2 and disables download; step 5 disables the claim button and hides
     * its coin.
     */
    public final void setStep(int step) {
        step1View.setSelected(step < 4);
        step2View.setSelected(step == 4);
        int progressVisibility = step == 2 ? VISIBLE : INVISIBLE;
        progressButton.setVisibility(progressVisibility);
        VdsAgent.onSetViewVisibility(progressButton, progressVisibility);
        int actionVisibility = step != 2 ? VISIBLE : INVISIBLE;
        downloadActionView.setVisibility(actionVisibility);
        VdsAgent.onSetViewVisibility(downloadActionView, actionVisibility);
        downloadActionView.setText(step == 1 ? "下载" : step == 3 ? "安装" : "已安装");
        step2ActionTextView.setText(step == 5 ? "已领取" : "打开并领取");
        downloadActionView.setEnabled(step < 4);
        step2ActionView.setEnabled(step < 5);
        step2CoinView.setVisibility(step < 5 ? VISIBLE : GONE);
        // The subtitle number is 2 for steps 1–3 and 1 once the app is installed.
        subtitleView.setText(step == 5 ? "奖励已经领取完了" : String.format(getContext().getString(R.string.to_ad_guide_subtitle), step < 4 ? 2 : 1));

        this.step = step;
    }


    @Override
    public void onInstallStart(long downloadId, StyleAdEntity styleAdEntity) {
        setStep(2);
        progressButton.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(progressButton, VISIBLE);
        downloadActionView.setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(downloadActionView, INVISIBLE);
        // setStep(2) has already swapped the button for the progress bar, so this mainly resets
        // the bar to 0 for the new download.
        progressButton.setProgress(0);
    }

    @Override
    public void onInstallFinish(StyleAdEntity styleAdEntity) {

    }

    /**
     * Works before bindAd: with no ad, both ids are empty strings and landed is false. landed is
     * true only when the ad's fB is non-empty.
     */
    public final void reportEvent(String eventCode) {
        String adPosId = adEntity == null ? "" : adEntity.tX;
        String promotionAppId = adEntity == null ? "" : adEntity.My;
        boolean landed = adEntity != null && !TextUtils.isEmpty(adEntity.fB);
        AdReporter2.report(adPosId, String.valueOf(getAdType()), eventCode, promotionAppId, landed, null);
    }


    public void showCompleted() {
        setStep(5);
    }

    public void onDownloadStart(long downloadId, StyleAdEntity styleAdEntity) {
        onInstallStart(downloadId, styleAdEntity);
    }

    /**
     * Marks the reward as claimed without notifying activatedListener.
     */
    public void onAdActivated() {
        showCompleted();
    }


    @Override
    public void onAdReward(StyleAdEntity styleAdEntity) {

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.to_ad_guide_view, this);
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        step1View = findViewById(R.id.tv_step_1);
        step2View = findViewById(R.id.tv_download_app);
        downloadActionView = findViewById(R.id.tv_download_action);
        step2View = findViewById(R.id.tv_step_2);
        coinView = findViewById(R.id.tv_coin);
        progressButton = findViewById(R.id.progress_button);
        step2ActionView = findViewById(R.id.ll_step_2_action);
        step2ActionTextView = findViewById(R.id.tv_step_2_action);
        step2CoinView = findViewById(R.id.iv_step_2_coin);
        downloadAppView = findViewById(R.id.tv_download_app);
        lightView = findViewById(R.id.iv_light);

        downloadActionView.setOnClickListener(this);
        step2ActionView.setOnClickListener(this);

        // The view starts as "not downloaded", but setStep is not called, so the layout's own
        // initial look stays until a later step change.
        step = 1;
    }

    public TextView downloadActionView;
    public View step2ActionView;
    public ImageView lightView;

    public void setAdActivatedListener(ToCoinVideoAdActivity.ActivatedCallback listener) {
        this.activatedListener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Taps that ClickGuard judges too quick are dropped before any step logic.
        if (ClickGuard.isFastClick()) return;
        String message = "";
        if (v.getId() == R.id.tv_download_action) {
            // Download button: step 3 starts the install and reports it, steps 4–5 do nothing, and
            // steps 1–2 fall through to the "downloading" toast.
            if (step >= 3) {
                if (step == 3) {
                    ((StyleAdPresenter) listener).installApp(adEntity);
                    reportEvent("AD_APP_INSTALL_START");
                }
                return;
            } else {
                message = "正在下载";
            }
        } else if (v.getId() == R.id.ll_step_2_action) {
            // Claim button: from step 4 on, it marks the reward claimed, opens the app and
            // notifies activatedListener. Earlier steps ask the user to finish download and
            // install first.
            if (step >= 4) {
                setStep(5);
                ((StyleAdPresenter) listener).openApp((AdEntity) adEntity);
                if (activatedListener != null) {
                    activatedListener.onActivated();
                }
                return;
            } else {
                message = "请先完成下载安装应用";
            }
        } else {
            return;
        }
        ToastUtils.show(message);
    }
}
