/*
 * Holds a static default lookup that returns 0 for any styleable and ignores its argument.
 */
package com.jalleno.seasons;

public final class ShapeAttrDefaults {
  public static int defaultAttr(ShapeStyleable attrs) {
    return 0;
  }
}
