/*
 * Shows recipes from the presenter in a two-column grid and opens FoodOperationManualActivity for
 * the recipe whose item was tapped. The presenter is created in initPresenters and read in
 * initView, so the list can only be filled if initPresenters has already run. The recipes are
 * fetched once, when the view is built.
 */
package com.example.exerciseui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalleno.seasons.BaseRecyclerAdapter;
import com.jalleno.seasons.RecipeAdapter;
import com.jalleno.seasons.RecipeView;
import com.example.exerciseui.activity.FoodOperationManualActivity;
import com.example.exerciseui.bean.RecipeBean;
import com.example.exerciseui.presenter.RecipePresenter;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class RecipeFragment extends BaseMvpFragment implements RecipeView {

    public RecyclerView recipeRecycler;
    public RecipeAdapter recipeAdapter;
    public RecipePresenter recipePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recipe;
    }

    @Override
    public void initView(View v) {
        recipeRecycler=v.findViewById(R.id.rv_news);
        recipeAdapter=new RecipeAdapter();
        recipeRecycler.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recipeRecycler.setAdapter(recipeAdapter);
        // This is a child-click listener, so it responds to clicks on views inside an item rather
        // than on the item as a whole. position indexes the adapter's current data.
        recipeAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View v, int position) {
                RecipeBean bean=getRecipeAdapter(RecipeFragment.this).getItem(position);
                FoodOperationManualActivity.startActivity(getActivity(), bean);
            }
        });
        recipeAdapter.bindToRecyclerView(recipeRecycler);
        // The recipes are read synchronously from the presenter, and no later refresh is wired up
        // in this class.
        recipeAdapter.setNewData(recipePresenter.getRecipes());
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // The presenter is kept in the field that initView reads.
        presenters.add(recipePresenter=new RecipePresenter(getActivity()));
    }

    @Override
    public void initData() {

    }
    @Override
    public void initListener(View v) {

    }

    public static RecipeAdapter getRecipeAdapter(RecipeFragment fragment) {
      return fragment.recipeAdapter;
    }
}
