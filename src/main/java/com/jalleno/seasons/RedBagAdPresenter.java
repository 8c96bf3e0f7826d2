/*
 * Builds on AdPresenter3 with a fixed 120 as its second argument and the page name passed twice.
 * It keeps the red-bag id and a switch config that callers read through getSwitchConfig.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.content.Context;

/**
 * The inline ad of a red-bag page (in the page's ad container) and the page's auto-switch config
 * (null when the server gives none).
 */
public class RedBagAdPresenter extends AdPresenter3 {
    public final long redBagId;
    public RedBagConfig.AutoSwitchConfig switchConfig;

    public RedBagAdPresenter(Context context, long redBagId, String pageName, String taskId) {
        super(context, 120, redBagId, pageName, null, null, pageName, taskId);
        this.redBagId = redBagId;
    }

    public RedBagConfig.AutoSwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    /** Loads the page's ad into the view's container, as wide as the screen less 16 dp. */
    public void loadRedBag(Activity activity, int type, boolean preload, Object extra) {
        int width = ScreenUtils.getScreenWidthDp();
        // The type, preload and extra arguments do not affect the load. For example, a 360 dp
        // screen passes 360 and 344.
        loadAd(activity, width, width - 16);
    }
}
