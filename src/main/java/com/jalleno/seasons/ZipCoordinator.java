/*
 * Creates one ZipInnerObserver per source, each given this coordinator and bufferSize. drain is
 * the entry point that pushes every complete row downstream, and only one thread runs it at a
 * time. cancel sets the cancelled flag and disposes every inner observer. Errors, early completion
 * and zipper failures all cancel first and then signal downstream once.
 */
package com.jalleno.seasons;

import io.reactivex.Observer;
import io.reactivex.functions.Function;

/**
 * Runs a zip of several sources (RxJava's own coordinator is package-private): each round takes
 * one item from every {@link ZipInnerObserver}'s queue and emits the zipper's result downstream.
 * An error of any source, or a finished source with nothing left, ends the stream.
 */
public class ZipCoordinator<T, R> {
    public final Observer<? super R> downstream;
    public final Function<? super Object[], ? extends R> zipper;
    public final ZipInnerObserver<T, R>[] observers;
    /**
     * Volatile because emitReady reads it outside any lock while cancel may set it from another
     * thread.
     */
    public volatile boolean cancelled;
    /**
     * draining and missed are read and written only inside synchronized(this).
     */
    private boolean draining;
    private boolean missed;

    @SuppressWarnings("unchecked")
    public ZipCoordinator(Observer<? super R> downstream, Function<? super Object[], ? extends R> zipper, int sources, int bufferSize) {
        this.downstream = downstream;
        this.zipper = zipper;
        this.observers = new ZipInnerObserver[sources];
        for (int i = 0; i < sources; i++) {
            observers[i] = new ZipInnerObserver<>(this, bufferSize);
        }
    }

    public void cancel() {
        cancelled = true;
        for (ZipInnerObserver<T, R> observer : observers) {
            observer.dispose();
        }
    }

    /**
     * If thread A is draining and thread B calls drain, B only sets missed and returns. A then
     * runs emitReady once more, so B's new item is not left waiting and downstream is never called
     * by two threads at once.
     */
    public void drain() {
        synchronized (this) {
            if (draining) {
                missed = true;
                return;
            }
            draining = true;
        }
        for (;;) {
            emitReady();
            synchronized (this) {
                if (!missed) {
                    draining = false;
                    return;
                }
                missed = false;
            }
        }
    }

    private void emitReady() {
        while (!cancelled) {
            // A new array is made for every round, so a zipper that keeps a row never sees it
            // overwritten by the next one.
            Object[] row = new Object[observers.length];
            for (int i = 0; i < observers.length; i++) {
                ZipInnerObserver<T, R> observer = observers[i];
                boolean done = observer.done;
                // An error only counts once its source is done, and it ends the stream even if
                // other queues still hold values.
                if (done && observer.error != null) {
                    cancel();
                    downstream.onError(observer.error);
                    return;
                }
                // peek, not poll: values are only taken once every queue has one. With A holding
                // [1, 2] and B holding [x], one row (1, x) goes out and A keeps 2.
                Object value = observer.queue.peek();
                if (value == null) {
                    // A source that is finished and empty can never fill another row, so the
                    // stream completes even if other queues still hold values.
                    if (done) {
                        cancel();
                        downstream.onComplete();
                    }
                    return;
                }
                row[i] = value;
            }
            // Removes one value from each queue only after the full row is built, so the queues
            // stay aligned.
            for (ZipInnerObserver<T, R> observer : observers) {
                observer.queue.poll();
            }
            R result;
            try {
                result = zipper.apply(row);
            } catch (Throwable e) {
                cancel();
                downstream.onError(e);
                return;
            }
            downstream.onNext(result);
        }
    }
}
