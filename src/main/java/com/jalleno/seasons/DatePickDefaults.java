/*
 * An empty onCancel for DateDialog.DatePickListener, for callers that need no cancel handling.
 */
package com.jalleno.seasons;

import com.example.exerciseui.dialog.DateDialog;

/**
 * The default behaviour of DateDialog.DatePickListener.onCancel: cancelling picks nothing.
 */
public final class DatePickDefaults {

    private DatePickDefaults() {
    }

    public static void onCancel(DateDialog.DatePickListener listener) {
    }
}
