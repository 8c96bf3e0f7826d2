package com.jalleno.seasons;

/** Marks a coin dialog drawn in its variant look (display mode 3: close button always shown). */
public interface CoinDialogVariant {
}
