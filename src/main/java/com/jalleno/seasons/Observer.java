package com.jalleno.seasons;

/** Receiver of a stream of events (RxJava's Observer shape, with the app's subscription handle). */
public interface Observer<T> {
    void onSubscribe(TimerDisposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
