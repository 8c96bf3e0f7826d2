package com.jalleno.seasons;

import io.reactivex.functions.Consumer;

/** A callback of an {@link ApiCall}: RxJava's Consumer under the app's name. */
public interface ErrorConsumer<T> extends Consumer<T> {
}
