/*
 * Drives a weight-tracking screen: an average-weight label, editable today and target weight
 * fields, and a bar chart with an optional target line, all backed by a WeightPresenter.
 * initPresenters must run before initView, because initView reads the stored weights from the
 * presenter and setupChart asks it for axis labels. lazyLoad then asks the presenter to load data,
 * which comes back through the WeightView callbacks showAverageData and setChartData. The fields
 * targetWeight and todayWeight cache the last known values: an edit is saved only when it differs,
 * and targetWeight also decides the chart's target line and the left axis top.
 */
package com.example.libmarketui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalleno.seasons.BarChartData;
import com.jalleno.seasons.ChartDataSet;
import com.jalleno.seasons.DataSet;
import com.jalleno.seasons.KeyboardVisibilityHelper;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jalleno.seasons.XAxisLabelFormatter;
import com.jalleno.seasons.WeightView;
import com.example.libmarketui.MoveMainActivity;
import com.example.libmarketui.R;
import com.example.libmarketui.presenter.WeightPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class WeightFragment extends BaseMvpFragment implements WeightView {
    public BarChart barChart;
    public TextView tvAverageWeight;
    public EditText etTodayWeight;
    public EditText etTargetWeight;
    /**
     * Target in whole units. At 0 or less no limit line is drawn and setChartData leaves the left
     * axis top alone.
     */
    public int targetWeight = 0;
    /**
     * Last loaded or saved value for today, compared with each edit so that unchanged text is not
     * saved again.
     */
    public float todayWeight = 0;
    public WeightPresenter presenter;
    public TextView tvTargetUnit;
    public TextView tvTodayUnit;
    public TextView tvWeekAverageToast;


    /**
     * Returns a fragment with an empty arguments bundle.
     */
    public static WeightFragment newInstance() {
        Bundle args = new Bundle();
        WeightFragment fragment = new WeightFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_weight;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    /**
     * Callback for the presenter's averages: the number goes into the styled label, and the week
     * text is shown as given.
     */
    @Override
    public void showAverageData(int weight, String weekWeightToast) {
        showAverageWeight(weight);
        tvWeekAverageToast.setText(weekWeightToast);

    }

    /**
     * The presenter's results for this load come back through showAverageData and setChartData.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        presenter.loadWeightData();
    }


    /**
     * Builds the label, then the number, then "kg", and sizes and colours only the digits. For
     * weight 58, start is the label length and the spans cover start to start+2, so "kg" keeps the
     * default style.
     */
    public final void showAverageWeight(int weight) {
        String weightStr = String.valueOf(weight);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String temp = "平均体重";
        builder.append(temp);
        int start = builder.length();
        builder.append(weightStr).append("kg");
        // true makes 24 a dip size rather than pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(24, true);
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#37DCAE"));
        builder.setSpan(sizeSpan, start, start + weightStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan, start, start + weightStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAverageWeight.setText(builder);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenters(List<BasePresenter> list) {
        // The presenter gets the host activity and is added to the list handed in by the base
        // class.
        presenter = new WeightPresenter(getActivity());
        list.add(presenter);
    }

    @Override
    public void initView(View view) {
        barChart = (BarChart) view.findViewById(R.id.bar_chart);
        tvAverageWeight = (TextView) view.findViewById(R.id.tv_average_weight);
        etTodayWeight = (EditText) view.findViewById(R.id.et_today_weight);
        etTargetWeight = (EditText) view.findViewById(R.id.et_target_weight);
        tvTodayUnit = (TextView) view.findViewById(R.id.tv_today_unit);
        tvTargetUnit = (TextView) view.findViewById(R.id.tv_target_unit_text);
        tvWeekAverageToast = (TextView) view.findViewById(R.id.tv_week_average_toast);
        // These are read before setupChart, because refreshChart inside it draws the limit line
        // from targetWeight. They are also read before bindInputListeners, which prefills the
        // fields from both values.
        targetWeight = presenter.getTargetWeight();
        todayWeight = presenter.getTodayWeight();
        setupChart(barChart);
        bindInputListeners();
    }


    @Override
    public void initListener(View view) {

    }

    /**
     * Prefills both fields, then attaches each text watcher only while its field has focus. Text
     * set here, or set from code while the field is unfocused, is therefore never saved back.
     */
    public final void bindInputListeners() {
        if (targetWeight > 0) {
            etTargetWeight.setText(String.valueOf(targetWeight));
            tvTargetUnit.setVisibility(View.VISIBLE);
        }
        if (todayWeight > 0) {
            // Two decimals, so 62.5 is shown as "62.50".
            etTodayWeight.setText(String.format("%.2f", todayWeight));
            tvTodayUnit.setVisibility(View.VISIBLE);
        }

        TextWatcher todayTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A lone "." is skipped because Float.parseFloat cannot parse it; "62." and ".5"
                // do parse.
                if (".".equals(editable.toString())) return;
                // The unit is hidden for empty text or a value equal to zero, such as "0" or
                // "0.00".
                tvTodayUnit.setVisibility(TextUtils.isEmpty(editable.toString()) || 0.0f == Float.parseFloat(editable.toString()) ? View.GONE : View.VISIBLE);
                //save
                if (!TextUtils.isEmpty(editable.toString())) {
                    float changedWeight = Float.parseFloat(editable.toString());
                    // Saves only on change: retyping "62.50" after 62.5 was loaded parses to the
                    // same float and triggers no save.
                    if (todayWeight != changedWeight) {
                        presenter.saveTodayWeight(changedWeight);
                        todayWeight = changedWeight;
                    }
                }
            }
        };
        // edits are only tracked while the field has focus
        etTodayWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    etTodayWeight.addTextChangedListener(todayTextWatcher);
                } else {
                    etTodayWeight.removeTextChangedListener(todayTextWatcher);

                }
            }
        });


        TextWatcher targetTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (".".equals(editable.toString())) return;
                tvTargetUnit.setVisibility(TextUtils.isEmpty(editable.toString()) || 0.0f == Float.parseFloat(editable.toString()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(editable.toString())) {
                    float changedWeight = Float.parseFloat(editable.toString());
                    // Compares the parsed float against the int target, so typing "65" when the
                    // target is already 65 does not save.
                    if (changedWeight != targetWeight) {
                        presenter.saveTargetWeight(changedWeight);
                        // The cast truncates: 65.8 is passed to the presenter as 65.8, but the
                        // limit line is drawn at 65. refreshChart then redraws with the new line.
                        targetWeight = (int) changedWeight;
                        refreshChart(barChart, true);
                    }
                }
            }
        };
        // Same focus gating as the today field, so the target watcher exists only while this field
        // is focused.
        etTargetWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    etTargetWeight.addTextChangedListener(targetTextWatcher);
                } else {
                    etTargetWeight.removeTextChangedListener(targetTextWatcher);
                }
            }
        });
        // When the keyboard hides, both fields lose focus, which detaches both watchers through
        // the focus listeners, and focus moves to the average label. The static
        // MoveMainActivity.sFirstRun flag is set false on hide and true on show.
        KeyboardVisibilityHelper.register(getActivity(), new KeyboardVisibilityHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                etTodayWeight.clearFocus();
                etTargetWeight.clearFocus();
                tvAverageWeight.requestFocus();
                MoveMainActivity.sFirstRun = false;
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                MoveMainActivity.sFirstRun = true;
            }
        });
        // Starts with neither field focused, so no watcher is attached until the user taps one.
        etTodayWeight.clearFocus();
        etTargetWeight.clearFocus();
        tvAverageWeight.requestFocus();
    }


    /**
     * Configures chart behaviour and both axes once. It needs the presenter for the x labels and
     * targetWeight for the initial limit line.
     */
    public final void setupChart(BarChart barChart) {
        // disable the description label of the chart
        barChart.getDescription().OW(false);
        // In MPAndroidChart, value labels are drawn only while fewer than 60 entries are visible.
        barChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);

        // Double-tap zoom is also off, leaving only the separate per-axis pinch scaling.
        barChart.setDoubleTapToZoomEnabled(false);


        barChart.setDrawBarShadow(false);

        barChart.setDrawGridBackground(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.zO(false);
        // Axis labels come from the presenter, so it must exist before this call.
        xAxis.OW(new XAxisLabelFormatter(presenter.getAxisLabels()));
        xAxis.zO(Color.parseColor("#26D2D3DF"));
        xAxis.OW(Color.parseColor("#6621407A"));

        YAxis leftAxis = barChart.getAxisLeft();
        // Adds the target line without invalidating, since no data is set yet; setChartData
        // invalidates once data arrives.
        refreshChart(barChart, false);
        leftAxis.zO(true);
        // true forces exactly 10 evenly spaced labels instead of letting the library pick rounder
        // steps.
        leftAxis.setLabelCount(10, true);
        leftAxis.ZT(0f);
        leftAxis.Vr(1f);
        leftAxis.Qm(false);
        leftAxis.OW(11f);
        leftAxis.OW(Color.parseColor("#6621407A"));
        leftAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        leftAxis.ZT(Color.parseColor("#4DD2D3DF"));
        leftAxis.OW(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // Truncates toward zero and appends "kg", so 57.9 becomes "57kg".
                return (int) v + "kg";
            }
        });
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.OW(false);
        barChart.Qm(1500);
        barChart.getLegend().OW(false);
    }

    /**
     * Rebuilds the left axis limit lines from targetWeight. With needRefresh false, setup can skip
     * an invalidate on a chart with no data.
     */
    public final void refreshChart(BarChart barChart, boolean needRefresh) {
        YAxis leftAxis = barChart.getAxisLeft();
        // Clearing first keeps repeated target edits from stacking lines.
        leftAxis.removeAllLimitLines();
        if (targetWeight > 0) {
            LimitLine limitLine = new LimitLine(targetWeight, "");
            limitLine.zO(1f);
            limitLine.Qm(Color.parseColor("#42BFFE"));
            leftAxis.addLimitLine(limitLine);
        }
        if (needRefresh) {
            barChart.invalidate();
        }
    }

    /**
     * Wraps the entries in one data set with value text off. Colors are applied only when at least
     * one is given, and the bar width is 0.45 of the x spacing.
     */
    @Override
    public void setChartData(ArrayList<BarEntry> data, int... colors) {
        DataSet<BarEntry> yValueChartDataSet = new ChartDataSet(data, "data_set");
        yValueChartDataSet.setDrawValues(false);
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(yValueChartDataSet);
        if (colors != null && colors.length > 0) {
            yValueChartDataSet.setColors(colors);
        }
        BarChartData chartData = new BarChartData(dataSets);
        chartData.setBarWidth(0.45f);
        chartData.setDrawValues(false);
        barChart.setData(chartData);
        // With a target set, the axis is handed the larger of the biggest zO() among the entries
        // and the target. For example, entries 60, 62 and 58 with target 65 give 65. data must be
        // non-empty here, because the first entry is read before the loop.
        if (targetWeight > 0) {
            float max = data.get(0).zO();
            for (int i = 0; i < data.size(); i++) {
                max = Math.max(max, data.get(i).zO());
            }
            max = Math.max(max, targetWeight);
            barChart.getAxisLeft().zO(max);
        }
        // Redraws once both the data and the axis are set.
        barChart.invalidate();

    }
}
