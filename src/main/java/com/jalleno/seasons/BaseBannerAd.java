/*
 * Adds banner state to BaseAdUnit. Subclasses make the SDK request in loadInternal and report back
 * through onAdLoad, onAdError and onAdImpression, which forward to the base reporting. The loaded
 * flag, set on success, decides whether destroy hands the ad's view to destroyInternal.
 */
package com.jalleno.seasons;

import android.view.View;

import com.bytedance.msdk.api.AdError;

import java.util.List;

/**
 * A banner/native ad unit: {@link #load} reports the start and request and runs the SDK load;
 * the SDK's callbacks come back through onAdLoad, onAdError and, once the view is shown,
 * onAdImpression; a click on a registered view is reported as a click.
 */
public abstract class BaseBannerAd extends BaseAdUnit {
    public String mPlacementId;
    public String mRealSource;
    public String mRealUnitId;
    public String mCstmName;
    public double mRealEcpm;
    public int mBidding;
    public boolean loaded;

    public abstract String getRequestId2();

    public abstract void destroyInternal(Object ad);

    public abstract View getView();

    public abstract void loadInternal();

    @Override
    public void load(String placementId) {
        mPlacementId = placementId;
        // The base load bookkeeping runs before the start and request reports. loadInternal comes
        // last, so a callback it fires synchronously already finds mPlacementId set.
        loadAd(placementId, 0, null);
        reportStart();
        reportRequest();
        loadInternal();
    }

    /** Called once the ad's view is on screen; each of clickViews reports a click when tapped. */
    public void registerViewForInteractionInternal(View container, View rootView, List<View> clickViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                // setOnClickListener replaces any listener the view already had.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportClick();
                    }
                });
            }
        }
    }

    public void onAdImpression() {
        // The banner's own eCPM replaces realEcpm only when it is positive; 0 keeps the base
        // value.
        if (mRealEcpm > 0) {
            realEcpm = mRealEcpm;
        }
        reportShow();
    }

    public void onAdLoad() {
        loaded = true;
        reportLoadSuccess();
        notifyReady();
    }

    public void onAdError(String message) {
        reportError(message);
    }

    public String baseError(AdError error) {
        return error == null ? "" : error.toString();
    }

    @Override
    public void destroy() {
        // Before a load succeeds, destroyInternal receives null instead of getView().
        destroyInternal(loaded ? getView() : null);
        super.destroy();
    }
}
