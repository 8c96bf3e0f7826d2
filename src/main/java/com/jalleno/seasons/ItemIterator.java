package com.jalleno.seasons;

import java.util.Iterator;

/** An iterator over the items of a list. */
public interface ItemIterator<T> extends Iterator<T> {
}
