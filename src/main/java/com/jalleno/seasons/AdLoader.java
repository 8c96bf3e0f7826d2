/*
 * Holds the settings of one rewarded video: ad id, scene, position, coins, switch and tracking
 * keys, all set before show. Each show becomes at most one listener call. It pays at once when ads
 * are off, and otherwise waits until AdManager reports the page closed. The listener and the
 * destroyed flag are checked both before showing and inside the close callback, so destroy stops
 * any late report. Call setListener first, since show does nothing without a listener.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tmsdk.module.ad.StyleAdEntity;

/**
 * Rewarded video of one ad id: {@link #show} opens the reward video page; when the page closes
 * after the video earned its reward the listener gets {@code onReward(type, coins, true)},
 * otherwise {@code onFailed}. With ads off (the config's switch, {@link #setAdDisabled} or this
 * loader's switch key set to "off") no video shows and the reward is reported at once, so the
 * flow waiting on it goes on.
 */
public class AdLoader {
    public final Activity activity;
    public final String adId;
    public final long flag;
    public final String scene;
    public final String position;
    public AdLoadListener listener;
    public AdConfig adConfig;
    public boolean adDisabled;
    public boolean tipHidden;
    public String switchKey;
    public String adSwitch;
    public String trackKey;
    public String trackValue;
    public int impressionType;
    public int coin;
    public int coinMultiple;
    public AdInfo showing;
    public boolean destroyed;

    /**
     * This nested interface is separate from the top-level AdLoadListener class. Every call made
     * here passes completed as true, and onFailed gets code 2 when the video closed without its
     * reward.
     */
    public interface AdLoadListener {
        void onReward(int type, int coin, boolean completed);

        void onFailed(int code);
    }

    public AdLoader(Activity activity, String adId, long flag, Class<?> infoClass, Object extra, String scene, String position) {
        this.activity = activity;
        this.adId = adId;
        this.flag = flag;
        this.scene = scene;
        this.position = position;
    }

    /**
     * Turns the int ad id into text and joins the strings. For example, rewardScene "task_" with
     * sceneId "3" gives scene "task_3"; position is joined the same way.
     */
    public AdLoader(Activity activity, int adId, String rewardScene, String rewardPosition, String from, String sceneId, String position) {
        this(activity, String.valueOf(adId), 0L, AdInfo.class, from, rewardScene + sceneId, rewardPosition + position);
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setAdDisabled(boolean disabled) {
        this.adDisabled = disabled;
    }

    public void setTipHidden(boolean tipHidden) {
        this.tipHidden = tipHidden;
    }

    public void setAdSwitch(String key, String value) {
        this.switchKey = key;
        this.adSwitch = value;
    }

    public void setTrackParams(String key, String value) {
        this.trackKey = key;
        this.trackValue = value;
    }

    /**
     * Joins the two with no separator, so scene "a" with position "bc" and scene "ab" with
     * position "c" give the same key.
     */
    public String getAdKey() {
        return scene + position;
    }

    /**
     * Any one of the three switches turns ads off. adSwitch must equal "off" exactly, with case
     * counting, and a null adSwitch leaves ads on. Only the value given to setAdSwitch is checked,
     * never its key.
     */
    public boolean isAdOff() {
        return adDisabled || AdConfig.isDisabled() || "off".equals(adSwitch);
    }

    /** Coins shown with the dialog and their multiple once doubled by the video. */
    public void onImpression(int index, int impressionType, int coin, int coinMultiple) {
        this.impressionType = impressionType;
        this.coin = coin;
        this.coinMultiple = coinMultiple;
    }

    /** Tapping the button plays the video for the dialog's coins times their multiple (2 at least). */
    public void bindButton(View button) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Doubling rule: coin 100 with multiple 3 plays for 300, and a multiple of 0 or 1
                // still pays double, 200.
                show(impressionType, coin * Math.max(2, coinMultiple), 0, 0);
            }
        });
    }

    public void preload() {
    }

    /** Plays the video that pays {@code coin} coins of reward type {@code type}. */
    public void show(final int type, final int coin, int amount, int rewardType) {
        // Returns with no listener call at all, so a caller waiting on a result gets none after
        // destroy.
        if (destroyed || listener == null) {
            return;
        }
        // The event is tracked before the ad-off check, so it is sent even when the reward is then
        // granted without a video.
        if (trackKey != null) {
            EventTracker2.track(trackKey, "scene", String.valueOf(trackValue), "adId", String.valueOf(adId));
        }
        // Paying at once keeps the waiting flow moving when no video can play.
        if (isAdOff() || activity == null) {
            listener.onReward(type, coin, true);
            return;
        }
        // Kept in showing so destroy can release its record. An empty ad id falls back to the
        // scene as the video's name.
        showing = new AdInfo(StyleAdEntity.newVideoAd(TextUtils.isEmpty(adId) ? scene : adId), adConfig);
        AdManager.getInstance().showRewardVideo(activity, showing, new AdInfo.RewardCallback() {
            @Override
            public void onClose(AdInfo ad) {
                // Cleared first so a later destroy does not release a record for a page that is
                // already gone.
                showing = null;
                if (destroyed || listener == null) {
                    return;
                }
                // The rewarded flag comes from AdManager.grantReward during the page's life. type
                // and coin are the values captured when show was called.
                if (ad.rewarded) {
                    listener.onReward(type, coin, true);
                } else {
                    listener.onFailed(2);
                }
            }
        });
    }

    public void onDismiss() {
    }

    public void destroy() {
        // The order matters: the flag and the null listener make any pending close callback return
        // early, and only then is the record removed from AdManager.
        destroyed = true;
        listener = null;
        if (showing != null) {
            AdManager.getInstance().release(showing);
        }
    }
}
