/*
 * Passes recipe loading straight to the RecipeModel singleton: getRecipes returns whatever
 * loadRecipes gives, unchanged, and the constructor only hands the context on to BasePresenter.
 */
package com.example.exerciseui.presenter;

import android.content.Context;

import com.jalleno.seasons.RecipeContract;
import com.jalleno.seasons.RecipeModel;
import com.jalleno.seasons.RecipeView;
import com.example.exerciseui.bean.RecipeBean;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class RecipePresenter extends BasePresenter<RecipeView> implements RecipeContract {

    public RecipePresenter(Context context) {
        super(context);
    }

    @Override
    public List<RecipeBean> getRecipes() {
        return RecipeModel.getInstance().loadRecipes();
    }
}
