/*
 * Turns millis and dates into day starts and weekday keys, reusing DateUtil.startOfDay so that
 * both classes agree on where a day begins.
 */
package com.jalleno.seasons;

import java.util.Calendar;
import java.util.Date;

/**
 * Day-of-week keys and day starts for records kept one per day.
 */
public final class DateUtils2 {
    private DateUtils2() {
    }

    /** Day of the week; {@link #getValue()} is Calendar's number, 1 = Sunday ... 7 = Saturday. */
    public enum WeekDay {
        SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY;

        public int getValue() {
            return ordinal() + 1;
        }
    }

    public static WeekDay getWeekDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar's DAY_OF_WEEK is 1-based with Sunday first, matching the enum order, so
        // subtracting 1 gives the index; Wednesday (4) gives values()[3].
        return WeekDay.values()[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    /** Midnight of the day holding {@code millis}. */
    public static Date getStartOfDay(long millis) {
        return DateUtil.startOfDay(new Date(millis)).getTime();
    }

    /** Midnight of the day after {@code date}. */
    public static Date getNextDayStart(Date date) {
        Calendar calendar = DateUtil.startOfDay(date);
        // Adding a calendar day rather than 24 hours keeps the result at midnight across a
        // daylight-saving change.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }
}
