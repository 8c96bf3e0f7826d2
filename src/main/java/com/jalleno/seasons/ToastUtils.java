/*
 * Shows short toasts through the application context, posting to the main looper when called from
 * another thread.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * The app's short toasts. Callable from any thread: off the main thread the toast is posted to it.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String msg) {
        show(AppUtils.getContext(), msg);
    }

    public static void show(int resId) {
        show(AppUtils.getContext().getString(resId));
    }

    public static void show(final Context context, final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The application context keeps the toast from holding on to an activity.
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Now running on the main thread, so this call takes the direct branch.
                    show(context, msg);
                }
            });
        }
    }
}
