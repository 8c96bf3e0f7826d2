/*
 * Subclasses must supply getLayoutId and override only the hooks they need; the dialog calls these
 * hooks for layout, placement, timing, statistics and ad events. Several names derive from
 * getPlacementKey, so overriding that one method renames the scene, the placement id and the
 * reward scene together.
 */
package com.jalleno.seasons;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zentetec.common.ad.scene.inapp.base.IDialogAdBean;
import com.zentetec.common.util.SceneStatistics;

/**
 * Content and ad strategy of one {@link InAppAdDialog}: its layout, the ad placement it asks for,
 * how the ad is shown, and the coin-double video. Each hook has a plain default.
 */
public abstract class AdSource {
    /**
     * One statistics builder per source instance, and getStatisticBuilder always returns that same
     * builder.
     */
    public final SceneStatistics.AdStatisticBuilder statisticBuilder = new SceneStatistics.AdStatisticBuilder();
    public View adActionView;
    public View coinDoubleButton;

    public abstract int getLayoutId();

    public void updateAdBean(IDialogAdBean adBean) {
    }

    public void destroy() {
    }

    public void onPreload() {
    }

    /**
     * Follows the global ad switch unless a subclass overrides it.
     */
    public boolean isAdEnabled() {
        return !AdConfig.isDisabled();
    }

    public String getPlacementKey() {
        return "inapp";
    }

    public SceneStatistics.AdStatisticBuilder getStatisticBuilder() {
        return statisticBuilder;
    }

    public String getAdScene() {
        // getRewardScene returns getAdScene, which returns getPlacementKey, which gives "inapp" by
        // default.
        return getPlacementKey();
    }

    public String getPlacementId() {
        return getPlacementKey();
    }

    public int getAdType() {
        return 0;
    }

    public void onAdLoaded(AdApi adApi) {
    }

    public void onAdClicked(AdApi adApi) {
    }

    public void onAdRendered() {
    }

    public void onAdFailed() {
    }

    public void bindRequest(AdCache.AdRequest request) {
    }

    public void onAdRequested() {
    }

    public void onDismiss() {
    }

    public void onBind() {
    }

    public int getImpressionType() {
        return 0;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** Milliseconds to wait after the dialog shows before its ad shows. */
    public long getAdShowDelay() {
        // The default 0 shows the ad together with the dialog.
        return 0;
    }

    public void onShow() {
    }

    public void onAdObjectReady(Object ad) {
    }

    public int getTouchType() {
        return 0;
    }

    public int getAdWidthDp() {
        // Screen width less 40 dp, so a 360 dp screen gives a 320 dp ad.
        return ScreenUtils.getScreenWidthDp() - 40;
    }

    public String getGdtLogoParam() {
        return "";
    }

    public int getAdViewStyle() {
        return 0;
    }

    public void onAdViewShown(Object ad, AdContentView adView) {
    }

    public void setAdActionView(View view) {
        this.adActionView = view;
    }

    public void initView(ViewGroup root) {
    }

    /** The coin-double video paid {@code amount} coins. */
    public void onReward(int amount) {
    }

    public int getActionCount() {
        return 1;
    }

    /** Ad id of the coin-double video; 0 or less: the dialog has none. */
    public int getCoinDoubleAdId() {
        // The default 0 means no coin-double video is wired to this dialog.
        return 0;
    }

    public String getRewardScene() {
        return getAdScene();
    }

    public String getRewardPosition() {
        return "";
    }

    public String getAdSwitchKey() {
        // The default null means the dialog has no switch key.
        return null;
    }

    public View getCoinDoubleButton() {
        return coinDoubleButton;
    }
}
