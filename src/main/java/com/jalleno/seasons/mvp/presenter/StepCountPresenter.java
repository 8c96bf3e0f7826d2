/*
 * Looks up today's step record through the StepCountModel singleton and hands it to the attached
 * view; with no view attached, the query still runs but nothing is shown.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.StepCountListener;
import com.jalleno.seasons.mvp.model.StepCountModel;

/** Reads today's step row of stepMoney.db for the sport page. */
public class StepCountPresenter extends BasePresenter<StepCountListener> {
    public StepCountPresenter(Context context) {
        super(context);
    }

    public void queryTodayStepCount() {
        StepCountModel model = StepCountModel.getInstance(getContext());
        if (getView() != null) {
            getView().updateStepRecord(model.queryByDate(model.getTodayDate()));
        }
    }
}
