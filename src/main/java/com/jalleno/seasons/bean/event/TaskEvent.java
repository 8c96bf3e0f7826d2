/*
 * An event carrying the tapped Task from the earn page's list to whoever handles it.
 */
package com.jalleno.seasons.bean.event;

import com.jalleno.seasons.bean.response.Task;

/** A task of the earn page's list was tapped. */
public class TaskEvent {
    public final Task task;

    public TaskEvent(Task task) {
        this.task = task;
    }

    public Task getTask() {
        return task;
    }
}
