/*
 * Acts as one source's observer inside a zip: each item is buffered in a single-producer
 * single-consumer queue, and every signal asks the ZipCoordinator to drain. Completion and errors
 * are recorded in done and error for the coordinator to read. dispose cuts this source's
 * subscription.
 */
package com.jalleno.seasons;

import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import java.util.concurrent.atomic.AtomicReference;

public final class ZipInnerObserver<T, R> implements Observer<T> {
    public final ZipCoordinator<T, R> coordinator;
    public final SpscLinkedArrayQueue<T> queue;
    public final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();
    public volatile boolean done;
    public Throwable error;

    public ZipInnerObserver(ZipCoordinator<T, R> parent, int bufferSize) {
        this.coordinator = parent;
        this.queue = new SpscLinkedArrayQueue(bufferSize);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts only the first Disposable; a later one is disposed, and if dispose ran
        // first the incoming one is disposed at once.
        DisposableHelper.setOnce(this.upstream, d);
    }

    @Override
    public void onNext(T t) {
        this.queue.offer(t);
        this.coordinator.drain();
    }

    @Override
    public void onError(Throwable t) {
        // error is written before the volatile done, so a reader that sees done as true also sees
        // the error.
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
