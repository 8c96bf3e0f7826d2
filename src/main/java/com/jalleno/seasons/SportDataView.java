/*
 * Each method has an empty default body, so a report added here compiles without any change to the
 * existing screens.
 */
package com.jalleno.seasons;

import com.example.exerciseui.bean.SportMedalBean;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;

import java.util.List;

/**
 * What SportsPresenter3 reports to its screens. Each screen overrides only the reports it shows;
 * the others are ignored.
 */
public interface SportDataView extends MvpView {

    /** Today's record (one per day). */
    default void showSportData(RunningBean bean) {
    }

    /** The sessions of the queried day, week, month or year. */
    default void showMovements(List<MovementDataBean> movements) {
    }

    /** The queried period holds no session. */
    default void showEmpty() {
    }

    default void showMedals(SportMedalBean medals) {
    }

    /**
     * Has no default handling, so a screen that does not override it shows nothing when a query
     * fails.
     */
    default void showError(String message) {
    }

    /** Today's food lists with the intake counts stored for each food. */
    default void showStapleFoods(List<StapleFoodBean> foods) {
    }

    default void showVegetables(List<VegetablesBean> foods) {
    }

    default void showProteins(List<ProteinBean> foods) {
    }

    /**
     * Each intake total arrives in its own call, so a screen can refresh one figure without
     * redrawing the food lists.
     */
    default void showProteinIntake(double protein) {
    }

    default void showFatIntake(double fat) {
    }

    default void showCarbIntake(double carb) {
    }
}
