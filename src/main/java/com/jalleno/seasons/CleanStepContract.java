/*
 * Declares the calls a health screen makes on its presenter: two requests, for today's sports data
 * and heat data, and setters that hand over food totals with their three food lists, one exercise
 * record, the body weight, the chosen year and month, and the chart's options.
 */
package com.jalleno.seasons;

import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;

import java.util.List;

/** Requests of the health section's presenter; the answers come back through CleanStepView. */
public interface CleanStepContract {
    void requestSportsData();

    void requestHeatData();

    void setFoodData(double calories, double carbon, double protein, double fat,
                     List<ItemStapleFoodBean> stapleFoods, List<ItemVegetablesBean> vegetables,
                     List<ItemProteinBean> proteins);

    void setMotionData(int type, int seconds, double kcal, double km);

    void setBodyWeight(float bodyWeight);

    void setSelectedYearMonth(int year, int month);

    void setChartOptions(int sport, int range, boolean timeMode, boolean flag, int month, int year);
}
