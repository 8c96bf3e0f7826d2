/*
 * Binds each FunctionBean's picture and name into the exercise_function_item layout; the bean's
 * type and selected flag play no part in binding.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;

import com.example.libmarketui.R;

/**
 * The light modes of the function page as a grid of picture and name.
 */
public class FunctionAdapter extends BaseRecyclerAdapter<FunctionBean, MultiItemViewHolder> {

    public FunctionAdapter() {
        super(R.layout.exercise_function_item);
    }

    @Override
    public void convert(@NonNull MultiItemViewHolder holder, FunctionBean item) {
        holder.setImageResource(R.id.img_exercise_function, item.getImageRes());
        holder.setText(R.id.tv_exercise_function_name, item.getName());
    }
}
