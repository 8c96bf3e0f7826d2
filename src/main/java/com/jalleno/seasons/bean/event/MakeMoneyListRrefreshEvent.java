/*
 * An event naming one task by id so the earn page can mark that single entry done.
 */
package com.jalleno.seasons.bean.event;

/** Task {@link #getTaskId()} was done on another page: the earn page marks it done. */
public class MakeMoneyListRrefreshEvent {
    public final int taskId;

    public MakeMoneyListRrefreshEvent(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskId() {
        return taskId;
    }
}
