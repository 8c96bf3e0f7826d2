/*
 * One cron field's rules: parse turns the field's text into a number, and getMin and getMax give
 * its bounds.
 */
package com.jalleno.seasons;

import cn.hutool.cron.CronException;

/** The values one cron field may take: parses a field value and gives its bounds. */
public interface ValueRange {
    int parse(String value) throws CronException;

    int getMax();

    int getMin();
}
