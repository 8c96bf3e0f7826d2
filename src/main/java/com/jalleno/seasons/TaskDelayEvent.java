/*
 * Event reporting that a timed task has run for a number of seconds.
 */
package com.jalleno.seasons;

/** A task that pays after a delay (trying an app out): {@code elapsed} seconds have passed for task {@code taskId}. */
public class TaskDelayEvent {
    public final int taskId;
    public final int elapsed;

    public TaskDelayEvent(int taskId, int elapsed) {
        this.taskId = taskId;
        this.elapsed = elapsed;
    }
}
