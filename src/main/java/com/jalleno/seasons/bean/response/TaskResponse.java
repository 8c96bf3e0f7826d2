/*
 * A named group of tasks as the task page lists them; each task carries its own taskOrder for
 * sorting.
 */
package com.jalleno.seasons.bean.response;

import java.util.List;

/** A group of app tasks. */
public class TaskResponse {
    public String groupName;
    public List<Task> taskItemList;

    public String getGroupName() {
        return groupName;
    }

    public List<Task> getTaskItemList() {
        return taskItemList;
    }
}
