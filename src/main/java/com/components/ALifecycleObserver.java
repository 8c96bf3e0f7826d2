/*
 * Forwards a provider's lifecycle to a plain callback object. The constructor registers the
 * observer, and onStateChanged passes on only resume, pause and destroy. On destroy it unregisters
 * itself before calling the callback.
 */
package com.components;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.jalleno.seasons.LifecycleProvider;

/**
 * Passes a host's resume, pause and destroy on to a {@link LifecycleCallback}. It stops watching
 * once the host is destroyed.
 */
public class ALifecycleObserver implements GenericLifecycleObserver {
    public final LifecycleProvider provider;
    public final LifecycleCallback callback;

    /**
     * Registering here means constructing the object is all a caller does. A new observer is
     * brought up to the lifecycle's current state, so one created while the host is resumed gets
     * onResume at once.
     */
    public ALifecycleObserver(LifecycleProvider provider, LifecycleCallback callback) {
        this.provider = provider;
        this.callback = callback;
        provider.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                callback.onResume();
                break;
            case ON_PAUSE:
                callback.onPause();
                break;
            case ON_DESTROY:
                provider.getLifecycle().removeObserver(this);
                callback.onDestroy();
                break;
            default:
                break;
        }
    }

    /**
     * The empty bodies let a subclass override only the events it needs.
     */
    public static class LifecycleCallback {
        public void onResume() {
        }

        public void onPause() {
        }

        public void onDestroy() {
        }
    }
}
