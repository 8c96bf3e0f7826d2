/*
 * Banner ad that loads a GMBannerAd through the GMMediationAdSdk once the SDK configuration is
 * ready. loadInternal reports an error when AdSdkManager is not ready, loads at once when the
 * configuration has already loaded, and otherwise registers configCallback to load later.
 * loadBannerAd builds the slot from the size and refresh interval and sends load results to
 * onAdLoad or onAdError. At impression, the shown ad's ecpm details are copied into the base
 * fields, and destroyInternal detaches the views, unregisters the callback and destroys the
 * banner.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import java.util.List;

public class MediationBannerAd extends BaseBannerAd implements AdLifecycle {

    public Activity activity;

    public GMBannerAd bannerAd;
    /**
     * The two-argument constructor keeps these defaults, which go to setImageAdSize.
     */
    public int adWidth = 360, adHeight = 0;
    public int refreshInterval;

    /**
     * The bannerAd null check means a repeated configuration callback does not create a second
     * banner.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            if (bannerAd == null) {
                loadBannerAd();
            }
        }
    };


        public MediationBannerAd(Activity act, int width, int height, int interval) {
            this.activity = act;
            this.adWidth = width;
            this.adHeight = height;
            this.refreshInterval = interval;
        }

        @Override
        public String sdkName() {
            return ErrorFactory.message("");
        }

        @Override
        public String getRequestId2() {
            // Null before a banner exists, or when it has no ecpm info yet.
            if (bannerAd != null && bannerAd.getShowEcpm() != null) {
                return bannerAd.getShowEcpm().getRequestId();
            }
            return null;
        }

        public MediationBannerAd(Activity act, int interval) {
            this.activity = act;
            this.refreshInterval = interval;
        }

        @Override
        public void destroyInternal(Object ad) {
            if (ad instanceof View) {
                View view = (View) ad;
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }

            // Unregistering here stops a late configuration load from starting a banner after
            // teardown, once activity is cleared.
            GMMediationAdSdk.unregisterConfigCallback(configCallback);

            if (bannerAd != null) {
                View adView = bannerAd.getBannerView();
                ViewParent parent = adView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adView);
                }
                bannerAd.destroy();
            }
            activity = null;
        }

        @Override
        public View getView() {
            // Valid only after loadBannerAd has created bannerAd.
            return bannerAd.getBannerView();
        }

        @Override
        public int getAdType() {
            return 140;
        }

        @Override
        public void loadInternal() {
            if (!AdSdkManager.getInstance().isReady()) {
                onAdError(ErrorFactory.message(""));
                return;
            }

            // When the configuration has already loaded, the banner loads now; otherwise
            // configCallback loads it later.
            if (GMMediationAdSdk.configLoadSuccess()) {
                loadBannerAd();
            } else {
                GMMediationAdSdk.registerConfigCallback(configCallback);
            }
        }

        @Override
        public void registerViewForInteractionInternal(View container, View rootView, List<View> clickViews) {
            super.registerViewForInteractionInternal(container, rootView, clickViews);
            GMAdEcpmInfo advText = bannerAd.getShowEcpm();
            if (advText != null) {
                mRealSource = advText.getAdNetworkPlatformId();
                mRealUnitId = advText.getAdNetworkRitId();
                mCstmName = advText.getCustomAdNetworkPlatformName();
                try {
                    // A preEcpm of "1250" becomes 12.5; if parsing fails, both mRealEcpm and
                    // mBidding keep their earlier values.
                    mRealEcpm = Double.parseDouble(advText.getPreEcpm()) / 100D;
                    mBidding = advText.getReqBiddingType();
                } catch (NumberFormatException ignore) { }
            }
            // The impression is reported whether or not ecpm info was present.
            onAdImpression();
        }

        public final void loadBannerAd() {
            // Creates a new banner for mPlacementId on each call, with a close button allowed in
            // the slot.
            bannerAd = new GMBannerAd(activity, mPlacementId);
            GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder()
                    .setBannerSize(6)
                    .setImageAdSize(adWidth,adHeight)
                    .setRefreshTime(refreshInterval)
                    .setAllowShowCloseBtn(true)
                    .build();
            bannerAd.loadAd(adSlotBanner, new GMBannerAdLoadCallback() {
                @Override
                public void onAdLoaded() {
                    onAdLoad();
                }

                @Override
                public void onAdFailedToLoad(AdError adError) {
                    onAdError(baseError(adError));
                }

            });
        }
}
