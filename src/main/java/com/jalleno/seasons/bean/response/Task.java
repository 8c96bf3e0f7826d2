/*
 * One task row of a TaskResponse group. The client may raise currentCount through its setter after
 * reporting a task, while the cap taskMaxCount stays as the server gave it.
 */
package com.jalleno.seasons.bean.response;

/** An app task: coins per time, how often a day, how often done today. */
public class Task {
    public int taskId;
    public String taskName;
    /**
     * Sort key of the task within its group.
     */
    public int taskOrder;
    public int taskMaxCount;
    /**
     * For example, a currentCount of 3 with a taskMaxCount of 5 leaves two more completions today.
     */
    public int currentCount;
    public int taskCoin;
    public int taskDelayIssuance;

    public int getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskOrder() {
        return taskOrder;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getTaskCoin() {
        return taskCoin;
    }

    public int getTaskDelayIssuance() {
        return taskDelayIssuance;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }
}
