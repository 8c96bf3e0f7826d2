/*
 * Bounds a cron field to an inclusive integer range and converts field text into a number within
 * it.
 */
package com.jalleno.seasons;

import cn.hutool.cron.CronException;

public class CronValueRange implements ValueRange {

    public int min;
    public int max;

    /**
     * Reversed bounds are swapped, so new CronValueRange(31, 1) stores min 1 and max 31.
     */
    public CronValueRange(int min, int max) {
        if(min > max) {
            this.min = max;
            this.max = min;
        }else {
            this.min = min;
            this.max = max;
        }
    }

    /**
     * "L" in either case yields max, e.g. 31 for the range above; other text must parse as an
     * integer inside [min, max], otherwise a CronException is thrown, as for "0" or "x".
     */
    @Override
    public int parse(String value) throws CronException {
        if ("L".equalsIgnoreCase(value)) {
            return this.max;
        }

        int result;
        try {
            result = Integer.parseInt(value);
        }catch (NumberFormatException e) {
            throw new CronException(e, "Invalid integer value: '{}'", value);
        }

        if(result < min || result > max) {
            throw new CronException("Value {} out of range: [{} , {}]", result, min, max);
        }
        return result;
    }

    @Override
    public int getMax() {
        return this.max;
    }

    @Override
    public int getMin() {
        return this.min;
    }
}
