package com.jalleno.seasons;

import java.util.ArrayList;
import java.util.List;

/** Keeps subscriptions so they can all be ended together. */
public class DisposableHolder {
    public final List<TimerDisposable> disposables = new ArrayList<>();

    public synchronized void add(TimerDisposable disposable) {
        disposables.add(disposable);
    }

    public synchronized void dispose() {
        for (TimerDisposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }
}
