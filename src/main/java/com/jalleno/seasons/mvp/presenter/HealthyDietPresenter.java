/*
 * Keeps one HealthyDietBean per day holding the dishes eaten, and shows all dishes in two lists.
 * loadFoodData rebuilds both lists each time from FoodDataSource and the stored record. updateFood
 * edits the record, saves it (insert when new, update otherwise) and then calls loadFoodData, so
 * the page always reflects what was stored. Both go through todayDiet, which looks the record up
 * by the day's first millisecond and always returns a non-null list.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.example.libmarketui.bean.FoodInformationBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.jalleno.seasons.DietView;
import com.jalleno.seasons.FoodDataSource;
import com.jalleno.seasons.FoodItem;
import com.jalleno.seasons.HealthyDietBean;
import com.jalleno.seasons.mvp.model.HealthyDietModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The healthy-diet page's data: the dishes of FoodDataSource, split into the ones not eaten today
 * and the ones eaten, which are kept in today's HealthyDietBean (stepMoney.db). Its nutritional
 * indicator is met once every dish is eaten.
 */
public class HealthyDietPresenter extends BasePresenter<DietView> {

    public HealthyDietPresenter(Context context) {
        super(context);
    }

    public void loadFoodData() {
        List<FoodInformationBean> eaten = todayDiet().getLowFatFruitsAndVegetables();
        List<FoodItem> top = new ArrayList<>();
        List<FoodItem> bottom = new ArrayList<>();
        for (VegetablesBean food : FoodDataSource.getInstance().getVegetables()) {
            FoodItem item = new FoodItem(food);
            // Dishes are matched by food name, so an eaten entry whose name no longer appears in
            // FoodDataSource is shown in neither list.
            item.setAdded(indexOf(eaten, food.getFoodName()) >= 0);
            (item.isAdded() ? bottom : top).add(item);
        }
        // getView is null once the page is detached; the lists are then built but not shown.
        if (getView() != null) {
            getView().showFoodList(top, bottom);
        }
    }

    /** Stores the food as eaten or not today; isLastTopItem: it was the last one not eaten. */
    public void updateFood(FoodItem item, boolean isLastTopItem) {
        HealthyDietBean diet = todayDiet();
        List<FoodInformationBean> eaten = diet.getLowFatFruitsAndVegetables();
        // Removing any entry of the same name first keeps at most one entry per dish, whether the
        // item is being added or removed.
        int index = indexOf(eaten, item.getFoodName());
        if (index >= 0) {
            eaten.remove(index);
        }
        if (item.isAdded()) {
            // This compiles because FoodItem is a FoodInformationBean; the item object itself goes
            // into the stored list.
            eaten.add(item);
        }
        // The indicator is recomputed on every change. For example, with 5 dishes and 4 eaten,
        // eating the fifth with isLastTopItem true sets it, and later unticking any dish sets it
        // back to false.
        diet.setNutritionalIndicators(item.isAdded() && isLastTopItem);
        HealthyDietModel model = HealthyDietModel.getInstance(getContext());
        // A null id means todayDiet built a new, unsaved record, so it must be inserted rather
        // than updated.
        if (diet.getId() == null) {
            model.insert2(diet);
        } else {
            model.update2(diet);
        }
        // Reloading after the save makes both lists come from the stored record.
        loadFoodData();
        // The toast shows only when this change set the indicator, since the value was just
        // recomputed above.
        if (diet.getNutritionalIndicators() && getView() != null) {
            getView().showToast();
        }
    }

    /** Today's record (keyed by the day's first millisecond), or a new unsaved one. */
    public final HealthyDietBean todayDiet() {
        // Midnight of the current day in the default time zone, so every call made on the same day
        // looks up the same record.
        Calendar day = Calendar.getInstance();
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // set(year, month, day, hour, minute, second) leaves the milliseconds untouched, so they
        // are cleared here; otherwise the key would vary between calls.
        day.set(Calendar.MILLISECOND, 0);
        HealthyDietBean diet = HealthyDietModel.getInstance(getContext()).queryByDate(day.getTimeInMillis());
        if (diet == null) {
            // New record with a null id, today's key and the indicator false; it is not saved
            // until updateFood stores it.
            diet = new HealthyDietBean(null, day.getTimeInMillis(), false, null);
        }
        // A stored record may come without the list; this guarantees callers can always index into
        // it and add to it.
        if (diet.getLowFatFruitsAndVegetables() == null) {
            diet.setLowFatFruitsAndVegetables(new ArrayList<FoodInformationBean>());
        }
        return diet;
    }

    private static int indexOf(List<FoodInformationBean> foods, String name) {
        for (int i = 0; i < foods.size(); i++) {
            // A null name never matches, so the result is then -1.
            if (name != null && name.equals(foods.get(i).getFoodName())) {
                return i;
            }
        }
        return -1;
    }
}
