/*
 * Tints the area behind the system status bar with translucent black on API 19 and later. It
 * reuses or adds a marked view in the activity's content container, and can push a given view down
 * by the status bar height once.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.IntRange;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lib.tosdk.R;

public class StatusBarHelper {
    /**
     * Used to find the tint view again on later calls, so repeated calls update one view instead
     * of stacking new ones.
     */
    public static final int translucentViewId = R.id.statusbarutil_translucent_view;

    /** Height of the system status bar in pixels (the platform dimen "status_bar_height"), 0 if unknown. */
    public static int getStatusBarHeight(Context context) {
        int res = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return res > 0 ? context.getResources().getDimensionPixelSize(res) : 0;
    }

    /**
     * Does nothing below API 19. statusBarAlpha is the alpha of the black tint, from 0 for fully
     * clear to 255 for opaque.
     */
    public static void applyTranslucent(Activity activity, @IntRange(from = 0, to = 255) int statusBarAlpha, View this_view) {
        if (Build.VERSION.SDK_INT >= 19) {
            // From API 21 it clears the status bar colour and sets system UI flags on the decor
            // view; API 19 and 20 set window flags instead.
            if (Build.VERSION.SDK_INT >= 21) {
                activity.getWindow().setStatusBarColor(0);
                activity.getWindow().getDecorView().setSystemUiVisibility(1280);
            } else if (Build.VERSION.SDK_INT >= 19) {
                activity.getWindow().setFlags(67108864, 67108864);
            }
            ViewGroup decorView = (ViewGroup) activity.findViewById(16908290);
            View translucentView = decorView.findViewById(translucentViewId);
            if (translucentView != null) {
                // A previously hidden tint view is shown again, and the visibility change is
                // reported to the GrowingIO VdsAgent.
                if (translucentView.getVisibility() == 8) {
                    translucentView.setVisibility(0);
                    VdsAgent.onSetViewVisibility(translucentView, 0);
                }
                translucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
            } else {
                View translucentView2 = new View(activity);
                // The height comes from the same platform dimen that getStatusBarHeight reads.
                int resourceStatusBar = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = activity.getResources().getDimensionPixelSize(resourceStatusBar);
                LinearLayout.LayoutParams statusBarParams = new LinearLayout.LayoutParams(-1, statusBarHeight);
                translucentView2.setLayoutParams(statusBarParams);
                translucentView2.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
                translucentView2.setId(translucentViewId);
                decorView.addView(translucentView2);
            }
            if (this_view != null) {
                // Tag -123 marks a view whose margin was already shifted, so a second call returns
                // before adding the height again. E.g. a top margin of 10 with a 72 px status bar
                // becomes 82 and stays 82 on later calls.
                Object tagValue = this_view.getTag(-123);
                if (tagValue != null) {
                    if (((Boolean) tagValue).booleanValue()) {
                        return;
                    }
                }
                // Requires this_view's layout params to be MarginLayoutParams, or the cast throws
                // ClassCastException.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this_view.getLayoutParams();
                int left = layoutParams.leftMargin;
                int top = layoutParams.topMargin;
                int resourceStatusBar2 = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight2 = activity.getResources().getDimensionPixelSize(resourceStatusBar2);
                layoutParams.setMargins(left, top + statusBarHeight2, layoutParams.rightMargin, layoutParams.bottomMargin);
                this_view.setTag(-123, true);
            }
        }
    }
}
