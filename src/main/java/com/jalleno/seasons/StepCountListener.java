/*
 * Callback through which the presenter hands today's step row to the sport page.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.db.StepCountBean;

/** The sport page as StepCountPresenter sees it: today's stored row, or null when there is none. */
public interface StepCountListener extends MvpView {
    void updateStepRecord(StepCountBean bean);
}
