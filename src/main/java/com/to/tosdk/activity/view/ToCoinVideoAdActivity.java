/*
 * Plays a video ad with a bottom ad card and an icon, and grants coins once the advertised app
 * reports activation. initView builds a StyleAdPresenter from the static currentAd, so currentAd
 * must be set before the activity starts. It also reads the coin amounts and a commit flag from
 * the intent, binds the views and starts the ad load. Presenter download events show a guide
 * overlay. The shared activation listener either commits coins to the server, retrying once, or
 * grants them locally. finish releases the player and presenter, reports the close and clears
 * currentAd.
 */
package com.to.tosdk.activity.view;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import sdk.ad.core.dialog.RetainDialog;
import sdk.ad.core.model.TaskType;
import sdk.ad.core.ui.base.BaseAdActivity;

import com.jalleno.seasons.AdEntity;
import com.jalleno.seasons.AdInfo;
import com.jalleno.seasons.AdManager;
import com.jalleno.seasons.AdPresenter;
import com.jalleno.seasons.AdRecord;
import com.jalleno.seasons.AdRegistry;
import com.jalleno.seasons.AdReporter;
import com.jalleno.seasons.AdSwitch;
import com.jalleno.seasons.ImageLoader;
import com.jalleno.seasons.InstallTracker;
import com.jalleno.seasons.LogUtil;
import com.jalleno.seasons.RequestCallback;
import com.jalleno.seasons.SdkConfig;
import com.jalleno.seasons.ShowGuideRunnable;
import com.jalleno.seasons.StringUtil;
import com.jalleno.seasons.StyleAdPresenter;
import com.lib.tosdk.R;
import com.tmsdk.module.ad.StyleAdEntity;
import com.to.tosdk.widget.AdGuideView;
import com.to.tosdk.widget.CoinBottomAdView;
import com.to.tosdk.widget.VideoLoadingView;
import com.to.tosdk.widget.VideoPlayer;

import com.jalleno.seasons.ToastUtils;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 金币 - 视频类型
 */
public class ToCoinVideoAdActivity extends BaseAdActivity implements View.OnClickListener {

    public VideoPlayer videoPlayer;
    public CoinBottomAdView coinBottomAdView;
    public ImageView adIconView;
    public ImageView closeButton;
    public VideoLoadingView loadingView;
    public AdPresenter<StyleAdEntity> adPresenter;
    /**
     * Only element 0 is ever read, and it is the one amount shown, committed and granted. The
     * intent must therefore carry a non-empty "intent_key_coin_count" list.
     */
    public List<Integer> coinCounts;
    /**
     * When true, activation sends the coins to the server first and grants them only on a success
     * reply. When false, the coins are granted at once. The value defaults to false if the extra
     * is absent.
     */
    public boolean needCommitCoin;
    public AdGuideView adGuideView;
    public View videoOverlay;
    /**
     * 存储当前广告数据对象
     */
    public static AdInfo currentAd;

    /**
     * This counter is shared by every commit in this activity, not reset per attempt. Starting at
     * 1, a failing commit is sent at most twice in total.
     */
    public int retryCount = 1; // 重试次数
    public AdManager adManager = AdManager.Holder.INSTANCE;

    @Override
    public int getLayoutId() {
        return R.layout.to_activity_coin_video_ad;
    }

    @Override
    public void initView() {
        // The presenter uses source type 3, from getSourceType. Its listener is set right after
        // construction, before load is called at the end of initView, so no download event is
        // missed.
        adPresenter = new StyleAdPresenter(this, currentAd.getAdConfig(), currentAd.getStyleAd(), getSourceType());
        ((StyleAdPresenter) adPresenter).listener = adListener;

        coinCounts = getIntent().getIntegerArrayListExtra("intent_key_coin_count");
        needCommitCoin = getIntent().getBooleanExtra("intent_key_need_commit_coin", false);

        videoPlayer = (VideoPlayer) findViewById(R.id.video_player);
        coinBottomAdView = (CoinBottomAdView) findViewById(R.id.coin_bottom_ad_view);
        adIconView = (ImageView) findViewById(R.id.iv_ad_icon);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        loadingView = (VideoLoadingView) findViewById(R.id.video_loading_view);

        closeButton.setOnClickListener(this);

        // The video listener overrides nothing, so player events trigger no activity logic here.
        videoPlayer.setVideoListener(new VideoPlayer.VideoListener() {});

        adGuideView = (AdGuideView) findViewById(R.id.ad_guide_view);
        videoOverlay = findViewById(R.id.v_video_overlay);

        // The guide view and the bottom card share one activation callback. Activation from either
        // one runs the same reward path.
        adGuideView.setAdActivatedListener(activatedListener);
        coinBottomAdView.setActivatedListener(activatedListener);
        bindAdData();
        StyleAdEntity ad = currentAd.getStyleAd();
        ((StyleAdPresenter) adPresenter).load(ad);
    }

