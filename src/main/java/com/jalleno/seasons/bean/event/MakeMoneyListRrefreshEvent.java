package com.jalleno.seasons.bean.event;

/** A task of the earn page's list was done elsewhere (e.g. the idiom page's, id 15): the list reloads. */
public class MakeMoneyListRrefreshEvent {
    private final int taskId;

    public MakeMoneyListRrefreshEvent(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskId() {
        return taskId;
    }
}
