/*
 * Wraps an RxJava Observable in an immutable builder. Each operator returns a new ApiCall around
 * the derived Observable, together with a count of scheduler calls made so far, and schedule()
 * reads that count to choose between subscribeOn and observeOn. The factories start the count at
 * 0. Nothing is emitted until a subscribe method runs or someone subscribes to toObservable().
 */
package com.jalleno.seasons;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * A deferred call (RxJava {@link Observable} underneath): nothing runs until {@code subscribe}.
 * Server calls come from {@link ApiManager}, which has already unwrapped the server's envelope:
 * the value is the reply's data, and an error code arrives as an ApiException.
 * <p>
 * {@code schedule(s)} names the thread the work runs on the first time it is used in a chain and the
 * thread results are delivered on the second time, so {@code schedule(io).schedule(main)} equals
 * {@code subscribeOn(io).observeOn(main)}.
 */
public final class ApiCall<T> {
    private final Observable<T> observable;
    /**
     * Scheduler calls already applied; 0 means no subscribeOn yet. map, delay and timeout carry it
     * unchanged, so they never reset the choice made by the next schedule().
     */
    private final int scheduled;

    private ApiCall(Observable<T> observable, int scheduled) {
        this.observable = observable;
        this.scheduled = scheduled;
    }

    public static <T> ApiCall<T> from(Observable<T> observable) {
        return new ApiCall<>(observable, 0);
    }

    public static <T> ApiCall<T> just(T value) {
        return from(Observable.just(value));
    }

    /**
     * Alias of just(), as is request(); all three emit the value once and complete.
     */
    public static <T> ApiCall<T> of(T value) {
        return just(value);
    }

    public static <T> ApiCall<T> request(T value) {
        return just(value);
    }

    /** Emits 0, 1, 2 ... first after {@code initialDelay}, then every {@code period}. */
    public static ApiCall<Long> timer(long initialDelay, long period, TimeUnit unit) {
        // Observable.interval ticks on RxJava's computation scheduler by default. A first
        // schedule() becomes subscribeOn and does not move the ticks, so only a second schedule()
        // or observeOn changes the delivery thread.
        return from(Observable.interval(initialDelay, period, unit));
    }

    public ApiCall<T> schedule(Scheduler scheduler) {
        // With count 0 the scheduler becomes subscribeOn and the count becomes 1; every later call
        // adds an observeOn. For example, schedule(io).schedule(main).schedule(x) is
        // subscribeOn(io), observeOn(main), observeOn(x).
        return scheduled == 0 ? new ApiCall<>(observable.subscribeOn(scheduler), 1)
                : new ApiCall<>(observable.observeOn(scheduler), scheduled + 1);
    }

    public ApiCall<T> subscribeOn(Scheduler scheduler) {
        // Raising the count to at least 1 makes a later schedule() an observeOn, even when
        // observeOn itself was never used.
        return new ApiCall<>(observable.subscribeOn(scheduler), Math.max(scheduled, 1));
    }

    public ApiCall<T> observeOn(Scheduler scheduler) {
        return new ApiCall<>(observable.observeOn(scheduler), scheduled + 1);
    }

    public <R> ApiCall<R> map(Function<? super T, ? extends R> mapper) {
        return new ApiCall<R>(observable.map(mapper), scheduled);
    }

    public ApiCall<T> delay(long time, TimeUnit unit) {
        // RxJava's delay re-emits on the computation scheduler by default, so a schedule or
        // observeOn placed before it no longer decides the delivery thread.
        return new ApiCall<>(observable.delay(time, unit), scheduled);
    }

    /** Fails with a {@link java.util.concurrent.TimeoutException} (not an ApiException) when late. */
    public ApiCall<T> timeout(long time, TimeUnit unit) {
        return new ApiCall<>(observable.timeout(time, unit), scheduled);
    }

    public Observable<T> toObservable() {
        return observable;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        // Without an onError consumer, an error such as an ApiException goes to RxJava's global
        // error handler.
        return observable.subscribe(onNext);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return observable.subscribe(onNext, onError);
    }
}
