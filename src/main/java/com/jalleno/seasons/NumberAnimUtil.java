package com.jalleno.seasons;

import android.widget.TextView;

/** Puts a page's coin number, its money value and its gain text in their start state. */
public final class NumberAnimUtil {
    private NumberAnimUtil() {
    }

    public static void init(TextView coin, TextView money) {
        bind(coin, money, null);
    }

    public static void bind(TextView coin, TextView money, TextView gain) {
        if (coin != null) coin.setText("0");
        if (money != null) money.setText("0");
        if (gain != null) gain.setText("");
    }
}
