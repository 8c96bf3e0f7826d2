package com.jalleno.seasons;

import io.reactivex.disposables.Disposable;

/** The handle of a subscribed {@link ApiCall}: RxJava's Disposable under the app's name. */
public interface TimerDisposable extends Disposable {
}
