/*
 * Walks an array front to back, handing out each slot in order; removal is refused.
 */
package com.jalleno.seasons;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator implements Iterator {
  public final Object array[];
  public int            index;

  public ArrayIterator(Object[] array) {
    this.array = array;
    index = 0;
  }

  @Override
  public boolean hasNext() {
    return index < array.length;
  }

  @Override
  public Object next() {
    if (index >= array.length)
      throw new NoSuchElementException();
    // Post-increment returns the current slot and then advances, so after the last element index
    // equals array.length and hasNext turns false.
    return array[index++];
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}
