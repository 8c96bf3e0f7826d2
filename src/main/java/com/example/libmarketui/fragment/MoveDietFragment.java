/*
 * Turns taps into stored diet and water records and redraws the totals after each change. A row
 * tap calls eat(i), which appends food(i) to the list from todayDiet(), inserts or updates that
 * row through HealthyDietModel and then calls showToday(). The drink button goes through drink(),
 * which saves to MMKV and also ends in showToday(). showToday() reads both stores again on every
 * call, so the labels show what was just written. It needs initView() to have bound the text views
 * first.
 */
package com.example.libmarketui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleno.seasons.HealthyDietBean;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.DrinkBean;
import com.example.libmarketui.bean.FoodInformationBean;
import com.example.libmarketui.model.HealthyDietModel;
import com.example.movementui.model.MovementModel;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Diet page: a list of low-fat fruits and vegetables with their kcal per portion; a tap records one
 * portion in today's HealthyDietBean, whose nutritional indicator is met at five portions a day.
 * Today's water (a DrinkBean kept in MMKV) grows by one glass per tap on the drink button.
 */
public class MoveDietFragment extends BaseMvpFragment {
    /**
     * Threshold for the nutritional indicator in eat(): the flag turns true once today's list
     * holds this many entries, so on the fifth tap of any foods.
     */
    public static final int PORTIONS_PER_DAY = 5;
    /**
     * Millilitres added per drink() call, so three taps on a fresh day give 750.
     */
    public static final int GLASS_ML = 250;
    /**
     * MMKV key holding one DrinkBean; the same key is overwritten every day, and todayDrink()
     * discards an entry saved before today's start.
     */
    public static final String KEY_DRINK = "sp_move_drink_today";
    /**
     * NAMES, PORTIONS and NUTRIENTS are parallel arrays indexed by list position. They must keep
     * the same length, because the adapter counts rows by NAMES.length and reads the other two at
     * the same index.
     */
    public static final String[] NAMES = {"苹果", "香蕉", "西兰花", "黄瓜", "番茄", "菠菜"};
    public static final String[] PORTIONS = {"一个(200克)", "一根(120克)", "一份(150克)", "一根(200克)", "一个(150克)", "一份(150克)"};
    /**
     * Column 0 is what the adapter shows as kcal and what showToday() sums; the other columns only
     * go into the stored bean.
     */
    public static final int[][] NUTRIENTS = { // kcal, carbohydrate, protein, fat (g)
            {104, 27, 0, 0}, {112, 27, 1, 0}, {51, 10, 4, 1}, {32, 6, 1, 0}, {30, 6, 1, 0}, {42, 7, 4, 0}};

    /**
     * Views bound in initView(); showToday() writes to them without a null check, so it must not
     * run before initView().
     */
    public TextView caloriesText;
    public TextView portionsText;
    public TextView drinkText;
    public RecyclerView foodList;

