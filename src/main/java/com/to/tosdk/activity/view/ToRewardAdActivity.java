/*
 * Plays a rewarded video ad in a VideoView with a top countdown, a bottom app card and a center
 * card. initView builds a presenter from the static currentAd and wires the close and check
 * clicks. It posts a 5-second task that shows the close icon if the countdown has not begun, then
 * starts the video with listener objects that take this activity. The static helpers showAdContent
 * and showCenterView fill in the countdown and the cards. Pause and resume save and restore the
 * playback position and the timer. finish cancels the timer and pending tasks, releases the
 * presenter and reports the close, but leaves currentAd set.
 */
package com.to.tosdk.activity.view;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import sdk.ad.core.ui.base.BaseAdActivity;

import com.jalleno.seasons.AdEntity;
import com.jalleno.seasons.AdInfo;
import com.jalleno.seasons.AdManager;
import com.jalleno.seasons.AdPresenter;
import com.jalleno.seasons.AdRecord;
import com.jalleno.seasons.ClickGuard;
import com.jalleno.seasons.CompletionListener;
import com.jalleno.seasons.ImageLoader;
import com.jalleno.seasons.InstallTracker;
import com.jalleno.seasons.MediaErrorListener;
import com.jalleno.seasons.RewardCountdown;
import com.jalleno.seasons.RewardCountdownTimer;
import com.jalleno.seasons.RewardManager;
import com.jalleno.seasons.StyleAdPresenter;
import com.jalleno.seasons.VideoPreparedListener;
import com.lib.tosdk.R;
import com.tmsdk.module.ad.StyleAdEntity;
import com.to.tosdk.widget.ToCenterAdView;

/**
 * 广告页 - 视频类型
 */
public class ToRewardAdActivity extends BaseAdActivity implements View.OnClickListener {

    /**
     * Must be set before the activity starts, because initView reads it right away. finish does
     * not clear it.
     */
    public static AdInfo currentAd;
    public ToCenterAdView centerView;
    public ImageView topIcon;
    public ImageView bottomIcon;
    public TextView countDownText;
    public TextView bottomTitle;
    public TextView bottomDesc;
    public TextView bottomCheck;
    public ImageView closeIcon;
    public VideoView videoView;
    public RewardManager adManager;

    /**
     * The no-argument Handler uses the looper of the thread that builds the activity. finish
     * removes all its pending tasks.
     */
    public Handler handler = new Handler();
    public RewardCountdown countDownTimer;
    public AdPresenter adPresenter;
    /**
     * Set by showAdContent. Once true, the delayed 5-second task leaves the close icon hidden.
     */
    public boolean countdownStarted;
    /**
     * A value of 0 means there is no position to restore in onResume.
     */
    public int savedPosition = 0; //视频播放位置
    /**
     * While true, onResume does not restart playback.
     */
    public boolean videoCompleted;

    @Override
    public int getLayoutId() {
        return R.layout.to_activity_to_reward_video;
    }

