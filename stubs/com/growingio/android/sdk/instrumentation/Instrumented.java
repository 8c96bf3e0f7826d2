// Stand-in for GrowingIO's com.growingio.android.sdk.instrumentation.Instrumented: a marker its
// build plugin leaves on instrumented methods; nothing reads it.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
