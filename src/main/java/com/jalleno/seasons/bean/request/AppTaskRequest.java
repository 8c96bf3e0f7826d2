/*
 * A request listing completed app tasks, each with how many times it was done, so the server can
 * credit coins.
 */
package com.jalleno.seasons.bean.request;

import java.util.List;

/** Reports done app tasks (task id, times done) for their coins. */
public class AppTaskRequest extends BaseRequest {
    public List<TaskList> taskList;

    public void setTaskList(List<TaskList> taskList) {
        this.taskList = taskList;
    }

    /**
     * One task's entry: its id and how many times it was done since the last report.
     */
    public static class TaskList {
        public int taskId;
        public int count;

        public TaskList(int taskId, int count) {
            this.taskId = taskId;
            this.count = count;
        }
    }
}
