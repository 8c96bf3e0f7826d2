/*
 * Immutable event: its three values are set once in the constructor and exposed both as public
 * final fields and through getters, so a receiver may read either.
 */
package com.jalleno.seasons;

/**
 * Posted by a red-bag page when it is done: its page name and task id, and whether it ended with
 * a success (the page rewarded by itself, so the host skips the ad) or not (the host shows the ad,
 * then the result page).
 */
public class RedBagResultEvent {
    public final String pageName;
    public final String taskId;
    public final boolean success;

    public RedBagResultEvent(String pageName, String taskId, boolean success) {
        this.pageName = pageName;
        this.taskId = taskId;
        this.success = success;
    }

    public String getPageName() {
        return pageName;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isSuccess() {
        return success;
    }
}