    /**
     * Creates the page with an empty arguments bundle; nothing in this class reads arguments.
     */
    public static MoveDietFragment newInstance() {
        MoveDietFragment fragment = new MoveDietFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /** One portion of food i of the list. */
    public static FoodInformationBean food(int i) {
        // Each call builds a new bean with intake value 1, so eating the same food twice stores
        // two entries rather than raising a count; i must be a valid index into the three arrays.
        FoodInformationBean bean = new FoodInformationBean();
        bean.setFoodName(NAMES[i]);
        bean.setIntakeTip(PORTIONS[i]);
        bean.setIntakeValue(1);
        bean.setKilocalorieIntake(NUTRIENTS[i][0]);
        bean.setCarbonWater(NUTRIENTS[i][1]);
        bean.setProtein(NUTRIENTS[i][2]);
        bean.setFat(NUTRIENTS[i][3]);
        return bean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_move_diet;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sizes the v_status view to the status bar and switches to dark status-bar icons.
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    /**
     * No presenter is registered; this page talks to its stores directly.
     */
    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView(View view) {
        caloriesText = view.findViewById(R.id.tv_today_calories);
        portionsText = view.findViewById(R.id.tv_low_calorie);
        drinkText = view.findViewById(R.id.tv_drink_value);
        foodList = view.findViewById(R.id.rv_diet_list);
        foodList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is an inner class so its rows can call eat() on this fragment.
        foodList.setAdapter(new FoodAdapter());
        view.findViewById(R.id.btn_drink).setOnClickListener(v -> drink());
        // Fills the labels from stored data as soon as the views exist.
        showToday();
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initData() {
    }

    /** Today's diet row, or a new unsaved one. */
    public final HealthyDietBean todayDiet() {
        // The day key is the start of today in ms, the same key eat() and showToday() go through.
        long today = MovementModel.dayStart(0);
        HealthyDietBean bean = HealthyDietModel.getInstance(getContext()).queryHealthyDietByDate(today);
        if (bean == null) {
            // An unsaved bean has a null id, which eat() uses to choose insert over update; its
            // indicator starts false and its list starts empty.
            bean = new HealthyDietBean(null, today, false, new ArrayList<FoodInformationBean>());
        }
        // A stored row may come back with a null list; replacing it lets eat() and showToday() use
        // the list without a null check.
        if (bean.getLowFatFruitsAndVegetables() == null) {
            bean.setLowFatFruitsAndVegetables(new ArrayList<FoodInformationBean>());
        }
        return bean;
    }

    /** Records one portion of food i for today. */
    public void eat(int i) {
        HealthyDietBean bean = todayDiet();
        bean.getLowFatFruitsAndVegetables().add(food(i));
        // Recomputed from the list size on every tap: 4 entries give false, the fifth tap gives 5
        // >= 5 and true, and it stays true for more.
        bean.setNutritionalIndicators(bean.getLowFatFruitsAndVegetables().size() >= PORTIONS_PER_DAY);
        // A null id means todayDiet() built a new bean, so the first tap of the day inserts and
        // later taps update the stored row.
        if (bean.getId() == null) {
            HealthyDietModel.getInstance(getContext()).insertHealthyDiet(bean);
        } else {
            HealthyDietModel.getInstance(getContext()).updateHealthyDiet(bean);
        }
        showToday();
    }

    /** Today's water, begun again on a new day. */
    public static DrinkBean todayDrink() {
        // A missing key gives null, handled by the check below.
        DrinkBean bean = MMKV.defaultMMKV().decodeParcelable(KEY_DRINK, DrinkBean.class);
        // A bean saved before today's midnight is stale and is replaced with a new DrinkBean, so
        // the total restarts on the first read of a new day.
        if (bean == null || bean.getSaveTime() < MovementModel.dayStart(0)) {
            bean = new DrinkBean();
        }
        return bean;
    }

    public void drink() {
        DrinkBean bean = todayDrink();
        // Adds one glass to today's total, e.g. 500 becomes 750.
        bean.setDrinkValue(bean.getDrinkValue() + GLASS_ML);
        // The save time is what todayDrink() compares with the day start, so it must be refreshed
        // on every save.
        bean.setSaveTime(System.currentTimeMillis());
        MMKV.defaultMMKV().encode(KEY_DRINK, bean);
        showToday();
    }

    public final void showToday() {
        HealthyDietBean diet = todayDiet();
        // Sums kcal per entry times its intake value, with a floor of 1 so an entry with intake 0
        // still counts once; entries from food() have intake 1, so an apple and broccoli give 104
        // + 51 = 155.
        int kcal = 0;
        for (FoodInformationBean food : diet.getLowFatFruitsAndVegetables()) {
            kcal += food.getKilocalorieIntake() * Math.max(1, food.getIntakeValue());
        }
        // The portion count is the entry count, the same measure eat() compares with
        // PORTIONS_PER_DAY.
        int portions = diet.getLowFatFruitsAndVegetables().size();
        caloriesText.setText(String.format(Locale.getDefault(), "%d千卡", kcal));
        // Once the stored indicator is true the label shows only the count; before that it shows
        // the count out of five, e.g. 3/5.
        portionsText.setText(diet.getNutritionalIndicators()
                ? String.format(Locale.getDefault(), "果蔬%d份，今日已达标", portions)
                : String.format(Locale.getDefault(), "果蔬%d/%d份", portions, PORTIONS_PER_DAY));
        // Reads MMKV again instead of caching, so the first redraw of a new day shows the fresh
        // bean's value.
        drinkText.setText(String.format(Locale.getDefault(), "%dml", todayDrink().getDrinkValue()));
    }

    /**
     * Rows are fixed, one per entry of NAMES, with text taken straight from the arrays.
     */
    public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.Row> {
        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_move_food, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            holder.name.setText(NAMES[position]);
            holder.portion.setText(PORTIONS[position]);
            holder.kcal.setText(String.format(Locale.getDefault(), "%d千卡", NUTRIENTS[position][0]));
            // The listener is set on every bind and reads the holder's position when tapped.
            holder.itemView.setOnClickListener(v -> eat(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return NAMES.length;
        }

        public class Row extends RecyclerView.ViewHolder {
            public final TextView name;
            public final TextView portion;
            public final TextView kcal;

            public Row(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_food_name);
                portion = itemView.findViewById(R.id.tv_tip);
                kcal = itemView.findViewById(R.id.tv_calories);
            }
        }
    }
}
