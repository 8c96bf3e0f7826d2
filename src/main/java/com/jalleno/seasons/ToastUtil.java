package com.jalleno.seasons;

import android.content.Context;
import android.widget.Toast;

/** Short toast shown with the given context. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
