/*
 * An immutable event whose only field, the play type, is set when it is made.
 */
package com.jalleno.seasons;

/** Opens a play page over the home screen: 1 wheel, 2 idiom (after the guide), 3 scratch cards, 6 idiom tab. */
public class PlayGuideEvent {
    public final int type;

    public PlayGuideEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
