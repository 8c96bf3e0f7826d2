package com.jalleno.seasons;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.ObservableZip$ZipCoordinator;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer for one zip source. It buffers items in a single-producer queue and asks the
 * coordinator to drain after every signal.
 */
public final class ZipInnerObserver<T, R> implements Observer<T> {
    public final ObservableZip$ZipCoordinator<T, R> coordinator;
    public final SpscQueue<T> queue;
    public final AtomicReference<TimerDisposable> upstream = new AtomicReference<TimerDisposable>();
    public volatile boolean done;
    public Throwable error;

    public ZipInnerObserver(ObservableZip$ZipCoordinator<T, R> parent, int bufferSize) {
        this.coordinator = parent;
        this.queue = new SpscQueue(bufferSize);
    }

    @Override
    public void onSubscribe(TimerDisposable d) {
        // setOnce keeps only the first upstream it is given.
        DisposableHelper.setOnce(this.upstream, d);
    }

    @Override
    public void onNext(T t) {
        this.queue.offer(t);
        this.coordinator.drain();
    }

    @Override
    public void onError(Throwable t) {
        // error is written before the volatile done, so a reader that sees done also sees error.
        this.error = t;
        this.done = true;
        this.coordinator.drain();
    }

    @Override
    public void onComplete() {
        this.done = true;
        this.coordinator.drain();
    }

    public void dispose() {
        DisposableHelper.dispose(this.upstream);
    }
}
