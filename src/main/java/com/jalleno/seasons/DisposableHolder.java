/*
 * Collects subscriptions under a lock; dispose() ends each one and empties the list, so a second
 * call finds nothing and later additions wait for the next dispose().
 */
package com.jalleno.seasons;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/** Keeps subscriptions so they can all be ended together. */
public class DisposableHolder {
    public final List<Disposable> disposables = new ArrayList<>();

    public synchronized void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public synchronized void dispose() {
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }
}
