/*
 * Built by create, then given an Intent whose ad key selects a BaseBannerAd from AdCache. getView
 * builds and caches a FrameLayout around the ad's view, and later calls return it unchanged until
 * setIntent picks a different ad or destroy clears it. getAdView, the close button and onDiscard
 * all work from the same adKey.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;

/**
 * Renders a cached ad (named by the Intent from {@link IntentFactory}) into a view: the ad's own
 * view with a close button in its corner. Rendering registers the ad view for clicks, which
 * reports the show; the close button removes the ad and tells {@link AdCache}.
 */
public class AdViewProvider {
    public Context context;
    public int style;
    public Intent intent;
    public String adKey;
    public BaseBannerAd ad;
    public FrameLayout root;
    public AdContentView adView;

    /**
     * The options argument is not read. The int form sets only the style and leaves context null,
     * so views use the ad view's context or the app's.
     */
    public static AdViewProvider create(Context context, Object options) {
        AdViewProvider provider = new AdViewProvider();
        provider.context = context;
        return provider;
    }

    public static AdViewProvider create(int style, Object options) {
        AdViewProvider provider = new AdViewProvider();
        provider.style = style;
        return provider;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
        // The key comes from the KEY_AD extra, and a missing extra gives a null key.
        this.adKey = intent.getStringExtra(IntentFactory.KEY_AD);
        Object cached = AdCache.getInstance().get(adKey);
        // The cached ad is compared with the previous one before the field is reassigned. A
        // different ad drops the cached root and adView so the next getView renders afresh, while
        // the same ad keeps them.
        if (cached != ad) {
            root = null;
            adView = null;
        }
        // A cached object that is not a BaseBannerAd leaves ad null, and the provider then renders
        // a blank view.
        this.ad = cached instanceof BaseBannerAd ? (BaseBannerAd) cached : null;
    }

    public Info getAdInfo() {
        return new Info(ad);
    }

    /** What the ad offers: nothing when empty; a loaded ad can be tapped. */
    public static class Info {
        public final BaseBannerAd ad;

        public Info(BaseBannerAd ad) {
            this.ad = ad;
        }

        public boolean isEmpty() {
            // Empty when there is no ad or the ad has not finished loading; clickable simply means
            // not empty.
            return ad == null || !ad.loaded;
        }

        public boolean isClickable() {
            return !isEmpty();
        }
    }

    public View getView(boolean withClose, boolean register) {
        // Once built, the root is returned as it is, so later calls with different withClose or
        // register flags change nothing.
        if (root != null) {
            return root;
        }
        if (ad == null || !ad.loaded) {
            // The blank View is not cached, so a later call after the ad loads still renders the
            // ad.
            return new View(context != null ? context : AppUtils.getContext());
        }
        final View content = ad.getView();
        Context ctx = context != null ? context : content.getContext();
        // A view can have only one parent, so the ad view is detached from any earlier container
        // first; otherwise addView would throw.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        root = new FrameLayout(ctx);
        root.setId(R.id.ad_view_root);
        // The ad content fills the width and wraps its height.
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (withClose) {
            TextView close = new TextView(ctx);
            close.setId(R.id.ad_close);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            // The close button is a translucent black 24 dp square pinned to the top end corner.
            close.setBackgroundColor(0x99000000);
            close.setGravity(Gravity.CENTER);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing goes through AdCache with the key and the root; this class does not
                    // remove the view itself.
                    AdCache.getInstance().close(adKey, root);
                }
            });
            root.addView(close, new FrameLayout.LayoutParams(ScreenUtils.dp2px(24), ScreenUtils.dp2px(24),
                    Gravity.TOP | Gravity.END));
        }
        adView = new AdContentView(root, content);
        if (register) {
            // Registers the whole root with the content as the only clickable view, and this
            // registration is what reports the show.
            ad.registerViewForInteractionInternal(root, content, Collections.singletonList(content));
        }
        return root;
    }

    /** The rendered ad (rendering it first when needed). */
    public AdContentView getAdView() {
        getView(true, true);
        // When nothing was rendered, an AdContentView with null parts is returned instead of null.
        return adView != null ? adView : new AdContentView(null, null);
    }

    public String getAdUnitId() {
        return ad == null ? null : ad.getPlacementId();
    }

    public String getAdId() {
        return adKey;
    }

    public void resume() {
        if (root != null) {
            // Puts the root back at full opacity.
            root.setAlpha(1f);
        }
    }

    public void pause() {
    }

    /** The ad will not be shown again. */
    public void onDiscard() {
        // Only removes the ad from the cache; the rendered root stays until destroy.
        AdCache.getInstance().removeAd(adKey);
    }

    public void destroy() {
        // Detaches the root from its parent and drops the references, so a later setIntent and
        // getView build a new view.
        if (root != null && root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        root = null;
        ad = null;
    }
}
