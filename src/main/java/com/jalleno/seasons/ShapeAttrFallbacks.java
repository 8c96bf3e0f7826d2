/*
 * Both methods return 0, whatever set of indexes they are given.
 */
package com.jalleno.seasons;

/** Indexes for the attributes a shape widget does not declare: 0, as the shape library's defaults. */
public final class ShapeAttrFallbacks {
    public static int attrDefault(ShapeStyleable attrs) {
        return 0;
    }

    public static int fallbackValue(ShapeStyleable attrs) {
        return 0;
    }
}
