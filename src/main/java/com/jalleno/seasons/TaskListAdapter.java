/*
 * Flattens the task groups into one list in which each group's header is followed by its tasks.
 * Headers and tasks use two layouts that share one holder. getItem and getItemCount walk the same
 * list the page owns, so after a notify the positions reflect its current contents. Task rows show
 * progress and reward, and post an event when their button is tapped.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleno.seasons.bean.event.TaskEvent;
import com.jalleno.seasons.bean.response.Task;
import com.jalleno.seasons.bean.response.TaskResponse;

import java.util.List;

/**
 * The earn page's task list: each group's name, then its tasks with the count done today, the
 * coins and a button. A tap on the button of a task not done up to its count posts {@link TaskEvent}.
 * The list given is read on every bind, so the page refills it in place and notifies.
 */
public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.Holder> {
    /**
     * View types returned by getItemViewType to choose the header or the task layout.
     */
    public static final int TYPE_GROUP = 1, TYPE_TASK = 2;
    public final List<TaskResponse> groups;
    public final Activity activity;

    public TaskListAdapter(List<TaskResponse> groups, Activity activity) {
        this.groups = groups;
        this.activity = activity;
    }

    /** The group (TaskResponse) or the task (Task) at a position. */
    public Object getItem(int position) {
        // Each group uses up one position for its header, then one per task. With A holding two
        // tasks and B none, position 0 is A, 1 and 2 are A's tasks, 3 is B, and 4 returns null.
        for (TaskResponse group : groups) {
            if (position == 0) return group;
            position--;
            // A null task list counts as empty.
            int size = group.getTaskItemList() == null ? 0 : group.getTaskItemList().size();
            if (position < size) return group.getTaskItemList().get(position);
            position -= size;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (TaskResponse group : groups) {
            // Must count the same way as getItem, one per header plus one per task, or positions
            // and items fall out of step.
            count += 1 + (group.getTaskItemList() == null ? 0 : group.getTaskItemList().size());
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof TaskResponse ? TYPE_GROUP : TYPE_TASK;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(
                viewType == TYPE_GROUP ? R.layout.item_task_group : R.layout.item_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = getItem(position);
        if (item instanceof TaskResponse) {
            holder.name.setText(((TaskResponse) item).groupName);
            return;
        }
        final Task task = (Task) item;
        // Done once today's count reaches the maximum, as at 3 of 3, so the button shows the
        // finished text and is disabled.
        boolean done = task.currentCount >= task.getTaskMaxCount();
        holder.name.setText(task.getTaskName());
        holder.count.setText(task.currentCount + "/" + task.getTaskMaxCount());
        holder.coin.setText("+" + task.getTaskCoin() + "金币");
        holder.button.setText(done ? "已完成" : "去完成");
        holder.button.setEnabled(!done);
        // Set again on every bind because holders are reused; the listener captures this row's
        // task.
        holder.button.setOnClickListener(v -> EventBus2.getDefault().post(new TaskEvent(task)));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name, count, coin, button;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_task_name);
            count = itemView.findViewById(R.id.tv_task_count);
            coin = itemView.findViewById(R.id.tv_task_coin);
            button = itemView.findViewById(R.id.tv_task_button);
        }
    }
}
