/*
 * Opens the private "event_sender" SharedPreferences once, at construction, and exposes them so
 * these settings all live in that one file.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.content.SharedPreferences;

/** The uploader's server settings (upload address, intervals, back-off level), kept in preferences. */
public class ServerConfig {
    public final SharedPreferences prefs;

    public ServerConfig(Context context) {
        prefs = context.getSharedPreferences("event_sender", Context.MODE_PRIVATE);
    }
}
