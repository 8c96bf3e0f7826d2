/*
 * Spare objects live only in the items deque: recycle pushes at its head and obtain polls that
 * same head.
 */
package com.jalleno.seasons;

import java.util.ArrayDeque;

/** Pool of at most capacity spare objects (views), reused last in, first out. */
public class RecycleBin<T> {
    public final int capacity;
    public final ArrayDeque<T> items = new ArrayDeque<>();

    public RecycleBin(int capacity) {
        this.capacity = capacity;
    }

    public void recycle(T item) {
        // A null, a full pool or an object already held is dropped without any sign to the caller;
        // contains scans the whole deque.
        if (item != null && items.size() < capacity && !items.contains(item)) {
            items.push(item);
        }
    }

    /** A spare object, or null when the pool is empty. */
    public T obtain() {
        return items.poll();
    }
}
