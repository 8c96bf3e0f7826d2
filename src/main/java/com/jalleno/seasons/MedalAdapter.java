/*
 * Binds one MedalBean per row: the icon by tier, the opacity by whether the medal was acquired,
 * and the medal's name.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.example.exerciseui.bean.MedalBean;
import com.example.libmarketui.R;

/**
 * Medals D1..D30: the tier picks the icon (1 green .. 5 dark blue); a medal not yet earned is
 * shown faded.
 */
public class MedalAdapter extends BaseRecyclerAdapter<MedalBean, MultiItemViewHolder> {

    /** Indexed by MedalBean.medalSrcType (1..5). */
    public static final int[] MEDAL_ICONS = {R.drawable.icon_medal_green, R.drawable.icon_medal_green,
            R.drawable.icon_medal_purple, R.drawable.icon_medal_blue, R.drawable.icon_medal_pink,
            R.drawable.icon_medal_dark_blue};

    public MedalAdapter() {
        super(R.layout.exercise_medal_item);
    }

    @Override
    public void convert(@NonNull MultiItemViewHolder holder, MedalBean item) {
        int tier = item.getMedalSrcType();
        // Index 0 repeats green as the fallback, so tiers 1..5 map directly and any other value,
        // e.g. 0 or 7, shows green.
        holder.setImageResource(R.id.img_exercise_medal, MEDAL_ICONS[tier > 0 && tier < MEDAL_ICONS.length ? tier : 0]);
        ImageView icon = holder.getView(R.id.img_exercise_medal);
        // Set on every bind, so a recycled row never keeps the previous medal's faded or full
        // opacity.
        icon.setAlpha(item.isAcquire() ? 1f : 0.3f);
        holder.setText(R.id.tv_exercise_medal_name, item.getMedalName());
    }
}
