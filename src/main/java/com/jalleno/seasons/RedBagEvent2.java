/*
 * Event carrying the int type of the opened red bag, fixed once in the constructor.
 */
package com.jalleno.seasons;

/** A luck or suspended red bag of {@link #type} (2 to 5) was opened, so its entrance is used up. */
public class RedBagEvent2 {
    public final int type;

    public RedBagEvent2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
