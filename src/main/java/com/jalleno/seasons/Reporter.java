/*
 * Five reporting methods that take an event, message, error, date or EventData; each body is empty
 * and returns at once.
 */
package com.jalleno.seasons;

import java.util.Date;

public class Reporter {
    public void recordEvent(String event) {
    }

    public void logMessage(String message) {
    }

    public void recordError(String error) {
    }

    public void recordDate(Date date) {
    }

    public void report(EventData eventData) {
    }
}
