/*
 * Presents two sets as one read-only set without copying them. contains checks either set, and
 * size counts the first set plus the elements of the second that are not in the first. The
 * iterator yields all of the first set, then only those elements of the second. Changes to either
 * backing set show through, and removal through the iterator is unsupported.
 */
package com.jalleno.seasons;

import java.util.Iterator;

/**
 * 表示两个集合合并后的视图：先遍历first，完成后再遍历second。
 */
public class UnionSet extends java.util.AbstractSet {
    public final java.util.Set first;
    public final java.util.Set second;

    public UnionSet(java.util.Set first,java.util.Set second){
        this.first = first;
        this.second = second;
    }
    @Override
    public boolean contains(Object ob){
        return first.contains(ob) || second.contains(ob);
    }
    @Override
    public Iterator iterator(){
        return new UnionIterator();
    }
    @Override
    public int size(){
        // Elements of second that are also in first are counted once, matching the iterator.
        int n = first.size();
        // Example: first {a,b} and second {b,c} give 2 + 1 = 3. Each call makes one full pass over
        // second.
        for (Object ob : second) if (!first.contains(ob)) n++;
        return n;
    }
    public class UnionIterator implements Iterator{
        public boolean firstDone;//第一个集合是否已遍历完
        public Iterator currentIterator;
        public Iterator secondIterator;
        private boolean hasPending;
        private Object pendingValue;
        @Override
        public boolean hasNext() {
            if (!firstDone){
                if (currentIterator == null) currentIterator = first.iterator();

                if (currentIterator.hasNext()) return true;

                secondIterator = second.iterator();
                currentIterator = null;
                firstDone = true;
            }

            // Looks ahead in second, skipping values already in first, and parks the next new one
            // in pendingValue, so repeated hasNext calls consume no further elements.
            while (!hasPending && secondIterator.hasNext()) {
                Object ob = secondIterator.next();
                if (!first.contains(ob)) {
                    pendingValue = ob;
                    hasPending = true;
                }
            }
            return hasPending;
        }

        @Override
        public Object next() {
            if (!firstDone){
                if (currentIterator == null) currentIterator = first.iterator();

                if (currentIterator.hasNext()) return currentIterator.next();

                secondIterator = second.iterator();
                currentIterator = null;
                firstDone = true;
            }

            // With nothing pending, second is exhausted, and its iterator's next throws
            // NoSuchElementException under the Iterator contract.
            if (!hasNext()) return secondIterator.next();
            hasPending = false;
            Object ob = pendingValue;
            pendingValue = null;
            return ob;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
