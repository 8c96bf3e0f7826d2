/*
 * An event naming the play whose task entry should draw the eye.
 */
package com.jalleno.seasons.bean.event;

/** The play-guide popup for a play was closed: that play's task entry draws the eye. */
public class TaskBreathEvent {
    /**
     * The play's id as text; receivers match it against their task entries.
     */
    public final String playId;

    public TaskBreathEvent(String playId) {
        this.playId = playId;
    }
}
