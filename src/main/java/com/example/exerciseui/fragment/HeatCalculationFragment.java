/*
 * Tallies food intake across three categories and keeps running totals of calories, carbohydrate,
 * protein and fat. The presenter sets the starting totals through showSportData and supplies the
 * three food lists through the show methods. The food adapter reports each add or remove through
 * onFoodChanged, which adjusts the four totals, redraws the summary, records the item count and
 * passes the new calorie total back to the adapter. Choosing a tab swaps which list the adapter
 * shows. When the view is destroyed, the totals and lists go back to the presenter through
 * setNutrition.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleno.seasons.FoodAdapter;
import com.jalleno.seasons.RunningBean;
import com.jalleno.seasons.SportDataView;
import com.example.exerciseui.adapter.TabAdapter;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.exerciseui.dialog.AcceptableIntakeDialog;
import com.example.exerciseui.dialog.WeightEstimationDialog;
import com.example.exerciseui.presenter.SportsPresenter3;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class HeatCalculationFragment extends BaseMvpFragment implements TabAdapter.TabSelectListener,SportDataView {

    public FoodAdapter foodAdapter;
    public SportsPresenter3 presenter;
    public TextView totalIntakeView;
    public TextView carbWaterView;
    public RecyclerView tabRecycler;
    public TextView proteinView;
    public TextView fatView;
    public RecyclerView foodRecycler;
    public TabAdapter tabAdapter;
    public List<StapleFoodBean> stapleFoods = new ArrayList<>();
    public List<VegetablesBean> vegetables = new ArrayList<>();
    public List<ProteinBean> proteins = new ArrayList<>();
    public double totalCalories = 0.0;
    public double carbWater = 0.0;
    public double protein = 0.0;
    public double fat = 0.0;

    /**
     * Each value is shown with two decimals, so 123.456 becomes "123.46". The three nutrient
     * values also get a grams suffix and the calorie total gets no unit.
     */
    public final void updateSummaryViews() {
        totalIntakeView.setText(String.format("%.2f", totalCalories));
        carbWaterView.setText(String.format("%.2f克", carbWater));
        proteinView.setText(String.format("%.2f克", protein));
        fatView.setText(String.format("%.2f克", fat));
    }

    public static HeatCalculationFragment newInstance() {
        Bundle args = new Bundle();
        HeatCalculationFragment fragment = new HeatCalculationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_heat_calculation;
    }

    /**
     * Tabs are added in order, so positions 0, 1 and 2 are staple foods, vegetables, and meat,
     * eggs and dairy. Those positions must match the cases in onTabSelected and the type codes in
     * onFoodChanged.
     */
    public void initTabs(View parent) {
        tabRecycler = parent.findViewById(R.id.rv_heat_calculation_tab);
        tabAdapter = new TabAdapter(getActivity());
        tabRecycler.setAdapter(tabAdapter);
        tabAdapter.addTab("主食");
        tabAdapter.addTab("蔬菜");
        tabAdapter.addTab("肉蛋奶类");
        tabAdapter.setTabSelectListener(this);
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // The field and the framework's list hold the same presenter, and initView and
        // onDestroyView both use it, so this must run before either of them.
        presenters.add(presenter=new SportsPresenter3(getContext()));
    }

    @Override
    public void onDestroyView() {
        // The current totals and all three lists are handed over before the view is torn down. The
        // tab listener is cleared afterwards, so the adapter no longer keeps a reference back to
        // this fragment.
        presenter.setNutrition(totalCalories,fat,carbWater,protein,stapleFoods,vegetables,proteins);
        super.onDestroyView();
        tabAdapter.setTabSelectListener((TabAdapter.TabSelectListener) null);
    }

    @Override
    public void initData() {
    }

    public void initList(View parent){
        foodRecycler = parent.findViewById(R.id.rv_heat_calculation_list);
        foodAdapter = new FoodAdapter();
        // The adapter starts with whatever total is held now, which may be 0.0 until showSportData
        // runs.
        foodAdapter.setTotalCalories(totalCalories);
        foodRecycler.setLayoutManager(new GridLayoutManager(getActivity(),2));
        foodRecycler.setAdapter(foodAdapter);
            foodAdapter.setOnFoodChangeListener(new FoodAdapter.OnFoodChangeListener() {
                @Override
                public void onFoodChanged(boolean isAdd, int pos, int type, double heat,
                                double carbOfWater, double protein, double fat, int num) {
                    // An add and a remove change the totals by the same amounts in opposite
                    // directions. For example, a total of 500 with an item of heat 120 goes to 620
                    // on add and back to 500 on remove.
                    if (isAdd) {
                        totalCalories += heat;
                        carbWater += carbOfWater;
                        // The parameters protein and fat hide the fields of the same name, so the
                        // fields need the outer-class qualifier.
                        HeatCalculationFragment.this.protein += protein;
                        HeatCalculationFragment.this.fat += fat;
                    } else {
                        totalCalories -= heat;
                        carbWater -= carbOfWater;
                        HeatCalculationFragment.this.protein -= protein;
                        HeatCalculationFragment.this.fat -= fat;
                    }
                    refreshSummary(HeatCalculationFragment.this);
                    // type picks the list and pos indexes into it, so that list must still hold an
                    // item at pos. Any other type changes only the totals.
                    switch (type) {
                        case 0: {
                            stapleFoods.get(pos).setIntakeValue(num);
                        }
                        break;
                        case 1: {
                            vegetables.get(pos).setIntakeValue(num);
                        }
                        break;
                        case 2: {
                            proteins.get(pos).setIntakeValue(num);
                        }
                        break;
                        default: {
                        }
                        break;
                    }
                    // The adapter receives the updated total after every change, so it always
                    // works from the same sum shown in the summary.
                    getFoodAdapter(HeatCalculationFragment.this).setTotalCalories(totalCalories);
                }

                @Override
                public void onAcceptableIntakeClick() {
                    DialogFragment dialogFragment = AcceptableIntakeDialog.newInstance();
                    // Both dialogs are shown on the activity's fragment manager, so they outlive
                    // this fragment's own child stack.
                    FragmentManager manager =getActivity().getSupportFragmentManager();
                    dialogFragment.show(manager, "AcceptableIntakeDialog");

                }

                @Override
                public void onWeightEstimationClick(String details, int pos, int type) {
                    // type and pos are passed through unchanged, so the dialog gets the same
                    // list-and-index pair that onFoodChanged uses.
                    DialogFragment dialogFragment = WeightEstimationDialog.newInstance(type,pos, details);
                    FragmentManager manager =getActivity().getSupportFragmentManager();
                    dialogFragment.show(manager, "WeightEstimationDialog");
                }
            });
        foodAdapter.setRecyclerView(foodRecycler);
    }

    /**
     * parent is not used here. Any position outside 0 to 2 moves the highlight but leaves the list
     * unchanged, and the method returns true in every case.
     */
    @Override
    public boolean onTabSelected(RecyclerView parent, int position) {
        tabAdapter.setSelectedPosition(position);
        // 0: staple foods, 1: vegetables, 2: meat, eggs and dairy
        switch(position){
            case 0:{
                foodAdapter.setItems(stapleFoods);
                foodAdapter.setTotalCalories(totalCalories);
            }
            break;
            case 1:{
                foodAdapter.setItems(vegetables);
                foodAdapter.setTotalCalories(totalCalories);
            }
            break;
            case 2:{
                foodAdapter.setItems(proteins);
                foodAdapter.setTotalCalories(totalCalories);
            }
            break;
            default:{
            }
            break;
        }
        return true;
    }

    @Override
    public void initListener(View v) {
    }


    /**
     * The summary views, tabs and list are set up before the presenter calls, so results that come
     * back through showSportData or showStapleFoods find those fields already assigned.
     */
    @Override
    public void initView(View v) {
        totalIntakeView = v.findViewById(R.id.tv_all_ingestion);
        carbWaterView = v.findViewById(R.id.tv_carbon_water);
        proteinView = v.findViewById(R.id.tv_protein);
        fatView = v.findViewById(R.id.tv_fat);
        initTabs(v);
        initList(v);
        ImageView backButton = v.findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeatCalculationFragment.this.exitOrPopBack();
            }
        });
        presenter.saveSports();
        presenter.queryHeat();
    }

    @Override
    public void showMovements(List<MovementDataBean> data) {

    }

    @Override
    public void showSportData(RunningBean bean) {
        // These values replace the totals; they are not added to them. Later food changes build on
        // these numbers.
        totalCalories = bean.getTodayAllIngestion();
        carbWater = bean.getAllCarbonWater();
        protein = bean.getAllProtein();
        fat = bean.getAllFat();
        updateSummaryViews();
    }

    @Override
    public void showMedals(SportMedalBean bean) {

    }

    public void onComplete() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showStapleFoods(List<StapleFoodBean> data) {
        // The field points at the new list; the old list object is left as it is.
        stapleFoods = data;
        // The arrival of staple foods selects tab 0 and fills the list. Vegetables and proteins
        // are only stored, and they appear once their tab is chosen.
        onTabSelected(foodRecycler, 0);
    }

    @Override
    public void showVegetables(List<VegetablesBean> data) {
        // The adapter is not refreshed here. If the vegetables tab is already showing, it keeps
        // the old list until the tab is chosen again.
        vegetables = data;
    }

    @Override
    public void showProteins(List<ProteinBean> data) {
        proteins = data;
    }

    /**
     * This is the static form the anonymous listener calls to redraw the summary.
     */
    public static void refreshSummary(HeatCalculationFragment fragment) {
        fragment.updateSummaryViews();
    }

    public static FoodAdapter getFoodAdapter(HeatCalculationFragment fragment) {
        return fragment.foodAdapter;
    }
}
