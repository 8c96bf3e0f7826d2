/*
 * Binds each HabitBean to a name and an icon with two states, taking the icon from two parallel
 * tables by habitId and completion.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;

import com.example.libmarketui.R;
import com.example.movementui.bean.HabitBean;

/**
 * The eight daily habits of the sports home: a coloured icon once checked today, a grey one before;
 * a tap on the icon or the name is an item-child click.
 */
public class HabitAdapter extends BaseRecyclerAdapter<HabitBean, MultiItemViewHolder> {
    /**
     * Both tables are indexed by habitId, so they must list the same eight habits in the same
     * order.
     */
    public int[] onResIds = {R.drawable.icon_get_up_early_item, R.drawable.icon_drink_water_item,
            R.drawable.icon_eat_breakfast_item, R.drawable.icon_eat_fruit_item, R.drawable.icon_movement_item,
            R.drawable.icon_no_eat_food_item, R.drawable.icon_reading_item, R.drawable.icon_early_bed_item};
    public int[] offResIds = {R.drawable.icon_get_up_early_item_off, R.drawable.icon_drink_water_item_off,
            R.drawable.icon_eat_breakfast_item_off, R.drawable.icon_eat_fruit_item_off, R.drawable.icon_movement_item_off,
            R.drawable.icon_no_eat_food_item_off, R.drawable.icon_reading_item_off, R.drawable.icon_early_bed_item_off};

    public HabitAdapter() {
        super(R.layout.item_habit);
    }

    @Override
    public void convert(@NonNull MultiItemViewHolder holder, HabitBean item) {
        // A null item leaves the recycled view showing whatever it showed before.
        if (item == null) return;
        int index = item.habitId;
        // An id outside 0 to 7, such as 8 or -1, falls back to index 0 and shows the first habit's
        // pictures instead of throwing.
        if (index < 0 || index >= onResIds.length) index = 0;
        holder.setImageResource(R.id.img_habit_item, item.isCompletion() ? onResIds[index] : offResIds[index]);
        holder.setText(R.id.tv_habit_name, item.habitName);
        // Both views are registered again on every bind, so their taps reach the adapter's
        // handling of item-child clicks.
        holder.addOnClickListener(R.id.img_habit_item, R.id.tv_habit_name);
    }
}
