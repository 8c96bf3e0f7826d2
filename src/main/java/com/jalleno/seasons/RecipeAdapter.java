/*
 * Binds each RecipeBean to one exercise_recipe_item card, setting its picture from getImgRes and
 * its title text, then registers both views as child clicks so the adapter's child-click listener
 * learns which of the two was tapped.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;

import com.example.exerciseui.bean.RecipeBean;
import com.example.libmarketui.R;

/**
 * Recipe cards (picture and title); a tap on the card's picture or title is reported through the
 * child-click listener.
 */
public class RecipeAdapter extends BaseRecyclerAdapter<RecipeBean, MultiItemViewHolder> {

    public RecipeAdapter() {
        super(R.layout.exercise_recipe_item);
    }

    @Override
    public void convert(@NonNull MultiItemViewHolder holder, RecipeBean item) {
        holder.setImageResource(R.id.img_exercise_recipe, item.getImgRes());
        holder.setText(R.id.tv_exercise_recipe_title, item.getRecipeItemTitle());
        holder.addOnClickListener(R.id.img_exercise_recipe, R.id.tv_exercise_recipe_title);
    }
}
