// Stand-in for ByteDance GroMore mediation SDK (com.bytedance.msdk): a banner ad. Loading succeeds on
// the next main-loop pass (fails without an ad unit id) and the banner is a plain labelled view.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd {
    private static int requests;
    public final Activity activity;
    public final String adUnitId;
    public GMAdSlotBanner slot;
    public TextView bannerView;
    public GMAdEcpmInfo ecpmInfo;
    public boolean destroyed;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotBanner slot, final GMBannerAdLoadCallback callback) {
        this.slot = slot;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (TextUtils.isEmpty(adUnitId) || activity == null) {
                    callback.onAdFailedToLoad(new AdError(40001, "no ad unit"));
                    return;
                }
                // The network is always pangle and the price always 1500 in this stub; the SDK
                // reports those of the ad that actually won.
                ecpmInfo = new GMAdEcpmInfo("req" + (++requests), "pangle", adUnitId, "1500");
                callback.onAdLoaded();
            }
        });
    }

    public View getBannerView() {
        if (bannerView == null && activity != null) {
            bannerView = new TextView(activity);
            bannerView.setText("广告");
            bannerView.setGravity(Gravity.CENTER);
            bannerView.setTextColor(Color.WHITE);
            bannerView.setBackgroundColor(0xFF3F51B5);
            bannerView.setMinHeight(120);
        }
        return bannerView;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }

    public void destroy() {
        // Here this only stops a pending load from calling back, while the SDK also releases the
        // ad and its view.
        destroyed = true;
    }
}
