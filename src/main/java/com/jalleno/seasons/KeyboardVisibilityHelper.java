/*
 * Checks every layout pass of the activity's decor view. It compares the root view's height with
 * the bottom of the visible frame to decide whether the soft keyboard is up. The listener hears
 * only changes of state, alternating between shown and hidden.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard opens or closes over an activity: the keyboard counts as
 * open while the visible part of the window is at least a fifth shorter than the window.
 */
public final class KeyboardVisibilityHelper {
    private KeyboardVisibilityHelper() {
    }

    public interface KeyboardVisibilityListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    public static void register(Activity activity, final KeyboardVisibilityListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a keyboard that is closed at the start raises no callback.
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                int height = root.getRootView().getHeight();
                // For example, a height of 2000 and a frame.bottom of 1200 give 800, which is
                // above 2000/5 = 400, so the keyboard counts as shown. A frame ending at 1900
                // gives 100, so hidden.
                int keyboardHeight = Math.max(0, height - frame.bottom);
                boolean nowShown = height > 0 && keyboardHeight > height / 5;
                // Repeated layouts in the same state are ignored; only a change reaches the
                // listener.
                if (nowShown == shown) {
                    return;
                }
                shown = nowShown;
                if (nowShown) {
                    listener.onKeyboardShown(keyboardHeight);
                } else {
                    listener.onKeyboardHidden(keyboardHeight);
                }
            }
        });
    }
}
