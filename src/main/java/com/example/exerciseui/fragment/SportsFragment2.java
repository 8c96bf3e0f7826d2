/*
 * Drives an exercise summary screen with a BMI calculator and a weekly bar chart. The three sport
 * tiles each open SportsCheckInFragment2 with their own type index. Height and weight fields
 * recompute the BMI only while focused, store the valid pair in AppPrefs and restore it in
 * initView. The CheckInView callback showCheckIn writes the totals and then rebuilds the chart
 * from this week's records, which it queries directly from SportsCheckInModel.
 */
package com.example.exerciseui.fragment;

import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.AppPrefs;
import com.jalleno.seasons.BarChartData;
import com.jalleno.seasons.ChartDataSet;
import com.jalleno.seasons.ChartUtils;
import com.jalleno.seasons.DataSet;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.SportsCheckInBean;
import com.jalleno.seasons.CheckInView;
import com.jalleno.seasons.ToastUtils;
import com.example.exerciseui.bean.BmiResultBean;
import com.example.exerciseui.presenter.SportsPresenter;
import com.example.libmarketui.R;
import com.example.libmarketui.model.SportsCheckInModel;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class SportsFragment2 extends BaseMvpFragment implements CheckInView {

    private static final String[] DAYS = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    public SportsPresenter mSportsPresenter;
    public TextView tvAllTime, tvKcal, mTvHealthCount, mTvHealthState;
    public ImageView goFast, ropeSkipping, swim;

    /**
     * Parallel to stateColor and indexed by the result of getBmiCategory; index 0 is the
     * placeholder shown in grey when there is no valid BMI.
     */
    public String[] state = {"/", "偏瘦", "正常", "过重", "肥胖"};
    public int[] stateColor = {R.color.color_999999, R.color.color_EA84E6, R.color.color_67D372, R.color.color_FFB155, R.color.color_F67B7B};
    public EditText mEtWeight, mEtHeight;
    public BarChart barChart;
    public List<SportsCheckInBean> sportsCheckInBeans;


    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        mSportsPresenter = new SportsPresenter(getContext());
        presenters.add(mSportsPresenter);
    }

    public final void setupChart() {
        ChartUtils.initBarChart(barChart, ChartUtils.X_LABELS);
    }


    @Override
    public void initView(View view) {
        tvAllTime = view.findViewById(R.id.tv_all_time);
        tvKcal = view.findViewById(R.id.tv_Kcal);
        ropeSkipping = view.findViewById(R.id.item_rope_skipping);
        swim = view.findViewById(R.id.item_swim);
        goFast = view.findViewById(R.id.item_go_fast);
        barChart = view.findViewById(R.id.bar_chart);

        // The three tiles share one handler, which tells them apart by comparing the clicked view
        // with these fields.
        ropeSkipping.setOnClickListener(this::initListener);
        swim.setOnClickListener(this::initListener);
        goFast.setOnClickListener(this::initListener);

        mEtHeight = view.findViewById(R.id.et_height);
        mEtWeight = view.findViewById(R.id.et_weight);

        mTvHealthCount = view.findViewById(R.id.tv_health_count);
        mTvHealthState = view.findViewById(R.id.tv_health_state);

        // The watcher is attached only while the field has focus, so text set while it lacks
        // focus, such as the restore below, does not run calculateBmi or save again.
        mEtHeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    mEtHeight.addTextChangedListener(heightWatcher);
                } else {
                    mEtHeight.removeTextChangedListener(heightWatcher);
                }
            }
        });

        mEtWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    mEtWeight.addTextChangedListener(weightWatcher);
                } else {
                    mEtWeight.removeTextChangedListener(weightWatcher);
                }
            }
        });

        BmiResultBean bmiResultBean = AppPrefs.getBmiResult();
        // A stored pair is trusted only if both values are positive; a pair reset to 0,0 by
        // showBmiResult falls through to the placeholder.
        if (bmiResultBean != null && 0.0d < bmiResultBean.getHeight() && 0.0d < bmiResultBean.getWeight()) {
            mEtHeight.setText(String.valueOf(bmiResultBean.getHeight()));
            mEtWeight.setText(String.valueOf(bmiResultBean.getWeight()));
            // Height is in centimetres, so it is divided by 100 before squaring: 170 and 65 give
            // 65 / 2.89 = 22.49.
            double bmi = bmiResultBean.getWeight() / Math.pow(bmiResultBean.getHeight() / 100.0, 2.0);
            showBmiResult(bmi, getBmiCategory(bmi));
        } else {
            showBmiResult(-1, 0);
        }
        setupChart();
    }

    /**
     * Upper bounds are exclusive: 18.4 gives 1, 18.5 and 23.9 give 2, 24 gives 3, and 28 or more
     * gives 4. Zero is never returned here and is left for the placeholder.
     */
    public int getBmiCategory(double bmi) {
        if (18.5d > bmi) {
            return 1;
        } else if (24d > bmi) {
            return 2;
        } else if (28d > bmi) {
            return 3;
        } else {
            return 4;
        }
    }

    public final void showBmiResult(double bmi, int bmiState) {
        // -1 marks "no valid BMI". It clears any stored pair to 0,0 and forces the placeholder
        // category, whatever state the caller passed.
        if (bmi == -1d) {
            if (AppPrefs.getBmiResult() != null) {
                AppPrefs.saveBmi(0, 0);
            }
            bmiState = 0;
        }

        int resColor = getResources().getColor(stateColor[bmiState]);

        // The placeholder shows "/" in both views. A real value is rounded to one decimal, so
        // 22.49 shows as 22.5.
        mTvHealthCount.setText(bmiState == 0 ? state[bmiState] : String.format("%.1f", bmi));
        mTvHealthState.setText(state[bmiState]);

        mTvHealthCount.setTextColor(resColor);
        mTvHealthState.setTextColor(resColor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports_2;
    }

    /**
     * Does nothing when the host activity is not a BaseMvpActivity, because only that type can
     * start the child fragment.
     */
    public void openFragment(BaseMvpFragment fr) {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BaseMvpActivity)) {
            return;
        }
        ((BaseMvpActivity) activity).startFragment(this, fr);
    }

    @Override
    public void initListener(View listener) {
        VdsAgent.lambdaOnClick(listener);
        // Index 0, 1 and 2 are the check-in types handed to SportsCheckInFragment2; clicks from
        // any other view are ignored.
        if (listener == ropeSkipping) {//跳绳
            openFragment(SportsCheckInFragment2.newInstance(0));
        } else if (listener == swim) {//游泳
            openFragment(SportsCheckInFragment2.newInstance(1));
        } else if (listener == goFast) {//快走
            openFragment(SportsCheckInFragment2.newInstance(2));
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The presenter's empty check-in is requested after the base lazy load.
        mSportsPresenter.recordEmptyCheckIn();
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Uses the v_status view as the status bar spacer and switches the status bar to dark
        // icons.
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void showCheckIn(SportsCheckInBean sportsCheckInBean) {
        // A null bean leaves both the totals and the chart unchanged.
        if (sportsCheckInBean != null) {
            upDataAllTime(sportsCheckInBean.getTotalExerciseTime(), sportsCheckInBean.getKcal());
            loadChartData();
        }
    }

    public final void loadChartData() {
        List<BarEntry> entries = new ArrayList<>();
        // Queried again on each call and kept in the field, so the list always reflects the latest
        // state of the model.
        sportsCheckInBeans = SportsCheckInModel.getInstance(getActivity()).querySportsCheckInsThisWeek();

        // With no records, the chart still gets one zero bar per label, so the axis keeps its full
        // width.
        if (sportsCheckInBeans == null || sportsCheckInBeans.isEmpty()) {
            for (int i = 0; i < ChartUtils.X_LABELS.length; i++) {
                entries.add(new BarEntry(i, 0f));
            }
        } else {
            // Every label starts with a zero-height bar at its own position, and each record
            // replaces the bar of its day.
            for (int i = 0; i < ChartUtils.X_LABELS.length; i++) {
                entries.add(new BarEntry(i, 0f));
            }
            // The loop runs to the larger of the label count and the record count, and the check
            // inside skips positions past the end of the list.
            int size = ChartUtils.X_LABELS.length > sportsCheckInBeans.size() ? ChartUtils.X_LABELS.length : sportsCheckInBeans.size();
            Logger.d("STEP_QUERY", "size:" + size);
            for (int i = 0; i < size; i++) {
                if (sportsCheckInBeans.size() > i) {
                    SportsCheckInBean bean = sportsCheckInBeans.get(i);
                    // day 1 goes to the last bar, the other days shift down by two
                    int index = bean.getDayOfWeek() == 1 ? ChartUtils.X_LABELS.length - 1 : bean.getDayOfWeek() - 2;
                    Logger.d("STEP_QUERY", index + "====bean:" + bean);

                    int minutes = bean.getTotalExerciseTime() / 60;
                    // Set replaces the existing bar rather than adding one, so when two records
                    // share a day the later one in the list wins. The time is divided by 60 with
                    // integer division, so 150 becomes 2.
                    entries.set(index, new BarEntry(index, minutes));
                }

            }
        }

        // A single data set with value labels turned off at both the set level and the chart-data
        // level. The bar width of 0.45 is in x-axis units, so each bar fills less than half of its
        // slot.
        DataSet<BarEntry> dataSet = new ChartDataSet(entries, "Data Set");
        dataSet.setDrawValues(false);

        List<DataSet<BarEntry>> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        BarChartData barChartData = new BarChartData(dataSets);
        barChartData.setBarWidth(0.45f);
        barChartData.setDrawValues(false);

        barChart.setData(barChartData);
        // Redraws the chart with the new data at once.
        barChart.invalidate();
    }

    public final void upDataAllTime(int time, double kcal) {
        // Integer division truncates, so 3599 becomes 59. Kcal is shown with two decimals.
        int allTime = time / 60;
        Logger.i("upDataAllTime", "time = " + time + " ----> allTime = " +  allTime);
        Logger.i("upDataAllTime", "kcal = " + kcal);
        // Both views are checked for null before being written to.
        if (tvAllTime != null) {
            tvAllTime.setText(String.format("%d", allTime));
        }
        if (tvKcal != null) {
            tvKcal.setText(String.format("%.2f", kcal));
        }
    }

    public TextWatcher heightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit to either field reruns the full calculation from both fields' current text.
            calculateBmi();
        }
    };

    public TextWatcher weightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            calculateBmi();
        }
    };

    public final void calculateBmi() {
        String heightText = mEtHeight.getText().toString().trim();
        String weightText = mEtWeight.getText().toString().trim();

        // An empty or unparsable field shows the placeholder, which also clears the stored pair.
        if (TextUtils.isEmpty(heightText)) {
            showBmiResult(-1, 0);
            return;
        }

        if (TextUtils.isEmpty(weightText)) {
            showBmiResult(-1, 0);
            return;
        }

        double height;
        double weight;
        try {
            height = Double.parseDouble(heightText);
            weight = Double.parseDouble(weightText);
        } catch (NumberFormatException e) {
            showBmiResult(-1, 0);
            return;
        }

        // 检查输入的值是否有效
        if (0 == height) {
            mEtHeight.setText("");
            showBmiResult(-1, 0);

            ToastUtils.show("请输入正确的身高");
            return;
        }

        if (0 == weight) {
            mEtWeight.setText("");
            showBmiResult(-1, 0);

            ToastUtils.show("请输入正确的体重");
            return;
        }

        // Only pairs that parse and are non-zero reach storage, and they are saved before the
        // result is shown.
        AppPrefs.saveBmi(height, weight);

        // 计算BMI
        double bmi = weight / Math.pow(height / 100.0, 2.0);
        showBmiResult(bmi, getBmiCategory(bmi));
    }
}
