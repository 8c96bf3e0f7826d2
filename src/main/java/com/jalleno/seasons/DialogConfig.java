/*
 * Holds per-dialog drawing options as public fields with getters, extending the ad dialog options
 * with animation, layout, display and close-count settings.
 */
package com.jalleno.seasons;

/** Remote settings of the coin dialogs: how each dialog is drawn. */
public class DialogConfig {

    /** Options of one dialog: animation (11 line path, 12 background alpha), layout style (1, 2) and display mode. */
    public static class DialogOptions extends AdInfo.DialogOptions {
        public int animationMode = 11;
        public int layoutStyle = 1;
        public int displayMode = 1;
        /** Dialogs closed before the page's bottom ad is loaded anew (0: after every one). */
        public int maxTimes;

        public int getAnimationMode() {
            return animationMode;
        }

        public int getLayoutStyle() {
            return layoutStyle;
        }

        public int getDisplayMode() {
            return displayMode;
        }

        public int getMaxTimes() {
            return maxTimes;
        }
    }
}
