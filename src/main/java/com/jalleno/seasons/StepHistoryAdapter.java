/*
 * Shows daily step rows, each with its date as yyyy.MM.dd, its steps over its target, and a met or
 * missed icon. setData swaps the whole list and redraws every row. The holder class caches the
 * three views, so binding only sets their content.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the step history: the day, its steps against its target, and whether the target was met.
 */
public class StepHistoryAdapter extends RecyclerView.Adapter<StepHistoryAdapter.Row> {
    public List<StepCountBean> data = new ArrayList<>();

    /** A null list (no database session) shows nothing. */
    public void setData(List<StepCountBean> data) {
        // Swapping in an empty list keeps getItemCount and data.get from failing on null.
        this.data = data == null ? new ArrayList<StepCountBean>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row holder, int position) {
        // Positions are read straight from data, so the list must not change without a notify
        // call, or a stale position can run past its end.
        StepCountBean bean = data.get(position);
        Long date = bean.getDate();
        // A row with no date shows an empty label instead of failing.
        holder.date.setText(date == null ? "" : new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(date)));
        holder.steps.setText(String.format(Locale.getDefault(), "%d/%d步", bean.getStepCount(), bean.getTargetStepCount()));
        // A target of 0 or less never counts as met, so 5000 steps against 0 shows the missed
        // icon, while 6000 against 6000 shows the finished icon.
        boolean reached = bean.getTargetStepCount() > 0 && bean.getStepCount() >= bean.getTargetStepCount();
        holder.state.setImageResource(reached ? R.drawable.ic_step_history_finish : R.drawable.ic_step_history_filure);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Row extends RecyclerView.ViewHolder {
        public final TextView date;
        public final TextView steps;
        public final ImageView state;

        public Row(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_date);
            steps = itemView.findViewById(R.id.tv_step);
            state = itemView.findViewById(R.id.img_punch_state);
        }
    }
}
