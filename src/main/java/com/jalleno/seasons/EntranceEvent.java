/*
 * Carries a plain int code from an entrance to the earn page; the class stores any value it is
 * given.
 */
package com.jalleno.seasons;

/** An entrance on another page asks the earn page to open a task (1: task 17, 2: task 18). */
public class EntranceEvent {
    public final int type;

    public EntranceEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
