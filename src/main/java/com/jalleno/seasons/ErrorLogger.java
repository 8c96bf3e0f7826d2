/*
 * Writes a handled exception, with its stack trace, to the Android log at warning level.
 */
package com.jalleno.seasons;

import android.util.Log;

/** Logs an error that was caught and handled. */
public final class ErrorLogger {
    public static void log(Throwable error) {
        Log.w("ErrorLogger", error);
    }
}
