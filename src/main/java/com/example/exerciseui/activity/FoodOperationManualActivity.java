/*
 * Shows the details of one recipe. startActivity stores a RecipeBean as a Parcelable extra, and
 * initView reads it back to fill the title, image, ingredients and practice views. The back icon
 * closes the screen.
 */
package com.example.exerciseui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.exerciseui.bean.RecipeBean;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * @description 操作手册，用于展示食谱信息详情
 */

public class FoodOperationManualActivity extends BaseMvpActivity {

    public ImageView image;
    public TextView ingredients;
    public TextView practice;
    public TextView title;

    public static void startActivity(Context context, RecipeBean recipeBean){
        Intent intent = new Intent(context,FoodOperationManualActivity.class);
        // The key must match the one read with getParcelableExtra in initView, so RecipeBean
        // travels as a Parcelable.
        intent.putExtra("info_extra_key_food",recipeBean);
        context.startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons, with the R.id.v_status view given to ImmersionBar as the status
        // bar's placeholder view.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(R.id.v_status).init();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initView() {
        image = findViewById(R.id.iv_img);
        ingredients = findViewById(R.id.tv_ingredients);
        practice = findViewById(R.id.tv_practice);
        title = findViewById(R.id.tv_title);
        // The title is cleared first, so a start without the extra shows a blank title rather than
        // text from the layout.
        title.setText("");
        findViewById(R.id.iv_back).setOnClickListener((view -> this.finish()));

        RecipeBean bean = getIntent().getParcelableExtra("info_extra_key_food");
        // The bean is null when the activity was started without the "info_extra_key_food" extra.
        // The views are then left as the layout defines them.
        if(bean != null){
            this.title.setText(bean.getRecipeItemTitle());
            this.image.setImageResource(bean.getImgPresentRes());
            this.ingredients.setText(bean.getIngredients());
            this.practice.setText(bean.getPractice());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_food_operation_manual;
    }



}
