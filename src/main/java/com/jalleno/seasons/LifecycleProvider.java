/*
 * Exposes an Android architecture-components Lifecycle that implementers must never return as
 * null.
 */
package com.jalleno.seasons;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

public interface LifecycleProvider {
    @NonNull
    Lifecycle getLifecycle();
}
