/*
 * Lists preset target values as selectable chips. label turns each item into text by its type.
 * convert shows that text, marks the selected item with selected state and its own background, and
 * registers the chip for child clicks.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;
import android.view.View;

import com.example.libmarketui.R;

/**
 * The preset targets of one tab (distance km, time in s shown as minutes, or kcal); the selected
 * one is highlighted. A tap on a value is reported through the child-click listener.
 */
public class TargetValueAdapter extends BaseRecyclerAdapter<TargetItem, MultiItemViewHolder> {

    public TargetValueAdapter() {
        super(R.layout.exercise_target_item);
    }

    public static String label(TargetItem item) {
        switch (item.getType()) {
            case 0:
                // One decimal place, so 3.0 shows as 3.0km.
                return String.format("%.1fkm", item.getValue());
            case 1:
                // The value is cast to int before dividing, so 1830 seconds shows as 30 minutes
                // and the leftover seconds are dropped.
                return String.format("%d分钟", (int) item.getValue() / 60);
            default:
                // Any type other than 0 and 1 lands here, cut to whole kcal, so 250.9 shows as
                // 250kcal.
                return String.format("%dkcal", (int) item.getValue());
        }
    }

    @Override
    public void convert(@NonNull MultiItemViewHolder holder, TargetItem item) {
        holder.setText(R.id.tv_exercise_target_value, label(item));
        View value = holder.getView(R.id.tv_exercise_target_value);
        value.setSelected(item.isSelected());
        value.setBackgroundResource(item.isSelected() ? R.drawable.exercise_item_selected_bg : R.drawable.exercise_item_bg);
        holder.addOnClickListener(R.id.tv_exercise_target_value);
    }
}
