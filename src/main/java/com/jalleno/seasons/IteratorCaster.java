/*
 * Widens an ItemIterator to a raw Iterator by returning the same object.
 */
package com.jalleno.seasons;

import java.util.Iterator;

public final class IteratorCaster {
    public static Iterator asIterator(ItemIterator iterator) {
        return iterator;
    }
}
