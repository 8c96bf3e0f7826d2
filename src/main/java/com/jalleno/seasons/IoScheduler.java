/*
 * Both methods return RxJava's shared IO scheduler, the same object each time, for work that
 * blocks on I/O.
 */
package com.jalleno.seasons;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's IO scheduler. */
public final class IoScheduler {
    private IoScheduler() {
    }

    public static Scheduler create() {
        return Schedulers.io();
    }

    public static Scheduler getScheduler() {
        return Schedulers.io();
    }
}
