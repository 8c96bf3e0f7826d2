/*
 * Hosts an in-app ad inside a full-screen, transparent dialog whose layout, behavior and callbacks
 * come from an AdSource that the subclass builds from the ad bean. Showing the dialog starts a new
 * ad load through AdCache or reuses a cached one, and an AdViewProvider then renders the ready ad
 * into the layout's ad container. The flags pendingShow, isShown and delayElapsed are shared by
 * show, loadAd's listener and a delayed UI task, and together they decide when showAd may render.
 * An optional AdLoader drives a coin-double reward button and reports rewards to the
 * DialogCallback. dismiss tears the ad down unless that callback claims the action.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.ad.scene.inapp.base.IDialogAdBean;
import com.zentetec.common.sdk.R;
import com.zentetec.common.util.SceneStatistics;
import com.zentetec.common.utils.thread.ThreadPool;
import com.jalleno.seasons.AdContentView;

/**
 * Subclasses supply the AdSource. createAdSource is called from inside this class's constructor,
 * so it runs before any subclass field initializer or constructor body.
 */
public abstract class InAppAdDialog extends AppCompatDialog {
    public DialogCallback dialogListener;
    public Activity hostActivity;
    public int dialogType;
    public ViewGroup contentView;
    // true while the ad show delay is still running
    public boolean delayElapsed;
    /**
     * Set when a loaded or cached ad is waiting to be rendered. showAd consumes it, so a second
     * showAd call without a new ready ad does nothing.
     */
    public boolean pendingShow;
    public boolean isShown;
    public AdViewProvider adViewProvider;
    public IDialogAdBean adBean;
    public AdLoader coinDoubleHelper;
    public AdCache.AdRequest adRequest;
    public AdSource adSource;
    public String adKey;
    public ViewGroup adContainer;

    public InAppAdDialog(Activity activity, IDialogAdBean adBean, int dialogType) {
        this(activity, R.style.inapp_ad_dialog_style, adBean, dialogType);
    }

    public InAppAdDialog(Activity activity, @StyleRes int resStyle, IDialogAdBean adBean, int dialogType) {
        // If createAdSource returns null, construction stops here with no content view or ad
        // container, and show() later refuses to open the dialog.
        super(activity, resStyle);
        this.dialogType = dialogType;
        hostActivity = activity;
        setAdBean(adBean);
        if (adSource == null) {
            return;
        }
        contentView = (ViewGroup) View.inflate(activity, adSource.getLayoutId(), null);
        setContentView(contentView);

        setupWindow();
        // This must run after setContentView, because it looks the container up in the inflated
        // layout and throws if the container is absent.
        findAdContainer(contentView);

        bindAdSource();
    }

    public abstract AdSource createAdSource(IDialogAdBean adBean);

    public IDialogAdBean getAdBean() {
        return adBean;
    }

    /**
     * Only the source and coin-double helper get the new bean; the adBean field takes it only when
     * the helper is rebuilt.
     * With a helper present the bean must be non-null.
     */
    public void updateAdBean(IDialogAdBean adBean) {
        if (this.adSource != null) {
            this.adSource.updateAdBean(adBean);
        }
        if (this.coinDoubleHelper != null) {
            this.coinDoubleHelper.setAdDisabled(adBean.isAdDisabled());
            // The helper is rebuilt only when its key differs from the new bean's scene
            // concatenated with its position. Otherwise only its disabled flag changes.
            if (!TextUtils.equals(this.coinDoubleHelper.getAdKey(), adBean.getScene() + adBean.getPosition())) {
                this.adBean = adBean;
                initCoinDouble(true);
            }
        }
    }

    public void setAdBean(IDialogAdBean adBean) {
        this.adBean = adBean;
        this.adSource = createAdSource(adBean);
    }

    public void setShown(boolean isShown) {
        this.isShown = isShown;
        // The dialog relies on loadAd here to do more than preload: when the cached ad is reusable
        // and isShown is true, loadAd also renders it.
        loadAd();
    }

