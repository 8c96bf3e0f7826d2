/*
 * Shows a card with a weekly line chart, a target-distance label and a start button. Each
 * constructor runs initView, which finds the three child views in an inflated layout, configures
 * the chart through initChart, and then attaches the layout to this view. Callers fill the chart
 * through setChartValues, which builds one data set and redraws it. setTargetKilometers and
 * setOnStartClickedListener handle the other two views.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalleno.seasons.LineDataWrapper;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.VersionUtils;
import com.jalleno.seasons.WeekDayAxisFormatter;
import com.example.libmarketui.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

public class StartSportCardView extends LinearLayout {

    /**
     * Seven day labels, Monday first, given to WeekDayAxisFormatter for the x axis in initChart.
     * The placeholder data in setChartValues also has seven points, at x 0 to 6.
     */
    public static final String[] weekDays =
            {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * Assigned in initView before initChart runs; initChart and setChartValues use it with no null
     * check.
     */
    public LineChart chart;

    public Button startButton;

    public TextView targetKilometersView;

    public StartSportCardView(Context context) {
        super(context);
        initView();
    }

    public StartSportCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StartSportCardView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Needs chart to be assigned already, which initView does just before calling this.
     */
    public final void initChart() {
        chart.getDescription().OW(false);
        // 背景
        chart.setDrawGridBackground(false);
        // 禁用各个手势
        chart.setTouchEnabled(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);

        chart.OW(0f, 0f, 0f, 0f);

        chart.getLegend().OW(false);

        chart.getAxisLeft().OW(false);
        chart.getAxisLeft().fB(40f);
        chart.getAxisLeft().AU(40f);

        chart.getAxisRight().OW(false);

        chart.getXAxis().OW(new WeekDayAxisFormatter(weekDays));
        chart.getXAxis().OW(false);

        chart.OW(2500);
    }

    public final void initView() {
        // With attachToRoot false, inflate returns the layout's own root, so its views are looked
        // up there before addView attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sport_card_layout, this, false);
        chart = view.findViewById(R.id.line_chart);
        targetKilometersView = view.findViewById(R.id.tv_target_kilometers);
        startButton = view.findViewById(R.id.btn_start_sport);
        initChart();
        addView(view);
    }

    public void setChartValues(ArrayList<Entry> entries) {
        ArrayList<Entry> values = new ArrayList<>();
        // For example, null gives (0,0), (1,0) up to (6,0), one zero point per weekday label.
        if (entries == null || entries.isEmpty()) {
            // 默认初始化为空数据，防止不显示
            for (int i = 0; i < 7; i++) {
                values.add(new Entry(i, 0));
            }
        } else {
            // Otherwise the caller's entries are copied into this new list as they are, with no
            // check on count or x order.
            values.addAll(entries);
        }
        // Logs every entry in the list under the STEP_QUERY tag.
        Logger.log("STEP_QUERY", "setWeekDataLine values:" + values);
        LineDataSet set1 = new LineDataSet(values, "DataSet");
        set1.zO(1.75f);
        set1.dN(5f);
        set1.ZT(2.5f);
        set1.My(Color.parseColor("#E67CF5FF"));
        set1.HQ(Color.WHITE);
        set1.vq(false);

        set1.AU(Color.WHITE);
        set1.Qm(false);

        // Uses a drawable resource when the level reported by VersionUtils is 18 or higher, and a
        // colour parsed from a hex string otherwise.
        if (VersionUtils.getSdkVersion() >= 18) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.shape_line_chart_bg);
            set1.OW(drawable);
        } else {
            set1.Vr(Color.parseColor("#59DFE7"));
        }

        set1.My(true);
        set1.AU(false);

        set1.OW(LineDataSet.Mode.CUBIC_BEZIER);

        // create a data object with the data sets
        LineDataWrapper data = new LineDataWrapper(set1);

        // set data
        chart.setData(data);

        // 强制绘制
        chart.invalidate();
    }


    /**
     * 设置开始跑步的回调
     * @param listener
     */
    public void setOnStartClickedListener(OnClickListener listener) {
        // Skips the call when the layout had no start button, so the listener is then dropped.
        if (startButton != null) {
            startButton.setOnClickListener(listener);
        }
    }

    /**
     * Shows the string exactly as passed, with no unit added, and needs initView to have found the
     * label.
     */
    public void setTargetKilometers(String kilometers) {
        targetKilometersView.setText(kilometers);
    }
}
