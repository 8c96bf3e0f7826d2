/*
 * Types are 1-based and map to index type - 1 in two parallel arrays of eight pictures, so a
 * type's plain and winning pictures share an index.
 */
package com.jalleno.seasons;

import java.util.Random;

/** The scratch-card pictures: type 1 to 8, each with a plain and a winning look. */
public final class CardIconUtils {
    private static final int[] ICONS = {R.drawable.scrap_item_1, R.drawable.scrap_item_2, R.drawable.scrap_item_3,
            R.drawable.scrap_item_4, R.drawable.scrap_item_5, R.drawable.scrap_item_6, R.drawable.scrap_item_7,
            R.drawable.scrap_item_8};
    private static final int[] WIN_ICONS = {R.drawable.scrap_item_win_1, R.drawable.scrap_item_win_2,
            R.drawable.scrap_item_win_3, R.drawable.scrap_item_win_4, R.drawable.scrap_item_win_5,
            R.drawable.scrap_item_win_6, R.drawable.scrap_item_win_7, R.drawable.scrap_item_win_8};
    private static final Random RANDOM = new Random();

    private CardIconUtils() {
    }

    public static int randomWinningType() {
        // Draws exactly as randomType does.
        return randomType();
    }

    public static int randomType() {
        // nextInt(8) gives 0 to 7, so types come out as 1 to 8.
        return 1 + RANDOM.nextInt(ICONS.length);
    }

    public static int getIconRes(int type) {
        // A type outside 1 to 8, including 0, throws ArrayIndexOutOfBoundsException.
        return ICONS[type - 1];
    }

    public static int getWinIconRes(int type) {
        return WIN_ICONS[type - 1];
    }
}
