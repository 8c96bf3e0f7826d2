package com.jalleno.seasons;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/** RxJava's global hooks: errors no subscriber takes go to the given handler. */
public final class RxPlugins {
    private RxPlugins() {
    }

    public static void setErrorHandler(Consumer<? super Throwable> handler) {
        RxJavaPlugins.setErrorHandler(handler);
    }
}
