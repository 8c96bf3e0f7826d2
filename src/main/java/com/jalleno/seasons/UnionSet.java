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
        for (Object ob : second) if (!first.contains(ob)) n++;
        return n;
    }
    public class UnionIterator implements Iterator{
        public boolean znFirst;//第一个集合是否已遍历完
        public Iterator currentIterator;
        public Iterator znSecondIterator;
        private boolean znPending;
        private Object znPendingValue;
        @Override
        public boolean hasNext() {
            // Once first is exhausted, iteration switches to second for good. An empty first goes
            // straight to second.
            if (!znFirst){
                if (currentIterator == null) currentIterator = first.iterator();

                if (currentIterator.hasNext()) return true;

                znSecondIterator = second.iterator();
                currentIterator = null;
                znFirst = true;
            }

            while (!znPending && znSecondIterator.hasNext()) {
                Object ob = znSecondIterator.next();
                if (!first.contains(ob)) {
                    znPendingValue = ob;
                    znPending = true;
                }
            }
            return znPending;
        }

        @Override
        public Object next() {
            if (!znFirst){
                if (currentIterator == null) currentIterator = first.iterator();

                if (currentIterator.hasNext()) return currentIterator.next();

                znSecondIterator = second.iterator();
                currentIterator = null;
                znFirst = true;
            }

            // Past the end of second, this calls second's own next(), which throws
            // NoSuchElementException for standard collections.
            if (!hasNext()) return znSecondIterator.next();
            znPending = false;
            Object ob = znPendingValue;
            znPendingValue = null;
            return ob;
        }

        @Override
        public void remove() {
            // Elements cannot be removed through the union view.
            throw new UnsupportedOperationException();
        }
    }
}
