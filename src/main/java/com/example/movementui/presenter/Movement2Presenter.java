/*
 * Reads the shared MovementModel singleton and sends one sport's figures to the attached
 * MovementView: today's seconds and kcal, and a bar chart of minutes per day. Each load goes
 * through getView() and is dropped when no view is attached, so a call before attach or after
 * detach does nothing. saveSportRecord adds to the record that today() returns, saves it through
 * the model, then bumps the sport counters in SportsPrefs.
 */
package com.example.movementui.presenter;

import android.content.Context;
import android.graphics.Color;

import com.jalleno.seasons.DailyRecord;
import com.jalleno.seasons.MovementView;
import com.jalleno.seasons.SportsPrefs;
import com.example.movementui.model.MovementModel;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.data.BarEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Per-sport page and GPS workout: today's time and kcal of one sport, its last seven days as bars
 * (minutes), and the saving of a finished session into today's DailyRecord.
 */
public class Movement2Presenter extends BasePresenter<MovementView> {
    public Context context;

    public Movement2Presenter(Context context) {
        super(context);
        this.context = context;
    }

    public void loadSportRecord(int sportType) {
        DailyRecord today = MovementModel.getInstance(context).today();
        MovementView view = getView();
        if (view != null) {
            view.showSportRecord(today.getSportSeconds(sportType), today.getSportKcal(sportType));
        }
    }

    /**
     * Bar i is entry i of queryLastWeek's array, and a null day counts as zero. Seconds become
     * float minutes, so 90 s gives a bar of 1.5. Only the last bar gets the first colour; every
     * other bar gets the second.
     */
    public void loadChartData(int sportType) {
        DailyRecord[] week = MovementModel.getInstance(context).queryLastWeek();
        ArrayList<BarEntry> entries = new ArrayList<>();
        // The colour array is sized to the week, so each bar has exactly one colour.
        int[] colors = new int[week.length];
        for (int i = 0; i < week.length; i++) {
            int seconds = week[i] == null ? 0 : week[i].getSportSeconds(sportType);
            entries.add(new BarEntry(i, seconds / 60f));
            colors[i] = Color.parseColor(i == week.length - 1 ? "#46D2A1" : "#FFB155");
        }
        MovementView view = getView();
        if (view != null) {
            view.showChartData(entries, colors);
        }
    }

    /** "MM/dd" of the last seven days, six days ago first. */
    public String[] getXAxisLabels() {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.getDefault());
        String[] labels = new String[7];
        for (int i = 0; i < 7; i++) {
            // i = 0 gives dayStart(6) and i = 6 gives dayStart(0), so labels run oldest to newest.
            // They match the bars only if queryLastWeek has seven days in the same order.
            labels[i] = format.format(new Date(MovementModel.dayStart(6 - i)));
        }
        return labels;
    }

    /**
     * Adds a session to today's record and counts it in the sports-record days and the all-time
     * session number. A session of no time is not a session and is dropped.
     */
    public void saveSportRecord(int seconds, double kcal, int sportType) {
        // A negative duration is dropped as well as zero.
        if (seconds <= 0) {
            return;
        }
        MovementModel model = MovementModel.getInstance(context);
        DailyRecord today = model.today();
        today.addSport(sportType, seconds, kcal);
        // The record is saved before the counters move. Each call that gets past the guard adds
        // exactly one to the all-time session number.
        model.save(today);
        SportsPrefs.updateSportsRecord(sportType);
        SportsPrefs.incrementAllTimeSportNumber();
    }
}
