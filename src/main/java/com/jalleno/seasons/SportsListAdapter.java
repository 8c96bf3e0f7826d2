/*
 * Binds each sport entry to a grid tile. The icon is picked by the entry's item type, and the tile
 * shows the sport's name and its time in whole minutes. The tile layout is registered for
 * item-child clicks, so the page's listener handles taps.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;

import com.example.libmarketui.R;
import com.example.movementui.bean.SportsListBean;

import java.util.Locale;

/**
 * Six-sport grid of the sports home: the sport's tile icon (by its type), its name and today's
 * minutes; a tap on the tile is an item-child click.
 */
public class SportsListAdapter extends BaseRecyclerAdapter<SportsListBean, MultiItemViewHolder> {
    /**
     * Indexed by item type, so this order must match the type numbers.
     */
    public int[] iconResIds = {R.drawable.icon_running_item, R.drawable.icon_cycling_item,
            R.drawable.icon_brisk_walking_item, R.drawable.icon_jump_rope_item,
            R.drawable.icon_badminton_item, R.drawable.icon_table_tennis_item};

    public SportsListAdapter() {
        super(R.layout.item_sports_list);
    }

    @Override
    public void convert(@NonNull MultiItemViewHolder holder, SportsListBean item) {
        // A null entry leaves the recycled tile showing what it showed before.
        if (item == null) return;
        int type = item.getItemType();
        // A type outside 0 to 5 falls back to the first icon rather than failing.
        holder.setImageResource(R.id.img_sport_icon, iconResIds[type >= 0 && type < iconResIds.length ? type : 0]);
        holder.setText(R.id.tv_sport_name, item.getSportName());
        // The time is divided by 60 in whole numbers, so 150 shows as 2 minutes and anything under
        // 60 shows as 0.
        holder.setText(R.id.tv_sport_time, String.format(Locale.getDefault(), "今日%d分钟", item.getSportTime() / 60));
        holder.addOnClickListener(R.id.ll_sport_layout);
    }
}