    /**
     * 丢弃广告缓存
     */
    public void discardAd() {
        // adKey is kept, so the next loadAd still matches the placement. It then finds nothing
        // cached and issues a fresh request.
        AdCacheManager.getInstance().release(AdCache.getInstance().get(adKey));

        if (adViewProvider != null) {
            adViewProvider.onDiscard();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (adSource != null) {
            adSource.destroy();
            adSource = null;
        }

        if (coinDoubleHelper != null) {
            coinDoubleHelper.destroy();
        }

        // After this, getActivity() returns null, and loadAd and show return early because
        // adSource is null.
        dialogListener = null;
        hostActivity = null;
    }

    /**
     * 预加载广告
     */
    public void loadAd() {
        if (adBean.isAdDisabled()) {
            return;
        }

        if (adSource == null) {
            return;
        }

        // onPreload runs before isAdEnabled is checked, so the source can change its enabled state
        // first.
        adSource.onPreload();

        if (!adSource.isAdEnabled()) {
            return;
        }

        // 检查并复用广告
        if (!TextUtils.isEmpty(adKey) && adKey.contains(adSource.getPlacementKey())) {
            if (adRequest != null) {
                if (adRequest.isLoading()) {
                    return;
                }
            }

            boolean isAdCached = AdCache.getInstance().isCached(adKey, adSource.getStatisticBuilder());
            if (isAdCached) {
                boolean isLocked = AdCache.getInstance().isAdLocked(adKey);
                if (!isLocked) {
                    if (isShown) {
                        // pendingShow is forced true so that showAd gets past its pendingShow
                        // guard.
                        pendingShow = true;
                        showAd();
                    }
                    return;
                }
            }
        }

        // The reuse path did not succeed, so any stale ready flag is cleared before the new
        // request replaces the old one.
        pendingShow = false;

        // 创建AdRequest
        adRequest = AdCache.getInstance().newRequest();
        adRequest.setAdScene(adSource.getAdScene());
        adRequest.setPlacementId(adSource.getPlacementId());
        adRequest.setPlacementKey(adSource.getPlacementKey());
        adRequest.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(adSource.getStatisticBuilder()));
        adRequest.setActivity(getActivity());

        // 设置广告配置
        int adType = adSource.getAdType();
        adRequest.setAdSize(getActivity(), adType, 0, 30);
        adRequest.setImageSize(getActivity(), adType, 0);

        adRequest.setListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded(AdApi adApi) {
                super.onAdLoaded(adApi);
                if (adSource != null) {
                    adSource.onAdLoaded(adApi);
                }
            }

            @Override
            public void onAdClicked(AdApi adApi) {
                if (adSource != null) {
                    adSource.onAdClicked(adApi);
                }
            }

            @Override
            public void onRenderSuccess() {
                // The container that show() hid becomes visible as soon as the ad renders.
                if (adContainer != null) {
                    ViewGroup container = adContainer;
                    container.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(container, View.VISIBLE);
                }
                if (adSource != null) {
                    adSource.onAdRendered();
                }
            }

            @Override
            public void onAdReady(AdApi adApi) {
                pendingShow = true;
                // A ready ad is rendered now only while the dialog is showing and no show delay is
                // running. Otherwise pendingShow stays set for show() or the delayed task.
                if (isShown && !delayElapsed) {
                    showAd();
                }
            }

            @Override
            public void onAdFailed(AdApi adApi, String errorMsg) {
                if (adSource != null) {
                    adSource.onAdFailed();
                }
            }

        });

        adSource.bindRequest(adRequest.getRequestInfo());
        // The key is stored before loading starts so that showAd, when triggered by onAdReady,
        // looks up this request's cache entry.
        adKey = adRequest.getKey();
        AdCache.getInstance().loadAd(getContext(), adRequest);
        adSource.onAdRequested();
    }

    public void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // A transparent background combined with MATCH_PARENT size lets the inflated layout draw
        // its own full-screen backdrop.
        window.setBackgroundDrawable(new ColorDrawable(0));

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The back key cancels the dialog, but touches outside it do not.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void dismiss() {
        // With no listener, or with the default canHandleAction (false), the dialog closes. If the
        // listener claims the dialog type, the dialog stays open and no teardown happens.
        boolean cancelled = dialogListener == null || !dialogListener.canHandleAction(dialogType);

        if (cancelled) {
            super.dismiss();
            if (coinDoubleHelper != null) {
                coinDoubleHelper.onDismiss();
            }
            if (adSource != null) {
                adSource.onDismiss();
            }

            // Clearing adKey here makes the next loadAd issue a new request instead of reusing
            // this ad.
            destroyAd();
        }
    }

    public void bindAdSource() {
        adSource.onBind();
    }

    public Activity getActivity() {
        return hostActivity;
    }

    public void reportImpression() {
        if (coinDoubleHelper != null) {
            // The impression is reported only through the coin-double helper. Without the helper,
            // nothing is sent.
            coinDoubleHelper.onImpression(0, adSource.getImpressionType(), adBean.getCoin(), adBean.getCoinMultiple());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        boolean handled = false;
        if (adSource != null) {
            // When the source consumes a key, the dialog's default handling, such as
            // back-to-cancel, is skipped.
            handled = adSource.onKeyDown(keyCode, event);
        }
        return handled || super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        if (adSource == null) {
            return;
        }
        super.show();
        VdsAgent.showDialog(this);

        // hide ad container firstly
        if (adContainer != null) {
            ViewGroup container = adContainer;
            container.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(container, View.GONE);
        }

        // For example, a delay of 0 sets the flag false, and a ready ad is shown below. A positive
        // delay sets it true, and onAdReady then waits for the task below.
        delayElapsed = adSource.getAdShowDelay() > 0;
        adSource.onShow();

        if (pendingShow) {
            if (!delayElapsed) {
                showAd();
            }
        } else {
            // No ad is ready yet, so loading starts here. isShown becomes true, which lets a later
            // onAdReady render immediately.
            setShown(true);
        }

        // The task always runs, even when the ad was already rendered. In that case pendingShow is
        // false, and showAd returns without doing anything.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                delayElapsed = false;
                showAd();
            }
        }, adSource.getAdShowDelay());
    }

    /**
     * This assumes adContainer was found during construction.
     */
    public final void destroyAd() {
        adContainer.removeAllViews();
        if (adViewProvider != null) {
            adViewProvider.destroy();
            adViewProvider = null;
        }
        AdCache.getInstance().removeAd(adKey);
        adKey = null;
    }

    public void showAd() {
        if (adBean.isAdDisabled()) {
            return;
        }

        if (!pendingShow) {
            return;
        }

        if (adSource == null) {
            return;
        }

        // The flag is cleared before the cache lookup, so a missing cache entry also consumes the
        // pending show.
        pendingShow = false;

        Object adObject = AdCache.getInstance().get(adKey);
        if (adObject == null) {
            return;
        }

        if (adSource != null) {
            adSource.onAdObjectReady(adObject);
        }

        Intent intentAd = IntentFactory.create(adKey, adObject);
        intentAd.putExtra("placement_id", adSource.getPlacementId());
        intentAd.putExtra("touch_type", adSource.getTouchType());
        intentAd.putExtra("ad_statistic_builder", new Gson().toJson(adSource.getStatisticBuilder()));
        intentAd.putExtra("limit_ad_height", true);
        // The cover is capped at 9/16 of the ad width in pixels. For example, a width that
        // converts to 1080 px gives 607.5, truncated to 607.
        intentAd.putExtra("ad_cover_max_height", (int) (ScreenUtils.dp2px(adSource.getAdWidthDp()) * 0.5625));
        intentAd.putExtra("key_gdt_ad_logo_param", adSource.getGdtLogoParam());
        if (adViewProvider == null) {
            // The provider is created once and reused. Each call only feeds it the new intent.
            adViewProvider = AdViewProvider.create(adSource.getAdViewStyle(), null);
        }
        adViewProvider.setIntent(intentAd);

        AdContentView adView = adViewProvider.getAdView();

        // Old views are removed so that repeated showAd calls never stack ad cards.
        adContainer.removeAllViews();

        // A missing or hidden ad view leaves the container's visibility unchanged.
        if (adView != null && !adView.isHidden()) {
            ViewGroup container = adContainer;
            container.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(container, View.VISIBLE);
        }

        View contentView = adViewProvider.getView(true, true);

        // The transparent, elevation-free CardView exists only to clip the ad content to 12 dp
        // rounded corners.
        CardView cardView = new CardView(contentView.getContext());
        cardView.setCardElevation(0);
        cardView.setCardBackgroundColor(Color.TRANSPARENT);
        cardView.addView(contentView);
        cardView.setRadius(ScreenUtils.dp2px(12.0F));
        adContainer.addView(cardView);
        adSource.onAdViewShown(adObject, adView);

        if (adView != null) {
            View adActionView = adView.getAdActionView();
            // The source receives the ad's action view, if any, after the ad has been attached.
            adSource.setAdActionView(adActionView);
        }
    }

    public void findAdContainer(ViewGroup rootView) {
        adContainer = (ViewGroup) rootView.findViewById(R.id.ad_dialog_ad_container);
        if (adContainer == null) {
            throw new RuntimeException("must have a ViewGroup for ad with id ad_dialog_ad_container");
        }
        adSource.initView(rootView);
    }

    public final void reportReward(int amount, boolean completed) {
        if (adSource != null) {
            adSource.onReward(amount);
            if (dialogListener != null) {
                int actionCount = adSource.getActionCount();
                // A non-positive count is raised to 1. For example, getActionCount() returning 0
                // reports 1 action.
                if (actionCount <= 0) {
                    actionCount = 1;
                }
                dialogListener.onAdAction(actionCount, dialogType, amount, completed);
            }
        }
    }

    public void setAdContainer(FrameLayout adContainer) {
        // A null argument is ignored, so the container found in the layout stays in use.
        if (adContainer != null)
            this.adContainer = adContainer;
    }

    public void setDialogListener(DialogCallback dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public interface DialogCallback {
        /**
         * Returning true keeps dismiss() from closing the dialog.
         */
        default boolean canHandleAction(int dialogType) {
            return false;
        }

        void onAdAction(int action, int dialogType, int coin, boolean success);
    }

    public void initCoinDouble(boolean force) {
        if (adSource == null) {
            return;
        }
        // Without force, an existing helper is kept. With force, it is destroyed and rebuilt from
        // the current adBean.
        if (coinDoubleHelper != null && !force) {
            return;
        }

        int coinDoubleId = adSource.getCoinDoubleAdId();
        // A non-positive id means the source has no coin-double ad, so no helper is created.
        if (coinDoubleId <= 0) {
            return;
        }
        if (coinDoubleHelper != null) {
            coinDoubleHelper.destroy();
        }
        coinDoubleHelper = new AdLoader(getActivity(), coinDoubleId, adSource.getRewardScene(), adSource.getRewardPosition(),
                adBean.getFrom(), adBean.getSceneId(), adBean.getPosition());
        coinDoubleHelper.setAdDisabled(adBean.isAdDisabled());
        String adSwitchConfig = adSource.getAdSwitchKey();
        if(TextUtils.isEmpty(adSwitchConfig)){
            // When the source gives no switch key, "coinDouble" is used as the key.
            adSwitchConfig = "coinDouble";
        }
        coinDoubleHelper.setAdSwitch(adSwitchConfig, adBean.getAdSwitch());

        coinDoubleHelper.setListener(new AdLoader.AdLoadListener() {

            @Override
            public void onReward(int rewardId, final int coin, boolean isAward) {
                reportReward(coin, isAward);
            }

            @Override
            public void onFailed(int code) {
                // The toast text says that the ad request failed.
                Toast toast = Toast.makeText(getContext(), "广告请求失败！", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
        // The helper is bound to the source's coin-double button, which then triggers the reward
        // flow.
        coinDoubleHelper.bindButton(adSource.getCoinDoubleButton());
    }

}
