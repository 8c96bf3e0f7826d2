/*
 * Binds MotionBean rows: the background picture by index, the sport's name, and child-click
 * registration for the card and the start label.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;

import com.example.ui.bean.MotionBean;

/**
 * The sports that can be started (run, brisk walk, ride): a card per sport whose picture comes from
 * imgResIndex. A tap on the card or on "开始" is reported as a child click.
 */
public class MotionAdapter extends BaseRecyclerAdapter<MotionBean, MultiItemViewHolder> {
    public static final int[] CARDS = {R.drawable.bg_running_item, R.drawable.bg_brisk_walking_item, R.drawable.bg_cycling_item};

    public MotionAdapter() {
        super(R.layout.item_motion_list);
    }

    @Override
    public void convert(@NonNull MultiItemViewHolder holder, MotionBean item) {
        int index = item.getImgResIndex();
        // An index outside 0..2 sets no image, so the recycled view keeps whatever it showed
        // before.
        if (index >= 0 && index < CARDS.length) {
            holder.setImageResource(R.id.iv_motion_bg, CARDS[index]);
        }
        holder.setText(R.id.tv_motion_name, item.getMotionName());
        // Clicks reach the adapter's child-click listener through MultiItemViewHolder, together
        // with the row position.
        holder.addOnClickListener(R.id.iv_motion_bg, R.id.tv_motion_start);
    }
}
