/*
 * Looks up the first calendar row and inserts a daily repeating event into it. It then inserts an
 * alert reminder tied to the new event, using the id taken from the returned URI. Any step that
 * fails, including a thrown runtime exception, ends in false.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/** Adds a daily event with a reminder at its start to the device calendar (calendar permission needed). */
public final class CalendarReminder {
    private CalendarReminder() {
    }

    /** True when the event and its reminder were written. */
    public static boolean addCalendarEvent(Activity activity, String title, String description, long start, long end) {
        try {
            // Must come first, because the event needs a calendar id; -1 means the device has
            // none.
            long calendarId = findCalendar(activity);
            if (calendarId < 0) {
                return false;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, start);
            // The span becomes a duration in whole seconds: 30 minutes (1800000 ms) gives
            // "P1800S", and an end before the start gives "P0S". The repeating event carries this
            // duration rather than an end time.
            event.put(CalendarContract.Events.DURATION, "P" + Math.max(0, (end - start) / 1000) + "S");
            event.put(CalendarContract.Events.RRULE, "FREQ=DAILY");
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The start time is read in the device's current zone.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The new event's id is the last segment of the URI that the insert returned.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            // 0 minutes, so the alert fires when the event starts.
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            return activity.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The first calendar of the device, -1 when it has none. */
    private static long findCalendar(Activity activity) {
        Cursor cursor = activity.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            // Closed in finally so the cursor is released on every path.
            cursor.close();
        }
    }
}
