/*
 * Holds only a nested counter type; Iteration's index is public and may be changed after
 * construction.
 */
package com.jalleno.seasons;

/** A template loop (#list); {@link Iteration} is the state of one pass. */
public class LoopBlock {

    public static class Iteration {
        public int index;

        public Iteration(int index) {
            this.index = index;
        }

        /** 0-based index of the current item. */
        public int getIndex() {
            return index;
        }
    }
}
