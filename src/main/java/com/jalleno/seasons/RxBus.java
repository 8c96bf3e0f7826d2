/*
 * Sends app-wide events through one static instance. post pushes an event into a single subject,
 * and toObservable returns an Events view that passes on only events of the asked type.
 */
package com.jalleno.seasons;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** App-wide event stream: post an event, subscribers of its type receive it. */
public class RxBus {
    public static final RxBus INSTANCE = new RxBus();
    /**
     * toSerialized lets post be called from several threads at once. A PublishSubject gives a
     * subscriber only the events posted after it subscribes and replays nothing.
     */
    public final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Events<T> toObservable(Class<T> type) {
        // ofType filters with an instanceof test, so a subscriber to a supertype also receives
        // events of its subclasses.
        return new Events<>(bus.ofType(type));
    }

    /** Ends every subscription the holder keeps; a null holder is ignored. */
    public static void unsubscribe(DisposableHolder holder) {
        if (holder != null) {
            holder.dispose();
        }
    }

    /** The events of one type. */
    public static class Events<T> {
        public final Observable<T> source;

        Events(Observable<T> source) {
            this.source = source;
        }

        public void subscribe(Observer<T> observer) {
            source.subscribe(observer);
        }
    }
}
