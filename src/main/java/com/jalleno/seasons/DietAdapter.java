/*
 * Binds each food to one row of item_diet_food, setting four texts and making the button report
 * its clicks through the adapter.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;

/** Rows of the healthy-diet lists: name, portion, kilocalories and the add/remove button mTvAdd. */
public class DietAdapter extends BaseRecyclerAdapter<FoodItem, MultiItemViewHolder> {

    public DietAdapter() {
        super(R.layout.item_diet_food);
    }

    @Override
    public void convert(@NonNull MultiItemViewHolder holder, FoodItem item) {
        // The button reads remove once the food is added and add otherwise, and kilocalories get
        // the kcal suffix.
        holder.setText(R.id.mTvName, item.getFoodName())
                .setText(R.id.mTvTip, item.getIntakeTip())
                .setText(R.id.mTvKcal, item.getKilocalorieIntake() + "千卡")
                .setText(R.id.mTvAdd, item.isAdded() ? "移除" : "添加")
                .addOnClickListener(R.id.mTvAdd);
    }
}
