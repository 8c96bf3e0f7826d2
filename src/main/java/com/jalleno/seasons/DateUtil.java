/*
 * Formats, parses and compares dates using a new SimpleDateFormat on each call, so no formatter is
 * shared. Day arithmetic goes through startOfDay, which clears a Calendar's time fields in the
 * default time zone.
 */
package com.jalleno.seasons;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers in the device's time zone. Patterns are SimpleDateFormat patterns such as
 * "yyyy-MM-dd"; a day is counted from midnight.
 */
public final class DateUtil {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private DateUtil() {
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Now, in the pattern. */
    public static String format(String pattern) {
        return format(new Date(), pattern);
    }

    /** A date text cut down to the pattern, e.g. "2024-03-05 08:10:00" with "yyyy-MM-dd" gives "2024-03-05". */
    public static String format(String text, String pattern) throws ParseException {
        return format(parse(text, pattern), pattern);
    }

    public static Date parse(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }

    /** Now, kept to the precision of the pattern: with "yyyyMMdd", today at midnight. */
    public static Date today(String pattern) throws ParseException {
        // Formatting drops every field the pattern lacks, and parsing back sets those fields to
        // zero, so "yyyyMMdd" yields today at 00:00:00.000.
        return parse(format(pattern), pattern);
    }

    public static boolean isToday(Date date) {
        // Compares day texts, so any two times on the same calendar day match.
        return format(date, "yyyyMMdd").equals(format("yyyyMMdd"));
    }

    /** Whole calendar days from {@code from} to {@code to}; negative when {@code to} is earlier. */
    public static int daysBetween(Date from, Date to) {
        // Both ends are moved to midnight first, and the gap in milliseconds is divided by a day
        // and rounded, so a 23- or 25-hour day across a daylight-saving change still counts as
        // one. For example, late evening on one day to early morning three days later gives 3.
        return (int) Math.round((startOfDay(to).getTimeInMillis() - startOfDay(from).getTimeInMillis()) / (double) DAY_MILLIS);
    }

    /** The same for two "yyyy-MM-dd" texts. */
    public static int daysBetween(String from, String to) throws ParseException {
        return daysBetween(parse(from, "yyyy-MM-dd"), parse(to, "yyyy-MM-dd"));
    }

    /** Midnight {@code days} days before today, in millis. */
    public static long getDaysAgoTime(int days) {
        Calendar calendar = startOfDay(new Date());
        // Calendar carries across month and year ends; 0 gives today's midnight and 1 gives
        // yesterday's.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTimeInMillis();
    }

    /**
     * The Monday-to-Sunday week holding {@code date}: Monday at midnight when {@code first}, else
     * the last millisecond of Sunday.
     */
    public static Date getWeekBoundary(Date date, boolean first) {
        Calendar calendar = startOfDay(date);
        // DAY_OF_WEEK runs from 1 = Sunday to 7 = Saturday, so (d + 5) % 7 counts the days since
        // Monday: Monday (2) gives 0, Saturday (7) gives 5 and Sunday (1) gives 6.
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -fromMonday);
        if (!first) {
            calendar.add(Calendar.DAY_OF_MONTH, 7);
            // Next Monday's midnight minus one millisecond is Sunday at 23:59:59.999.
            calendar.add(Calendar.MILLISECOND, -1);
        }
        return calendar.getTime();
    }

    static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
