/*
 * Shows a food-intake calculator: the presenter delivers three category lists of foods, a tab
 * strip chooses which list the two-column grid shows, and running totals of calories,
 * carbohydrate, protein and fat are shown as two-decimal text. initPresenters has to run before
 * initView, because initView calls the presenter without a null check. Replies come back through
 * the CleanStepView callbacks: showSportsData replaces the totals and showStapleFood selects the
 * first tab. Each item change reported by FoodAdapter shifts the totals by that item's amounts and
 * records the intake in the matching list entry. Half a second later updateRunnable pushes all
 * totals and lists back to the presenter.
 */
package com.example.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.FoodAdapter;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.CleanStepBean;
import com.jalleno.seasons.CleanStepView;
import com.example.exerciseui.dialog.AcceptableIntakeDialog;
import com.example.exerciseui.dialog.WeightEstimationDialog;
import com.example.libmarketui.R;
import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.example.ui.adapter.TabAdapter;
import com.example.ui.presenter.CleanStepPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.data.BarEntry;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class HealthyFragment extends BaseMvpFragment implements TabAdapter.OnTabSelectListener, CleanStepView {
    /**
     * The three lists start empty and are replaced as whole objects by showStapleFood,
     * showVegetables and showProteins. onFoodChanged uses the adapter's position as an index into
     * the list that matches type 0, 1 or 2.
     */
    public List<ItemStapleFoodBean> staplesList = new ArrayList<>();
    public List<ItemVegetablesBean> vegetablesList = new ArrayList<>();
    public List<ItemProteinBean> proteinList = new ArrayList<>();
    public TextView lowCalorieText;
    public TextView highQualityProteinText;
    public TextView giText;

    public TextView allIngestionText;
    public TextView carbonWaterText;
    public TextView proteinText;
    public TextView fatText;

    public RecyclerView tabRecycler;
    public TabAdapter tabAdapter;
    public RecyclerView foodRecycler;
    public FoodAdapter foodAdapter;

    // 用于保存总卡路里
    public double totalCalories = 0;
    /**
     * These totals move by per-item deltas from the adapter, and showSportsData replaces them
     * wholesale. Nothing keeps them from going below zero.
     */
    public double totalCarbon = 0;
    public double totalProtein = 0;
    public double totalFat = 0;

    public CleanStepPresenter presenter;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * updateRunnable runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Sends the current totals and all three lists to the presenter. The null check covers a run
     * before initPresenters has assigned it.
     */
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            if (presenter != null) {
                presenter.setFoodData(totalCalories,totalCarbon,totalProtein,totalFat,
                        staplesList, vegetablesList, proteinList);
            }
        }
    };

    /**
     * An empty Bundle is still set, so getArguments returns non-null for fragments made here.
     */
    public static HealthyFragment newInstance() {
        Bundle args = new Bundle();
        HealthyFragment fragment = new HealthyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_healthy;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView(View rootView) {
        Logger.log("initView","HealthyFragment");
        lowCalorieText = rootView.findViewById(R.id.tv_low_calorie);
        highQualityProteinText = rootView.findViewById(R.id.tv_high_quality_protein);
        giText = rootView.findViewById(R.id.tv_gi);

        allIngestionText = rootView.findViewById(R.id.tv_all_ingestion);
        carbonWaterText = rootView.findViewById(R.id.tv_carbon_water);
        proteinText = rootView.findViewById(R.id.tv_protein);
        fatText = rootView.findViewById(R.id.tv_fat);

        initTabs(rootView);
        initFoodList(rootView);
        ImageView backImage = rootView.findViewById(R.id.iv_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitOrPopBack();
            }
        });
        // The three nutrition labels open HealthyDetailFragment with Tab1, Tab2 and Tab3
        // respectively.
        lowCalorieText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(HealthyDetailFragment.newInstance(HealthyDetailFragment.HealthyDetailType.Tab1));
            }
        });
        highQualityProteinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(HealthyDetailFragment.newInstance(HealthyDetailFragment.HealthyDetailType.Tab2));
            }
        });
        giText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(HealthyDetailFragment.newInstance(HealthyDetailFragment.HealthyDetailType.Tab3));
            }
        });
        // The requests go out only after every view and both adapters exist, because the replies
        // touch them: showSportsData calls updateTotals and showStapleFood calls onTabSelect.
        presenter.requestSportsData();
        presenter.requestHeatData();
    }

    public void initFoodList(View view){
        foodRecycler = view.findViewById(R.id.rv_heat_calculation_list);
        foodAdapter = new FoodAdapter();
        // This is zero unless showSportsData has already run.
        foodAdapter.setTotalCalories(totalCalories);
        // 设置 GridLayoutManager，2列显示
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        foodRecycler.setLayoutManager(layoutManager);

        // 设置 Adapter
        foodRecycler.setAdapter(foodAdapter);

        // Every add or remove in the grid comes through here with that item's nutrient amounts.
        // For example, adding an item with 120 calories and 25.5 carbohydrate to totals of 300 and
        // 40 gives 420 and 65.5, shown as "420.00" and "65.50克".
        foodAdapter.setOnFoodChangeListener(new FoodAdapter.OnFoodChangeListener() {
            @Override
            public void onFoodChanged(boolean isAdd, int position, int type, double calories, double carbon, double protein, double fat, int intakeValue) {
                // 根据添加或减少更新总卡路里
                if (isAdd) {
                    totalCalories += calories;
                    totalCarbon +=carbon;
                    totalProtein += protein;
                    totalFat += fat;
                } else {
                    totalCalories -= calories;
                    totalCarbon -= carbon;
                    totalProtein -= protein;
                    totalFat -= fat;
                }

                // 更新UI
                updateTotals();

                // 记录对应分类条目的摄入量
                if (type == 0) {
                    // position must be a valid index into the list for that type. A type outside 0
                    // to 2 still moves the totals but records no intake.
                    staplesList.get(position).setIntakeValue(intakeValue);
                } else if (type == 1) {
                    vegetablesList.get(position).setIntakeValue(intakeValue);
                } else if (type == 2) {
                    proteinList.get(position).setIntakeValue(intakeValue);
                }

                // 同步数据到 Adapter
                foodAdapter.setTotalCalories(totalCalories);
                // 延迟请求数据
                handler.postDelayed(updateRunnable, 500L);
            }

            @Override
            public void onAcceptableIntakeClick() {
                DialogFragment acceptableIntakeDialog = AcceptableIntakeDialog.newInstance();
                // Both dialogs are shown on the host activity's support fragment manager, so
                // getActivity must be non-null when the adapter fires.
                acceptableIntakeDialog.show(getActivity().getSupportFragmentManager(), "AcceptableIntakeDialog");
            }

            @Override
            public void onWeightEstimationClick(String title, int position, int type) {
                // type, position and title are passed on so the dialog refers to the item that was
                // tapped.
                DialogFragment weightEstimationDialog = WeightEstimationDialog.newInstance(type, position, title);
                weightEstimationDialog.show(getActivity().getSupportFragmentManager(), "WeightEstimationDialog");
            }
        });
        foodAdapter.setRecyclerView(foodRecycler);
    }

    /**
     * Needs the text views bound in initView. String.format uses the default locale, so the
     * decimal separator follows the device setting; for example 1234.5 shows as "1234.50".
     */
    public final void updateTotals() {
        // 更新总卡路里文本视图
        allIngestionText.setText(String.format("%.2f", totalCalories));

        carbonWaterText.setText(String.format("%.2f克", totalCarbon));
        proteinText.setText(String.format("%.2f克", totalProtein));
        fatText.setText(String.format("%.2f克", totalFat));
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void initPresenters(List<BasePresenter> mPresenters) {
        presenter = new CleanStepPresenter(getContext());
        mPresenters.add(presenter);
    }

    @Override
    public void showRecordData(double currentStep, int currentRun, List<BarEntry> barEntries, List<String> lineDateList, double currentSummary) {

    }

    @Override
    public void showWeightData(List<Float> weightDataList, List<String> weightDateList) {

    }

    @Override
    public void showSportsData(CleanStepBean summary) {
        // The four totals are overwritten from the summary and the labels are redrawn. foodAdapter
        // only receives the new calorie total on the next tab selection or item change.
        this.totalCalories = summary.getTodayAllIngestion();
        this.totalCarbon = summary.getAllCarbonWater();
        this.totalProtein = summary.getAllProtein();
        this.totalFat = summary.getAllFat();
        updateTotals();
    }

    @Override
    public void showProteins(List<ItemProteinBean> allList) {
        // Only the reference is swapped. The grid shows the new protein list once tab 2 is
        // selected.
        this.proteinList = allList;
    }

    @Override
    public void showVegetables(List<ItemVegetablesBean> allList) {
        this.vegetablesList = allList;
    }

    @Override
    public void showStapleFood(List<ItemStapleFoodBean> allList) {
        // The staple list arriving also selects tab 0, so the grid fills with staples. The other
        // two lists appear only when their tabs are chosen.
        this.staplesList = allList;
        onTabSelect(foodRecycler,0);
    }

    @Override
    public void onDestroyView() {
        // Detaches this fragment from the tab adapter and drops any queued presenter update, so
        // neither reaches the fragment after its views are gone.
        tabAdapter.setOnTabSelectListener(null);
        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
        }
        super.onDestroyView();
    }

    /**
     * Navigation happens only when the host is a BaseMvpActivity. Under any other host the click
     * does nothing.
     */
    public void showFragment(BaseMvpFragment fragment) {
        if (getActivity() instanceof BaseMvpActivity) {
            ((BaseMvpActivity) getActivity()).startFragment(this, fragment);
        }
    }

    @Override
    public boolean onTabSelect(RecyclerView recyclerView, int position) {
        // Positions 0, 1 and 2 load staples, vegetables and proteins, each followed by the current
        // calorie total. Any other position only moves the highlight and leaves the grid items as
        // they were. The method always returns true.
        this.tabAdapter.setSelectedPosition(position);
        switch (position){
            case 0:
                this.foodAdapter.setItems(staplesList);
                foodAdapter.setTotalCalories(totalCalories);
                break;
            case 1:
                this.foodAdapter.setItems(vegetablesList);
                foodAdapter.setTotalCalories(totalCalories);
                break;
            case 2:
                this.foodAdapter.setItems(proteinList);
                foodAdapter.setTotalCalories(totalCalories);
                break;
        }
        return true;
    }

    public void initTabs(View rootView){
        tabRecycler = rootView.findViewById(R.id.rv_heat_calculation_tab);
        tabAdapter = new TabAdapter(getActivity());
        tabRecycler.setAdapter(tabAdapter);
        // Five entries are added in order; only indices 0 to 2 have cases in onTabSelect.
        tabAdapter.addItem("主食");
        tabAdapter.addItem("蔬菜");
        tabAdapter.addItem("肉蛋奶类");
        tabAdapter.addItem("");
        tabAdapter.addItem("");

        // The listener is attached after the items, and onDestroyView clears it again.
        tabAdapter.setOnTabSelectListener(this);
    }

    @Override
    public void showError(String message) {
        // Presenter errors are only logged; the screen shows nothing for them.
        Logger.error("dataError",message);
    }
}
