/*
 * Binds each debris task from the config to one row that shows its name, the plays so far against
 * the plays needed, and a status label.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;

import com.jalleno.seasons.bean.response.ConfigResponse;

import java.util.ArrayList;

/** The debris tasks: name, progress towards the plays that earn a draw, and whether it is done. */
public class DebrisTaskAdapter extends BaseRecyclerAdapter<ConfigResponse.DebrisCfgBean.DebrisConfigBean, MultiItemViewHolder> {
    public DebrisTaskAdapter() {
        super(R.layout.item_debris_task, new ArrayList<ConfigResponse.DebrisCfgBean.DebrisConfigBean>());
    }

    @Override
    public void convert(@NonNull MultiItemViewHolder holder, ConfigResponse.DebrisCfgBean.DebrisConfigBean item) {
        holder.setText(R.id.tv_debris_task_name, item.getName());
        // Progress reads current over needed: 3 plays of 5 shows "3/5".
        holder.setText(R.id.tv_debris_task_progress, item.getCurrentProgress() + "/" + item.getPlayCount());
        // Status 2 shows the done label, 0 the reached label, and 1 or any other value the go-do
        // label.
        holder.setText(R.id.tv_debris_task_status, item.getStatus() == 2 ? "已完成" : item.getStatus() == 0 ? "已达成" : "去完成");
    }
}