    /**
     * Sets the video path from the style ad's HQ field, binds the bottom card with the coin
     * amounts and commit flag, loads the icon and shows the loading view. It must run after the
     * views are found in initView.
     */
    public void bindAdData() {
        videoPlayer.setVideoPath(currentAd.getStyleAd().HQ);
        coinBottomAdView.bindAd(adPresenter, currentAd, coinCounts, needCommitCoin);
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.display(adIconView, currentAd.getIconUrl());
        loadingView.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            // Closing is allowed only when both the bottom card and the video report completion.
            // In that case the host's CoinCallback, looked up through the registry, receives
            // onClose before finish.
            if (coinBottomAdView.isAdCompleted() && videoPlayer.isCompleted()) {
                AdRegistry registry = AdManager.Holder.INSTANCE;
                AdRecord adRecord = registry.findRecord(currentAd);
                if (adRecord != null) {
                    // The cast assumes the record registered for a coin ad holds an
                    // AdInfo.CoinCallback target.
                    AdInfo.CoinCallback callback = (AdInfo.CoinCallback) adRecord.target;
                    callback.onClose(currentAd);
                }
                finish();
            } else {
                // In the other case playback is paused and a retain dialog is added instead of
                // closing. commitAllowingStateLoss keeps the add from throwing if the activity
                // state is already saved.
                if (videoPlayer != null) {
                    videoPlayer.pause();
                }
                RetainDialog retainDialog = new RetainDialog();
                retainDialog.listener = retainListener;
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(retainDialog, "to_retain_dialog").commitAllowingStateLoss();
                reportEvent(currentAd.getStyleAd(), "AD_SHOW_RETAIN_DIALOG", 3);
            }
        }
    }

    /**
     * 显示视频遮罩并展示引导视图
     */
    public static void showGuideView(ToCoinVideoAdActivity activity) {
        // This static helper acts on the given activity. It makes the overlay visible and binds
        // the guide with the first coin amount, then posts ShowGuideRunnable to the guide view's
        // queue so it runs after this call returns.
        activity.videoOverlay.setVisibility(View.VISIBLE);
        activity.adGuideView.bindAd(activity.adPresenter, currentAd.getStyleAd(), activity.coinCounts.get(0),
                activity.needCommitCoin);
        activity.adGuideView.post(new ShowGuideRunnable(activity));
    }

    @Override
    public void onAdAction() {
        // The generic ad action is routed to the bottom card's click handling.
        if (coinBottomAdView != null) {
            coinBottomAdView.performAdClick();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.resume();
        }
    }

    @Override
    public void finish() {
        // Releases the player and presenter, reports AD_CLOSE and lets the manager release the ad.
        // Clearing the static currentAd means a second finish call skips the report, and the next
        // launch needs a new ad.
        super.finish();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (adPresenter != null) {
            ((StyleAdPresenter) adPresenter).release();
        }
        if (currentAd != null) {
            reportEvent(currentAd.getStyleAd(), "AD_CLOSE", getSourceType());
            AdManager.Holder.INSTANCE.release(currentAd);
        }
        currentAd = null;
    }

    /**
     * 方法描述: 展示领取成功提示
     */
    public void showClaimSuccess() {
        // The toast shows the first coin amount through the %d placeholder, for example 50 becomes
        // "成功领取50现金豆".
        ToastUtils.show(String.format("成功领取%d现金豆", coinCounts.get(0)));

    }

    /**
     * 方法描述: 已领取
     */
    public void showTodayClaimedTip() {
        // Shown for the daily-limit reply. It also switches the bottom card and the guide view to
        // their claimed or excess-reward states.
        ToastUtils.show("今天现金豆已领取完，请明天再来");
        coinBottomAdView.showClaimedState();
        adGuideView.showExcessReward();
    }

    public interface ActivatedCallback {
        void onActivated();
    }

    /**
     * 激活成功回调
     */
    public ActivatedCallback activatedListener = new ActivatedCallback() {
        @Override
        public void onActivated() {
            // Both views update their activated state before any reward is granted.
            if (adGuideView != null) {
                adGuideView.onAdActivated();
            }
            if (coinBottomAdView != null) {
                coinBottomAdView.onAdActivated();
            }

            if (needCommitCoin) {
                // The callback below runs when the server answers. The report and manager
                // notification after this if/else run at once, without waiting for it.
                commitCoin(coinCounts.get(0), TaskType.VIDEO_INSTALL, new RequestCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject originJson = new JSONObject(response);
                            // optInt returns 0 when "code" is absent, so a reply without a code
                            // counts as a success and grants the coins.
                            int originCode = originJson.optInt("code");
                            if (originCode == -1) { // 今日已领取完
                                AdRegistry registry = AdManager.Holder.INSTANCE;
                                AdRecord adRecord = registry.findRecord(currentAd);
                                if (adRecord != null) {
                                    AdInfo.CoinCallback callback = (AdInfo.CoinCallback) adRecord.target;
                                    // At the daily limit the host is told through onRewardLimit,
                                    // and no local grant happens.
                                    callback.onRewardLimit(currentAd);
                                }
                                showTodayClaimedTip();
                            } else {
                                showClaimSuccess();
                                AdManager.Holder.INSTANCE.grantReward(currentAd, 0, coinCounts.get(0));
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON grants nothing and shows no tip; it is only
                            // logged below.
                            e.printStackTrace();
                        }
                        LogUtil.d("test_config", StringUtil.concat("commit coin onSuccess:", response));
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtil.d("test_config", StringUtil.concat("commit coin onFailure:", msg));
                        if (retryCount > 0) {
                            // 重试一次
                            commitCoin(coinCounts.get(0), TaskType.VIDEO_INSTALL, this);
                            retryCount--;
                            LogUtil.d("test_config", "视频激活重试请求");
                        } else {
                            LogUtil.d("test_config", "视频激活重试次数用完");
                            ToastUtils.show("领取失败，请检查网络");
                        }
                    }
                });
            } else {
                // Without a server commit the reward is granted locally, using index 0 and the
                // first coin amount.
                showClaimSuccess();
                AdManager.Holder.INSTANCE.grantReward(currentAd, 0, coinCounts.get(0));
            }

            // 上报激活事件
            reportEvent(currentAd.getStyleAd(), "AD_APP_ACTIVE", getSourceType());
            // The manager is notified on every activation, whatever the commit result.
            adManager.onActivated(currentAd);
        }
    };

    /**
     * 广告操作回调<br/>
     * 用于处理广告下载、安装等操作的事件回调
     */
    public AdPresenter.Listener adListener = new AdPresenter.Listener() {

        // This field holds the same singleton as the activity's adManager field.
        private AdManager adManager = AdManager.Holder.INSTANCE;

        @Override
        public void onInstallStart(AdEntity ad) {
        }

        // Notifies the manager and the install tracker, passing the download id, then reports the
        // start. The guide overlay appears only when AdSwitch.Guide.enabled is set and the guide
        // view exists.
        @Override
        public void onDownloadStart(long downloadId, AdEntity ad) {
            StyleAdEntity styleAd = (StyleAdEntity) ad;
            adManager.onDownloadStart(currentAd);
            InstallTracker.trackDownloadStart(downloadId, currentAd);
            reportEvent(styleAd, "AD_APP_DOWNLOAD_START", getSourceType());
            if (adGuideView != null && AdSwitch.Guide.enabled) {
                adGuideView.onDownloadStart(downloadId, styleAd);
                showGuideView(ToCoinVideoAdActivity.this);
            }
            if (coinBottomAdView != null) {
                coinBottomAdView.onDownloadStart(downloadId, styleAd);
            }
        }

        // Activation is handled through activatedListener from the views, so the presenter's
        // activation event does nothing here.
        @Override
        public void onActivated(AdEntity ad) {
            // 激活回调单独处理，忽略此处逻辑
        }
    };

    /**
     * The retain dialog's listener overrides nothing.
     */
    public RetainDialog.Listener retainListener = new RetainDialog.Listener() {

    };

    /**
     * Source type 3 tags this activity's presenter, reports and coin commits.
     */
    public int getSourceType() {
        return 3;
    }

    /**
     * A fresh random UUID is made on each call, so a retry is sent with a different id than the
     * first attempt.
     */
    public final void commitCoin(int coin, TaskType taskType, RequestCallback callback) {
        String uuid = UUID.randomUUID().toString();
        AdReporter.report(3, taskType, coin, SdkConfig.appId, uuid, "", callback);
    }
}
