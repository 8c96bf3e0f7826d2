/*
 * Formats money with two decimals; Locale.US keeps a dot as the separator, so 3 gives "3.00".
 */
package com.jalleno.seasons;

import java.util.Locale;

public final class NumberFormatUtil {
    private NumberFormatUtil() {
    }

    /** Two decimals, e.g. 1.5 gives "1.50". */
    public static String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
