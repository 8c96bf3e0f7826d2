/*
 * What the weight diary presenter calls back with: the loaded list of WeightDiaryBean entries, or
 * an error message to show.
 */
package com.jalleno.seasons;

import com.example.movementui.bean.WeightDiaryBean;

import java.util.List;

/**
 * View of the weight diary.
 */
public interface IWeightDiaryView {
    void showWeightList(List<WeightDiaryBean> list);

    void showError(String error);
}
