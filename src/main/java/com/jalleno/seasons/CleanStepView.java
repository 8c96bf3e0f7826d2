/*
 * Declares every answer as an empty default method, so a screen implements only what it displays
 * and any call it leaves alone drops its data without error.
 */
package com.jalleno.seasons;

import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * What the health section's presenter sends its screens. Each screen overrides only the answers it
 * shows; the others are ignored.
 */
public interface CleanStepView extends MvpView {
    /**
     * By default an error reaches no one; a screen must override this to show the message.
     */
    default void showError(String message) {
    }

    /** Today's record (sports, weight and food totals). */
    default void showSportsData(CleanStepBean record) {
    }

    default void showTotalCalories(double calories) {
    }

    default void showTotalFat(double fat) {
    }

    /**
     * Proteins, vegetables and staple foods arrive in three separate calls, so a screen may show
     * any of them on its own.
     */
    default void showProteins(List<ItemProteinBean> proteins) {
    }

    default void showVegetables(List<ItemVegetablesBean> vegetables) {
    }

    default void showStapleFood(List<ItemStapleFoodBean> stapleFoods) {
    }

    /** The weights of the chosen month and their "month/day" labels. */
    default void showWeightData(List<Float> weights, List<String> dates) {
    }

    /** Today's km and seconds of the chosen sport, the chart's bars and labels, the range's kcal. */
    default void showRecordData(double km, int seconds, List<BarEntry> entries, List<String> labels, double kcal) {
    }
}
