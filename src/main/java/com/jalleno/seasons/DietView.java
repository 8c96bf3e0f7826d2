package com.jalleno.seasons;

import java.util.List;

/** The healthy-diet page as HealthyDietPresenter sees it. */
public interface DietView extends MvpView {
    /** Foods not yet eaten today (top) and the ones eaten (bottom). */
    void showFoodList(List<FoodItem> topList, List<FoodItem> bottomList);

    /** Every food of the list has been eaten today. */
    void showToast();
}
