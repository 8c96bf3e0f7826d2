/*
 * Binds sports record beans into rows of a recycler list, showing an icon, the sport name and a
 * day count formatted as "%d天".
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;

import com.example.libmarketui.R;
import com.example.movementui.bean.SportsRecordBean;

public class SportsRecordAdapter extends BaseRecyclerAdapter<SportsRecordBean, MultiItemViewHolder> {
    public int[] iconResIds = {R.drawable.icon_running, R.drawable.icon_cycling,
            R.drawable.icon_brisk_walking, R.drawable.icon_jump_rope,
            R.drawable.icon_badminton, R.drawable.icon_table_tennis};

    public SportsRecordAdapter() {
        super(R.layout.adapter_sports_record_item_layout);
    }

    @Override
    public void convert(@NonNull MultiItemViewHolder holder, SportsRecordBean item) {
        if (item == null) return;
        // The icon comes from getSportsImgResIndex, which must be 0 to 5; any other value throws
        // ArrayIndexOutOfBoundsException.
        holder.setImageResource(R.id.img_sports_record_icon, iconResIds[item.getSportsImgResIndex()]);
        holder.setText(R.id.tv_sports_name, item.getSportsName());
        holder.setText(R.id.tv_sport_day,String.format("%d天",item.getSportsDay()));
    }
}
