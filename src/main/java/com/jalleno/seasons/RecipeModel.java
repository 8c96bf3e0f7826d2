/*
 * Builds the cookbook's fixed recipes in memory. getInstance hands out one shared model, created
 * on first use. loadRecipes assembles four RecipeBeans through the recipe helper, which fills
 * every bean field from its arguments.
 */
package com.jalleno.seasons;

import com.example.exerciseui.bean.RecipeBean;
import com.example.libmarketui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in light-meal recipes of the cookbook page.
 */
public class RecipeModel {

    /**
     * Created on the first getInstance call, which is synchronized so two threads racing on that
     * first call still get one model.
     */
    private static RecipeModel instance;

    public static synchronized RecipeModel getInstance() {
        if (instance == null) {
            instance = new RecipeModel();
        }
        return instance;
    }

    /** A new list on each call, so callers may change it. */
    public List<RecipeBean> loadRecipes() {
        List<RecipeBean> recipes = new ArrayList<>();
        recipes.add(recipe(1, 0, "番茄炒蛋", R.drawable.icon_vegetables_13, "低脂快手菜",
                "番茄2个、鸡蛋2个、盐少许、油5克", "1.鸡蛋打散炒熟盛出；2.番茄切块炒出汁；3.倒入鸡蛋翻匀，加盐出锅。"));
        recipes.add(recipe(2, 0, "水煮西兰花", R.drawable.icon_vegetables_2, "高纤维低热量",
                "西兰花300克、盐少许、蒜2瓣", "1.西兰花切小朵洗净；2.沸水加盐焯2分钟；3.捞出拌蒜末。"));
        recipes.add(recipe(3, 1, "清蒸鱼", R.drawable.icon_vegetables_17, "优质蛋白",
                "鲈鱼1条、姜丝、葱丝、蒸鱼豉油", "1.鱼身划刀铺姜丝；2.水开蒸8分钟；3.倒掉汤汁，放葱丝淋豉油。"));
        recipes.add(recipe(4, 2, "燕麦粥", R.drawable.icon_staple_food_0, "饱腹早餐",
                "燕麦片40克、牛奶200毫升", "1.牛奶加热至微沸；2.放入燕麦片小火煮3分钟即可。"));
        return recipes;
    }

    /**
     * The image argument is written to both imgRes and imgPresentRes, so the two picture fields of
     * a built-in recipe always match; type is the recipeType stored on the bean, 0 to 2 among the
     * built-in recipes.
     */
    private static RecipeBean recipe(int id, int type, String title, int image, String evaluate, String ingredients, String practice) {
        RecipeBean bean = new RecipeBean();
        bean.setId(id);
        bean.setRecipeType(type);
        bean.setRecipeItemTitle(title);
        bean.setImgRes(image);
        bean.setImgPresentRes(image);
        bean.setEvaluate(evaluate);
        bean.setIngredients(ingredients);
        bean.setPractice(practice);
        return bean;
    }
}
