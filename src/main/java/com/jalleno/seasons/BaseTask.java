/*
 * Base of the uploader's periodic jobs. Each keeps the TaskContext given at construction, and
 * subclasses supply the round's work, its spacing through the interval getters, whether it runs at
 * all and a sender name.
 */
package com.jalleno.seasons;

/** A periodic job of the event uploader: what it sends each round and how often it runs. */
public abstract class BaseTask {
    public final TaskContext taskContext;

    public BaseTask(TaskContext taskContext) {
        this.taskContext = taskContext;
    }

    /** One round; false when it could not run (e.g. no network). */
    public abstract boolean sendEvents();

    public abstract long getBatchInterval();

    public abstract long[] getIntervals();

    public abstract boolean isEnabled();

    public abstract String getSenderName();
}
