/*
 * Plain holder for a page window: enabled flag, start and end indexes, page size.
 */
package com.jalleno.seasons;

public class PageRange {
    public boolean enabled;
    public int startIndex;
    public int endIndex;
    public int pageSize;
}
