/*
 * Measures the popup unconstrained and compares the room below the anchor with the screen height.
 */
package com.jalleno.seasons;

import android.view.Gravity;
import android.view.View;

/**
 * Where a popup goes next to its anchor: {x, gravity, y}. It opens below the anchor, or above it
 * when there is no room below; gravity is the horizontal alignment (end-aligned past mid-screen).
 */
public final class PopupPositionHelper {
    private PopupPositionHelper() {
    }

    public static int[] calculatePosition(View anchorView, View popupView, int offsetX, int offsetY) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int screenWidth = anchorView.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        int popupHeight = popupView.getMeasuredHeight();
        // Example: on a screen 1920 high, an anchor at y 1500 and 100 high with a 400 popup and
        // offsetY 10 needs 2010 px, more than 1920, so y = 1500 - 400 - 10 = 1090, above the
        // anchor.
        boolean below = location[1] + anchorView.getHeight() + popupHeight + offsetY <= screenHeight;
        int y = below ? location[1] + anchorView.getHeight() + offsetY : location[1] - popupHeight - offsetY;
        int gravity = location[0] + anchorView.getWidth() / 2 > screenWidth / 2 ? Gravity.END : Gravity.START;
        // x is always the anchor's left edge plus offsetX; only gravity follows the side, so an
        // anchor centred at 900 on a 1080-wide screen gives END.
        return new int[]{location[0] + offsetX, gravity, y};
    }
}
