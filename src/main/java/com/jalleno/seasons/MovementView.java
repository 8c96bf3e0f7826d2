/*
 * Every method is a no-op default, so each page implements only what it displays and silently
 * ignores the rest.
 */
package com.jalleno.seasons;

import com.example.movementui.bean.HabitBean;
import com.example.movementui.bean.SportsListBean;
import com.example.movementui.bean.SportsRecordBean;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * View of the sports home (MovementPresenter) and of the per-sport page (Movement2Presenter); each
 * page overrides the calls it shows.
 */
public interface MovementView {
    default void showTodayStats(TodayStats stats) {
    }

    default void showSportsList(List<SportsListBean> beans) {
    }

    default void showHabits(List<HabitBean> habits) {
    }

    default void showSportsRecords(List<SportsRecordBean> records) {
    }

    default void showNoRecord() {
    }

    default void showSportRecord(int seconds, double kcal) {
    }

    /**
     * colors is varargs, so callers may pass none and implementations must handle an empty array.
     */
    default void showChartData(ArrayList<BarEntry> dataList, int... colors) {
    }

    /**
     * A page that doesn't override this drops errors without notice.
     */
    default void showError(String error) {
    }
}
