/*
 * Supplies the recipe list in one call that returns every recipe.
 */
package com.jalleno.seasons;

import com.example.exerciseui.bean.RecipeBean;

import java.util.List;

public interface RecipeContract {

    List<RecipeBean> getRecipes();
}
