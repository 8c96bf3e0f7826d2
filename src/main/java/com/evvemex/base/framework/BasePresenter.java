/*
 * Generic presenter base. Its view is held between attach and destroy, and all of its Rx work is
 * pooled in one CompositeDisposable that both unsubscribe and destroy clear.
 */
package com.evvemex.base.framework;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * MVP presenter base: keeps the context and the attached view, and collects the Rx subscriptions
 * it starts so that they end with the screen ({@link #unsubscribe()}, {@link #destroy()}).
 */
public class BasePresenter<V> {
    public Context context;
    /**
     * Holds the same context as the field context, under a second name.
     */
    public Context mContext;
    public V view;
    public CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(Context context) {
        this.context = context;
        this.mContext = context;
    }

    public void attach(V view) {
        this.view = view;
    }

    /** The attached view, or null once the screen has gone. */
    public V getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void unsubscribe() {
        // CompositeDisposable.clear disposes the members but leaves the container usable, so new
        // subscriptions can be added afterwards.
        disposables.clear();
    }

    /** Ends the subscriptions and lets go of the view; the presenter may be attached again. */
    public void destroy() {
        disposables.clear();
        // Async callbacks that arrive after this point see a null view from getView.
        view = null;
    }
}
