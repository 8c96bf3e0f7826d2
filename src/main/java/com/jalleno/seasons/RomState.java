/*
 * Constants only, compared as ints; the codes skip 2, so they do not form a contiguous range.
 */
package com.jalleno.seasons;

/** Load states of the ROM match config ({@link RomInfoParser}). */
public final class RomState {
    public static final int NONE = 0;
    public static final int LOADING = 1;
    public static final int READY = 3;
    public static final int FAILED = 4;
}
