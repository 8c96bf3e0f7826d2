/*
 * Writes debug-level entries under one fixed tag, with the throwable attached.
 */
package com.jalleno.seasons;

import android.util.Log;

/** The event uploader's log. */
public final class Logger2 {
    public static void log(String message, Throwable error) {
        Log.d("EventSender", message, error);
    }
}
