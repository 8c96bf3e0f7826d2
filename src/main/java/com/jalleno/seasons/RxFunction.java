package com.jalleno.seasons;

import io.reactivex.functions.Function;

/** A mapping step of an {@link ApiCall}: RxJava's Function under the app's name. */
public interface RxFunction<T, R> extends Function<T, R> {
}
