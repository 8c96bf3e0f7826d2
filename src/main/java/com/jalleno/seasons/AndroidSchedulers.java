/*
 * Returns RxAndroid's main-thread scheduler. The fully qualified name is needed because this class
 * has the same simple name.
 */
package com.jalleno.seasons;

import io.reactivex.Scheduler;

/** The Android main-thread scheduler (RxAndroid's) under the app's name. */
public final class AndroidSchedulers {
    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
