/*
 * Only logs the listener's text form at debug level under the DialogHelper tag and changes no
 * state.
 */
package com.jalleno.seasons;

import android.util.Log;

/** Bookkeeping for date dialogs closed without a choice: the choice stays as it was. */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void cancel(Object listener) {
        Log.d("DialogHelper", "date choice cancelled: " + listener);
    }
}
