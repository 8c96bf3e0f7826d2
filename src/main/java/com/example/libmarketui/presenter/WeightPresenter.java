/*
 * Reads and writes weights for the weight view and feeds it the week's chart. Both save methods
 * store first and then call loadWeightData(). That method rebuilds seven bars from
 * MovementModel.queryLastWeek(), averages the days that have a weight and hands both to the view
 * if one is attached. getAxisLabels() walks the same seven days in the same order, so label i sits
 * under bar i.
 */
package com.example.libmarketui.presenter;

import android.content.Context;
import android.graphics.Color;

import com.jalleno.seasons.DailyRecord;
import com.jalleno.seasons.SportsPrefs;
import com.jalleno.seasons.WeightView;
import com.example.movementui.model.MovementModel;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.data.BarEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Weight page: today's weight is kept in today's DailyRecord (the weight diary's store), the target
 * in the shared target-weight setting; the week shows one bar per day and the average of the days
 * that have a weight.
 */
public class WeightPresenter extends BasePresenter<WeightView> {
    public Context context;

    public WeightPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public int getTargetWeight() {
        return SportsPrefs.getSeekbarTargetWeight();
    }

    public float getTodayWeight() {
        return MovementModel.getInstance(context).today().getWeight();
    }

    public void saveTodayWeight(float weight) {
        MovementModel model = MovementModel.getInstance(context);
        DailyRecord today = model.today();
        // save() matches today's stored row by date, so repeated saves update one row.
        today.setWeight(weight);
        model.save(today);
        // Stamps the weight update time in the shared settings after the record is saved.
        SportsPrefs.saveWeightUpdateTime();
        loadWeightData();
    }

    public void saveTargetWeight(float weight) {
        // The target is kept as a whole number, so 65.9 is stored as 65.
        SportsPrefs.setSeekbarTargetWeight((int) weight);
        loadWeightData();
    }

    public void loadWeightData() {
        DailyRecord[] week = MovementModel.getInstance(context).queryLastWeek();
        ArrayList<BarEntry> entries = new ArrayList<>();
        int[] colors = new int[week.length];
        float sum = 0;
        int days = 0;
        for (int i = 0; i < week.length; i++) {
            // A day without a record draws a zero-height bar and is left out of the average.
            float weight = week[i] == null ? 0 : week[i].getWeight();
            entries.add(new BarEntry(i, weight));
            // The last bar is today and is drawn in a different colour from the six earlier days.
            colors[i] = Color.parseColor(i == week.length - 1 ? "#42BFFE" : "#37DCAE");
            if (weight > 0) {
                sum += weight;
                days++;
            }
        }
        // Rounded average over the days with a weight: 70.2 and 71.0 give 70.6, shown as 71; with
        // no such days the average is 0.
        int average = days == 0 ? 0 : Math.round(sum / days);
        WeightView view = getView();
        if (view != null) {
            view.showAverageData(average, weekRemark(average, getTargetWeight()));
            view.setChartData(entries, colors);
        }
    }

    /** The remark under the weekly average. */
    public static String weekRemark(int average, int target) {
        // Checked in order: no weights, no target, above target, otherwise at or below target;
        // e.g. average 72 with target 68 gives the remark with 4 kg.
        if (average <= 0) {
            return "本周还没有体重记录";
        }
        if (target <= 0) {
            return "设置目标体重，看看离目标还有多远";
        }
        if (average > target) {
            return "本周平均体重距目标还差" + (average - target) + "kg";
        }
        return "本周平均体重已达到目标";
    }

    /** "MM/dd" of the last seven days, six days ago first. */
    public String[] getAxisLabels() {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.getDefault());
        String[] labels = new String[7];
        for (int i = 0; i < 7; i++) {
            // dayStart(6 - i) puts six days ago at index 0 and today at index 6, the same order as
            // queryLastWeek().
            labels[i] = format.format(new Date(MovementModel.dayStart(6 - i)));
        }
        return labels;
    }
}
