package com.jalleno.seasons;

import io.reactivex.functions.Consumer;

/** A value or error callback of an {@link ApiCall}: RxJava's Consumer under the app's name. */
public interface PermissionCallback2<T> extends Consumer<T> {
}
