/*
 * Hands out RxJava's shared IO scheduler through one static call, for work kept off the main
 * thread.
 */
package com.jalleno.seasons;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's IO scheduler. */
public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