    @Override
    public void initView() {
        adPresenter = new StyleAdPresenter(this, currentAd.getAdConfig(), currentAd.getStyleAd(), getSourceType());
        ((StyleAdPresenter) adPresenter).listener = adListener;
        adManager = RewardManager.Holder.INSTANCE;
        centerView = findViewById(R.id.center_view);
        topIcon = findViewById(R.id.top_icon_iv);
        countDownText = findViewById(R.id.top_count_down_tv);
        bottomIcon = findViewById(R.id.bottom_icon_iv);
        bottomDesc = findViewById(R.id.bottom_desc_tv);
        bottomTitle = findViewById(R.id.bottom_title_tv);
        bottomCheck = findViewById(R.id.bottom_check_tv);
        closeIcon = findViewById(R.id.top_close_iv);

        closeIcon.setOnClickListener(this);
        bottomCheck.setOnClickListener(this);

        // After 5000 ms the close icon replaces the countdown text, but only if the countdown
        // never started.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!countdownStarted) {
                    closeIcon.setVisibility(View.VISIBLE);
                    countDownText.setVisibility(View.GONE);
                }
            }
        }, 5000);

        videoView = findViewById(R.id.video_view);
        StyleAdEntity ad = currentAd.getStyleAd();
        videoView.setVideoURI(Uri.parse(ad.HQ));
        videoView.setOnPreparedListener(new VideoPreparedListener(this, ad));
        videoView.setOnErrorListener(new MediaErrorListener(this));
        videoView.setOnCompletionListener(new CompletionListener(this));
        // VideoView holds the start request until the media is prepared. Preparation, errors and
        // completion go to the three listener objects above.
        videoView.start();

        // The center card's click listener overrides nothing.
        centerView.setOnAdClickListener(new ToCenterAdView.OnAdClickListener() {});
        ((StyleAdPresenter) adPresenter).load(currentAd.getStyleAd());
    }

    /**
     * Cancels any running timer first, so only one countdown is active. The new timer runs 18000
     * ms in 1000 ms steps, which is 18 ticks. The ad's AU, My, dN and vq fields fill the icons and
     * bottom texts only when ad is not null.
     */
    public static void showAdContent(ToRewardAdActivity activity, StyleAdEntity ad) {
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        activity.countdownStarted = true;
        activity.closeIcon.setVisibility(View.GONE);
        activity.countDownText.setVisibility(View.VISIBLE);
        activity.countDownTimer = new RewardCountdownTimer(activity, 18000, 1000, ad);
        activity.countDownTimer.start();
        // 加载底部广告内容
        if (ad != null) {
            new ImageLoader().load(activity.topIcon, ad.AU);
            new ImageLoader().load(activity.bottomIcon, ad.AU);
            activity.bottomTitle.setText(ad.My);
            activity.bottomDesc.setText(ad.dN);
            activity.bottomCheck.setText(ad.vq);
        }
    }

    @Override
    public void onClick(View v) {
        // When ClickGuard.isFast() reports true, the click is dropped before either branch runs.
        if (ClickGuard.isFast()) return;
        if (v.getId() == R.id.bottom_check_tv) {
            handleCheckClick();
        } else if (v.getId() == R.id.top_close_iv) {
            // The host's RewardCallback receives onClose only when the manager holds a record for
            // this ad. finish then runs either way.
            if (adManager != null) {
                AdRecord adRecord = adManager.findRecord(currentAd);
                if (adRecord != null) {
                    AdInfo.RewardCallback callback = (AdInfo.RewardCallback) adRecord.target;
                    callback.onClose(currentAd);
                }
            }
            finish();
        }
    }

    /**
     * If the style ad's fB field is non-empty, the click goes straight to the presenter. Otherwise
     * it goes through only when canDownload is true. Nothing happens when currentAd is null.
     */
    public final void handleCheckClick() {
        if (currentAd != null) {
            if (!TextUtils.isEmpty(currentAd.getStyleAd().fB)) {
                ((StyleAdPresenter) adPresenter).handleClick(currentAd.getStyleAd());
            } else {
                StyleAdEntity ad = currentAd.getStyleAd();
                boolean canDownload = ((StyleAdPresenter) adPresenter).canDownload((AdEntity) ad);
                if (canDownload) {
                    ((StyleAdPresenter) adPresenter).handleClick(currentAd.getStyleAd());
                }
            }
        }
    }

    /**
     * Makes the center card visible and binds it to the given ad.
     */
    public static void showCenterView(ToRewardAdActivity activity, StyleAdEntity ad) {
        activity.centerView.setVisibility(View.VISIBLE);
        activity.centerView.bindAd(ad);
    }

    /**
     * Source type 1 tags this activity's presenter and reports.
     */
    public int getSourceType() {
        return 1;
    }

    @Override
    public void onAdAction() {
        // The generic ad action takes the same path as tapping the bottom check button.
        handleCheckClick();
    }

    /**
     * 广告操作回调<br/>
     * 用于处理广告下载、安装等操作的事件回调
     */
    public AdPresenter.Listener adListener = new AdPresenter.Listener() {

        @Override
        public void onInstallStart(AdEntity ad) {
            // Unlike the coin video activity, install start is passed back to the presenter and
            // reported here.
            StyleAdEntity styleAd = (StyleAdEntity) ad;
            ((StyleAdPresenter) adPresenter).handleInstallStart(styleAd);
            reportEvent(currentAd.getStyleAd(), "AD_APP_INSTALL_START", getSourceType());
        }

        @Override
        public void onActivated(AdEntity ad) {
            // Activation is handled here by the presenter, then reported and passed to the reward
            // manager.
            StyleAdEntity styleAd = (StyleAdEntity) ad;
            ((StyleAdPresenter) adPresenter).handleActivated((AdEntity) styleAd);
            reportEvent(currentAd.getStyleAd(), "AD_APP_ACTIVE", getSourceType());
            adManager.onActivated(currentAd);
        }

        @Override
        public void onDownloadStart(long downloadId, AdEntity ad) {
            // Reports the start, then tells the manager and the install tracker, which gets the
            // download id.
            StyleAdEntity styleAd = (StyleAdEntity) ad;
            reportEvent(currentAd.getStyleAd(), "AD_APP_DOWNLOAD_START", getSourceType());
            adManager.onDownloadStart(currentAd);
            InstallTracker.trackDownloadStart(downloadId, currentAd);
        }
    };

    @Override
    public void onPause() {
        // The position is read before pause so onResume can seek back. The timer is paused too,
        // and super.onPause runs last.
        if (videoView != null) {
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        if (countDownTimer != null) {
            countDownTimer.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // 恢复暂停时的播放
        if (savedPosition > 0 && videoView != null && !videoCompleted) {
            // Playback is restarted and then seeks, for example to 7300 ms. Resetting
            // savedPosition to 0 stops a later resume without a pause from seeking again.
            videoView.start();
            videoView.seekTo(savedPosition);
            savedPosition = 0;
        }
        if (countDownTimer != null) {
            // The countdown continues from where onPause stopped it.
            countDownTimer.resume();
        }
        super.onResume();
    }

    @Override
    public void finish() {
        // Cancels the countdown and removes the delayed close-icon task so neither runs after
        // closing. It then releases the presenter, reports AD_CLOSE and releases the ad.
        super.finish();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (adPresenter != null) {
            ((StyleAdPresenter) adPresenter).release();
        }
        if (currentAd != null) {
            reportEvent(currentAd.getStyleAd(), "AD_CLOSE", getSourceType());
            AdManager.Holder.INSTANCE.release(currentAd);
        }
    }
}
