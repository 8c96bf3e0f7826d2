/*
 * Counts steps one detector event at a time and redraws the day's figures from the stores. The
 * listener is registered in onResume() and removed in onPause(), so steps are counted only while
 * the page is in front. Each event calls addSteps(1), which reads or creates today's
 * StepCountBean, stores the new count and calls showToday(). showToday() reads the step row and
 * SportModel's RunningBean for the same day key, and does nothing until initView() has bound the
 * views.
 */
package com.example.libmarketui.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalleno.seasons.RunningBean;
import com.jalleno.seasons.StepCountBean;
import com.example.libmarketui.R;
import com.example.libmarketui.StepHistoryActivity;
import com.example.libmarketui.model.SportModel;
import com.example.libmarketui.model.StepCountModel;
import com.example.movementui.model.MovementModel;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Sport page of MoveMainActivity: today's steps against the day's target (counted from the step
 * detector while the page is shown and kept per day in StepCountModel), today's exercise time and
 * kcal from SportModel, and the way to the step history.
 */
public class MoveSportFragment extends BaseMvpFragment implements SensorEventListener {
    /**
     * Target given to a new day's row; a stored row keeps whatever target it was saved with.
     */
    public static final int DEFAULT_TARGET_STEPS = 6000;

    public TextView todayStepText;
    public TextView targetText;
    public TextView sportTimeText;
    public TextView kcalText;

    public static MoveSportFragment newInstance() {
        MoveSportFragment fragment = new MoveSportFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_move_sport;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView(View view) {
        todayStepText = view.findViewById(R.id.tv_today_step);
        targetText = view.findViewById(R.id.tv_step);
        sportTimeText = view.findViewById(R.id.tv_sports_time);
        kcalText = view.findViewById(R.id.tv_today_kcal);
        // The record title opens the step history screen.
        view.findViewById(R.id.tv_sport_record_title).setOnClickListener(v -> StepHistoryActivity.startActivity(getContext()));
        showToday();
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Redraws when the base class runs its lazy load, so the figures are read again from the
        // stores.
        showToday();
    }

    /** Today's row, or a new unsaved one with the default target. */
    public final StepCountBean todaySteps() {
        // Rows are keyed by the start of today, the same key addSteps() and showToday() go
        // through.
        long today = MovementModel.dayStart(0);
        StepCountBean bean = StepCountModel.getInstance(getContext()).queryStepCountByDate(today);
        if (bean == null) {
            // A new row has no id, today's day key, today's day of the week (Calendar's 1 for
            // Sunday to 7 for Saturday), zero steps and the default target.
            bean = new StepCountBean(null, today, Calendar.getInstance().get(Calendar.DAY_OF_WEEK), 0, DEFAULT_TARGET_STEPS);
        }
        return bean;
    }

    /** Adds steps to today's row and shows the new count. */
    public void addSteps(int steps) {
        StepCountBean bean = todaySteps();
        bean.setStepCount(bean.getStepCount() + steps);
        // A null id means todaySteps() built the row, so the first step of a day inserts it and
        // later steps update it; the store is written on every step.
        if (bean.getId() == null) {
            StepCountModel.getInstance(getContext()).insertStepCount(bean);
        } else {
            StepCountModel.getInstance(getContext()).updateStepCount(bean);
        }
        showToday();
    }

    public final void showToday() {
        // All four views are bound together in initView(), so checking one is enough to know
        // whether they exist.
        if (todayStepText == null) {
            return;
        }
        StepCountBean steps = todaySteps();
        todayStepText.setText(String.valueOf(steps.getStepCount()));
        targetText.setText(String.format(Locale.getDefault(), "目标%d步", steps.getTargetStepCount()));
        RunningBean sport = SportModel.getInstance(getContext()).querySportByDate(MovementModel.dayStart(0));
        // Exercise time is turned into whole minutes by integer division, e.g. 150 gives 2; with
        // no sport row both figures are zero.
        int minutes = sport == null ? 0 : sport.getTotalExerciseTime() / 60;
        double kcal = sport == null ? 0 : sport.getTotalCalories();
        sportTimeText.setText(String.format(Locale.getDefault(), "%d分钟", minutes));
        // One decimal place, e.g. 123.45 shows as 123.5.
        kcalText.setText(String.format(Locale.getDefault(), "%.1f千卡", kcal));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Devices without a step detector get no listener, and the count stays as stored.
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor detector = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (detector != null) {
            sensorManager.registerListener(this, detector, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // Unregisters this listener from every sensor, so no steps are added while the page is
            // paused.
            sensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only step-detector events count, and each one adds exactly one step.
        if (event.sensor != null && event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
            addSteps(1);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
