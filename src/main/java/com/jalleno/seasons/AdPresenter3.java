/*
 * Loads one ad through an AdConfig loader and shows it inside the container of the attached
 * AdCallback. loadAd shows an ad already held in AdCache, or asks the loader to serve the request
 * from its cache or start a load. The listener set in the constructor then clears the requesting
 * flag, retries loadAd after a successful load result, and calls showAd once onAdLoaded supplies
 * an id. When the context is a LifecycleProvider, its resume, pause and destroy events are
 * forwarded to the matching methods here.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.components.ALifecycleObserver;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.util.SceneStatistics;

import java.lang.ref.WeakReference;

public class AdPresenter3 extends BasePresenter<AdCallback> implements AdLifecycle {
    public AdConfig adLoader;
    /**
     * True while waiting on a load that loadAd started with startLoad; onLoadResult acts only
     * while it is set, and a failed result or cancelLoad clears it.
     */
    public boolean loading;
    /**
     * Guards loadAd against a second request while one is outstanding; onAdLoaded, onAdClosed,
     * onAdDismissed, onLoadResult while loading, and cancelLoad clear it, but onAdError does not.
     */
    public boolean requesting;
    public WeakReference<Context> contextRef;
    public int adWidth;
    public int containerWidth;
    /**
     * Id recorded by onAdRevenue; onAdClosed tears down the container only for this id, and
     * onAdLoaded hands it to cacheAd before clearing it.
     */
    public String adUnitId;
    /**
     * Id that showAd looks up in AdCache; onAdLoaded sets it, and onAdRevenue and clearAd clear
     * it.
     */
    public String adId;
    public AdViewProvider adView;

    public AdPresenter3(Context context,
                       int adSpace,
                       long expireAfter,
                       String adUnitId,
                       String userId,
                       String platform,
                       String spaceId,
                       String provider) {
        super(context);
        // Hosts that are not a LifecycleProvider get no forwarding and must call onResume, onPause
        // and destroy themselves.
        if(context instanceof LifecycleProvider) {
            new ALifecycleObserver((LifecycleProvider) context, new ALifecycleObserver.LifecycleCallback() {
                @Override
                public void onDestroy() {
                    super.onDestroy();
                    AdPresenter3.this.onDestroy();
                }

                @Override
                public void onResume() {
                    super.onResume();
                    AdPresenter3.this.onResume();
                }

                @Override
                public void onPause() {
                    super.onPause();
                    AdPresenter3.this.onPause();
                }
            });
        }

       adLoader = new AdConfig(adSpace, expireAfter, adUnitId, userId, platform);
       adLoader.setAdLoadListener(new AdLoadListener() {
           @Override
           public void onAdError(String message) {
               AdCallback adCallback = AdPresenter3.this.getView();
               if(adCallback == null){
                   return;
               }
               adCallback.setAdVisible(false, false);
           }

           @Override
           public void onLoadResult(boolean success) {
               // requesting is cleared before the retry because loadAd returns early while it is
               // set; the retry then shows a cached ad or tries the loader again with the widths
               // saved by the first call.
               if(success && loading && contextRef != null && contextRef.get() != null){
                   requesting = false;
                   loadAd(contextRef.get(),containerWidth, adWidth);
               }else if(loading){
                   requesting = false;
                   loading = false;
               }
           }

           @Override
           public void onAdLoaded(String adId) {
               super.onAdLoaded(adId);
               requesting = false;
               // The id held from onAdRevenue is passed to cacheAd and dropped, and the newly
               // loaded id becomes the one showAd fetches from AdCache.
               adLoader.cacheAd(AdPresenter3.this.adUnitId);
               AdPresenter3.this.adUnitId = null;
               AdPresenter3.this.adId = adId;
               showAd();
           }

           @Override
           public void onAdShown(String adId) {
               super.onAdShown(adId);
               AdCallback adCallback = AdPresenter3.this.getView();
               if(adCallback != null){
                   adCallback.onAdShow();
               }
           }

           @Override
           public void onAdClosed(String adId) {
               super.onAdClosed(adId);
               requesting = false;
               // Only a close for the id recorded by onAdRevenue empties and hides the container
               // and notifies the host; any other close just clears requesting.
               if(TextUtils.equals(adId, AdPresenter3.this.adUnitId) && AdPresenter3.this.getView() != null){
                   ViewGroup adContainerView = AdPresenter3.this.getView().getAdContainerView();
                   if(adContainerView != null) {
                       adContainerView.removeAllViews();
                       adContainerView.setVisibility(View.GONE);
                       VdsAgent.onSetViewVisibility(adContainerView, View.GONE);
                   }
                   AdPresenter3.this.getView().onAdClose();
                   Logger.log("ad","=====================> onAdClose");
               }
           }

           @Override
           public void onAdDismissed(String adId) {
               super.onAdDismissed(adId);
               requesting = false;
           }

           @Override
           public void onAdRevenue(String adId, String filledId, double revenue) {
               super.onAdRevenue(adId, filledId, revenue);
               // After revenue the id moves from adId to adUnitId, so showAd finds nothing until
               // the next onAdLoaded, and a later onAdClosed for this id is recognised.
               AdPresenter3.this.adId = null;
               AdPresenter3.this.adUnitId = adId;
           }
       });
    }

    public void showAd() {
        if(AdConfig.isDisabled()){
            return;
        }

        // The show statistic is recorded before the view and cache checks, so it also counts
        // attempts that end without showing anything.
        adLoader.getStatistics().statistic(SceneStatistics.AD_SHOW);

        AdCallback adCallback = this.getView();
        if(null == adCallback || adCallback.getAdContainerView() == null){
            return;
        }

        Object cachedAd = AdCache.getInstance().get(adId);
        if(cachedAd == null){
            return;
        }

        Intent intent = IntentFactory.create(adId,cachedAd);
        intent.putExtra(IntentFactory.KEY_CONFIG,adLoader.getConfig());
        intent.putExtra(IntentFactory.KEY_TYPE, 2);
        intent.putExtra(IntentFactory.KEY_FULLSCREEN, true);
        if(adWidth > 0) {
            // Width in dp scaled by 0.5625 and truncated: if toDp gives 360, the extra is (int)
            // 202.5 = 202. It is left out when loadAd saved no positive width.
            intent.putExtra(IntentFactory.KEY_WIDTH,(int)(ScreenUtils.toDp(adWidth) * 0.5625));
        }
        intent.putExtra(IntentFactory.KEY_POSITION,adCallback.getAdPosition());
        if(adView != null){
            adView.destroy();
        }
        adView = AdViewProvider.create(adCallback.getContext(),null);
        adView.setIntent(intent);

        adCallback.setAdVisible(!adView.getAdInfo().isEmpty(),adView.getAdInfo().isClickable());

        ViewGroup adContainerView = adCallback.getAdContainerView();
        if(adContainerView != null) {
            adContainerView.removeAllViews();
            adContainerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(adContainerView, View.VISIBLE);
            adContainerView.addView(adView.getView(true,true));
        }
        adLoader.report(adView.getAdUnitId(),adView.getAdId());

    }

    public void reportClick() {
        AdCacheManager.getInstance().release(AdCache.getInstance().get(adId));
    }


    public void loadAd(Context context, int containerWidth, int adWidth) {
        if(AdConfig.isDisabled()){
            return;
        }

        // A cached ad is shown at once, even while a request is outstanding, and this call's
        // widths are not stored, so showAd uses those from the last call that reached the loader.
        if(AdCache.getInstance().isCached(adId,adLoader.getStatistics())){
            showAd();
            return;
        }

        if(requesting){
            return;
        }

        requesting = true;
        this.adWidth = adWidth;
        this.containerWidth = containerWidth;
        // When loadFromCache returns true no wait is needed, so the weak context is cleared;
        // otherwise the context is kept for the retry in onLoadResult and a load is started.
        loading = !adLoader.loadFromCache(context,containerWidth);
        if(loading){
            contextRef = new WeakReference<>(context);
            adLoader.startLoad();
        }else if(contextRef != null){
            contextRef.clear();
        }
    }

    public void onResume() {
        if(adView != null){
            adView.resume();
        }
    }


    public void onPause() {
        if(adView != null){
            adView.pause();
        }
    }

    public void setAdCallback(AdCallback adCallback) {
        attach(adCallback);
    }

    /** Stops waiting for a load started here; a later loadAd starts afresh. */
    public void cancelLoad() {
        // With loading false, a result that arrives later falls through both branches of
        // onLoadResult, so no retry happens.
        loading = false;
        requesting = false;
        if (contextRef != null) {
            contextRef.clear();
        }
    }

    /** Takes the ad's view out of the host's container. */
    public void removeAdView() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        AdCallback adCallback = getView();
        if (adCallback != null && adCallback.getAdContainerView() != null) {
            adCallback.getAdContainerView().removeAllViews();
        }
    }

    /** Drops the ad this presenter holds from the cache. */
    public void clearAd() {
        AdCache.getInstance().removeAd(adId);
        adId = null;
        adUnitId = null;
    }

    @Override
    public void destroy() {
        onDestroy();
        super.destroy();
    }

    public void onDestroy() {
        if(adLoader != null){
            adLoader.destroy();
        }

        if(contextRef != null){
            contextRef.clear();
        }
        if(adView != null){
            adView.destroy();
        }
        adView = null;
    }
}
