/*
 * Shows a monthly weight diary with a line chart, the latest recorded weight, a month picker, an
 * add-weight dialog and links to three diet plan pages. initPresenters must run before initView,
 * because initView and every later step use the CleanStepPresenter it creates. initView finds the
 * views, routes their clicks to initListener, asks the presenter for the latest record through
 * requestSportsData, and sets the current month through showCurrentMonth. The presenter answers
 * through the CleanStepView callbacks: showSportsData fills the latest-weight row, and
 * showWeightData passes weight and date lists to updateChart. Picking a month or confirming a
 * weight pushes new state back into the presenter.
 */
package com.example.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.AxisLabelFormatter;
import com.jalleno.seasons.CleanStepBean;
import com.jalleno.seasons.CleanStepView;
import com.example.libmarketui.R;
import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.example.ui.dialog.AddStepWeightDiaryDialog;
import com.example.ui.dialog.DateBottomDialog;
import com.example.ui.presenter.CleanStepPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * @Desc: 轻断食--体重日记页面
 */
public class StepWeightDiaryFragment extends BaseMvpFragment implements CleanStepView {

    /**
     * These view fields are filled in initView, and initListener tells clicks apart by comparing
     * the clicked view with them by reference.
     */
    public ImageView backButton;

    public ImageView imgSevenDaysFasting;
    public ImageView imgCarbonCycle;
    public ImageView imgKetogenicDiet;

    public TextView selectDateText;

    public LineChart lineChart;
    /**
     * Replaced as a whole by each showWeightData call, so it always holds the list the chart was
     * last built from.
     */
    public List<Float> weights = new ArrayList<>();
    /**
     * Registered with the base class in initPresenters; initView, showCurrentMonth and both dialog
     * listeners call into this instance.
     */
    public CleanStepPresenter presenter;

    /**
     * Kept so that a dialog still open from an earlier tap is dismissed before a new one replaces
     * it.
     */
    public DateBottomDialog dateDialog;

    public TextView addWeightText;
    public TextView weightValueText;
    public RelativeLayout recordWeightLayout;
    /**
     * Kept for the same reason as dateDialog: an earlier instance is dismissed before a fresh one
     * is shown.
     */
    public AddStepWeightDiaryDialog addWeightDialog;

    /**
     * 静态工厂方法：创建并获取 StepWeightDiaryFragment 类的实例。
     *
     * @return StepWeightDiaryFragment 实例
     */
    public static StepWeightDiaryFragment newInstance() {
        // 创建一个 Bundle 对象来传递初始化参数
        Bundle args = new Bundle();

        // 创建 StepWeightDiaryFragment 实例
        StepWeightDiaryFragment fragment = new StepWeightDiaryFragment();

        // 将参数设置给 Fragment
        fragment.setArguments(args);

        // 返回创建的 StepWeightDiaryFragment 实例
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_step_weight_diary;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // With keyboardEnable, the listener moves focus to the fragment's root view when the
        // keyboard hides, which takes focus away from whichever input had it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.v_status)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // The keyboard callback can arrive after the fragment's view is gone, so
                        // getView is checked before it is used.
                        if (!isPopup && StepWeightDiaryFragment.this.getView() != null) {
                            StepWeightDiaryFragment.this.getView().requestFocus();
                        }
                    }
                })
                .init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new CleanStepPresenter(getContext());
        presenters.add(presenter);
    }

    /**
     * 根据提供的体重数据和日期信息更新折线图表。
     *
     * @param weights 要显示在折线图上的用户体重数据（以float类型表示）。
     * @param dates   与体重数据对应的日期信息（每个元素代表一个日期）。
     */
    public void updateChart(List<Float> weights, List<String> dates) {
        //设置是否显示边框
        lineChart.setDrawBorders(false);
        // This text is what the chart draws when setData(null) runs below for an empty result.
        lineChart.setNoDataText("暂无体重记录");
        lineChart.setNoDataTextColor(Color.parseColor("#999999"));
        //设置是否绘制网格背景
        lineChart.setDrawGridBackground(false);
        lineChart.setDragEnabled(true);// 设置是否可以拖动
        lineChart.setScaleEnabled(true);// 设置是否可以缩放
        lineChart.setTouchEnabled(true); // 设置是否可以触摸

        // A null or empty list on either side clears the chart so that it shows the no-data text,
        // instead of keeping the data from an earlier month.
        if (weights == null || dates == null || weights.size() == 0 || dates.size() == 0) {
            lineChart.setData(null);
            lineChart.invalidate();
            return;
        }

        // 将用户体重数据转换为图表的数据点
        List<Entry> entries = new ArrayList<>();
        // Each x value is the list index, not a date, so weights [60.5, 60.1] become points (0,
        // 60.5) and (1, 60.1); the date labels are matched to these same indices by the axis
        // formatter.
        for (int i = 0; i < weights.size(); i++) {
            float weight = weights.get(i);
            Entry entry = new Entry(i, weight); // 将float值转换为Entry对象
            entries.add(entry);
        }

        //数据点超过7个时按比例缩放X轴
        if (entries.size() > 7) {
            // The factor is the point count divided by seven, so 14 points give 2.0 and 10 give
            // about 1.43; with seven or fewer points this branch is skipped.
            float scaleX = entries.size() / (float) (7);
            lineChart.Qm(scaleX, 1, 0, 0);
        }

        // The second argument is the label of the data set, which becomes the legend entry for the
        // line.
        LineDataSet dataSet = new LineDataSet(entries, "体重");//括号里面的是标签
        dataSet.My(3f);
        dataSet.My(Color.parseColor("#62A1F9"));
        dataSet.zO(1.5f);
        dataSet.vq(true);
        dataSet.HQ(Color.parseColor("#62A1F9"));
        dataSet.AU(Color.parseColor("#47DBCC"));
        dataSet.OW(10f, 5, 0f);
        dataSet.OW(false);
        dataSet.zO(true);
        dataSet.AU(Color.RED);
        dataSet.vq(Color.parseColor("#62A1F9"));
        dataSet.Qm(10f);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);  //这句代码让折线变得圆滑
        dataSet.My(true);
        dataSet.fB(50);

        //创建一个渐变效果
        if (Build.VERSION.SDK_INT >= 18) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.line_chart_gradient);
            dataSet.setFillDrawable(drawable);
        } else {
            dataSet.Vr(Color.parseColor("#ECF5FF"));
        }

        LineData data;//折线的数据集合
        data = new LineData(dataSet);
        // Value labels are switched on, so each point also draws its weight number.
        data.setDrawValues(true); // 显示数值
        // 设置示例说明
        lineChart.getLegend().OW(false);

        //右下角描述
        Description description = new Description();
        description.setText("体重/单位:公斤");
        // The description gets text and a colour, but because it is disabled the chart does not
        // draw it.
        description.setEnabled(false);
        description.setTextColor(Color.parseColor("#999999"));
        lineChart.setDescription(description);

        // 设置X轴位置和格式化
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // X轴位置在底部
        xAxis.dN(1f);
        // One label is requested per weight, and force is false, so the chart may show fewer
        // labels when space is short.
        xAxis.setLabelCount(weights.size(), false);
        xAxis.zO(false);
        // The formatter gets the dates list, which must line up with weights by index: date i
        // labels point i.
        xAxis.OW(new AxisLabelFormatter(dates));
        xAxis.OW(Color.parseColor("#666666"));
        xAxis.OW(10f);

        // 设置Y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        leftAxis.zO(false);
        rightAxis.zO(false);
        leftAxis.OW(false);
        rightAxis.OW(false);

        // 设置图表动画
        lineChart.OW(1500);

        // 将数据设置给图表
        lineChart.setData(data);
        // invalidate makes the chart redraw with the new data set.
        lineChart.invalidate(); // 刷新图表
    }

    @Override
    public void initListener(View view) {
        // Every clickable view in initView is wired to this method through a method reference, so
        // this chain of identity checks is the single click dispatcher.
        if (backButton == view) {
            //退出界面
            exitOrPopBack();
        } else if (imgSevenDaysFasting == view) {
            // 七天轻断食页面
            startFragment(WeightSecondLevelFragment.newInstance(WeightSecondLevelFragment.SEVEN_DAYS_OF_LIGHT_FASTING));
        } else if (imgCarbonCycle == view) {
            // 碳循环减肥法页面
            startFragment(WeightSecondLevelFragment.newInstance(WeightSecondLevelFragment.CARBON_CYCLE_WEIGHT_LOSS_METHOD));
        } else if (imgKetogenicDiet == view) {
            // 生酮饮食页面
            startFragment(WeightSecondLevelFragment.newInstance(WeightSecondLevelFragment.KETOGENIC_DIET));
        } else if (selectDateText == view) {
            //日期选择弹框
            if (null != dateDialog) {
                // dismissAllowingStateLoss lets the old dialog close even if the fragment's state
                // has already been saved.
                dateDialog.dismissAllowingStateLoss();
            }
            dateDialog = DateBottomDialog.newInstanceWithMonth(true);
            dateDialog.show(getFragmentManager(), "DateBottomDialog");
            // The listener is set after show. Picking a month writes the same year.month text
            // format that showCurrentMonth uses, and then passes the pair to the presenter.
            dateDialog.setListener(new DateBottomDialog.DateSelectionListener() {
                @Override
                public void onDateSelected(int year, int month, int day) {
                    selectDateText.setText(String.valueOf(year) + "." + String.valueOf(month));
                    //设置本次选择日期
                    presenter.setSelectedYearMonth(year, month);
                }

                @Override
                public void onCancel() {
                }
            });

        } else if (addWeightText == view) {
            //添加体重页面
            if (null != addWeightDialog) {
                addWeightDialog.dismissAllowingStateLoss();
            }
            addWeightDialog = AddStepWeightDiaryDialog.newInstance();
            addWeightDialog.show(getFragmentManager(), "AddStepWeightDiaryDialog");

            // On confirm, the weight goes to the presenter and is shown at once in the
            // latest-weight row. showCurrentMonth then sets both the picker text and the
            // presenter's year/month back to the current month, even if another month had been
            // chosen.
            addWeightDialog.setListener(new AddStepWeightDiaryDialog.WeightInputListener() {
                @Override
                public void onWeightConfirmed(float inputWeight) {
                    //更新体重数据
                    presenter.setBodyWeight(inputWeight);
                    weightValueText.setText(String.valueOf(inputWeight));
                    // The row is hidden when showSportsData found no positive weight, so the first
                    // weight entered here has to make it visible.
                    if (recordWeightLayout.getVisibility() == View.GONE) {
                        recordWeightLayout.setVisibility(View.VISIBLE);
                    }
                    showCurrentMonth();
                }
            });

        }
    }

    @Override
    public void initView(View view) {
        //设置点击事件
        backButton = view.findViewById(R.id.iv_back);
        // Each click listener forwards the clicked view to initListener.
        backButton.setOnClickListener(this::initListener);

        imgSevenDaysFasting = view.findViewById(R.id.img_seven_days_of_light_fasting);
        imgCarbonCycle = view.findViewById(R.id.img_carbon_cycle_weight_loss_method);
        imgKetogenicDiet = view.findViewById(R.id.img_ketogenic_diet);
        imgSevenDaysFasting.setOnClickListener(this::initListener);
        imgCarbonCycle.setOnClickListener(this::initListener);
        imgKetogenicDiet.setOnClickListener(this::initListener);

        selectDateText = view.findViewById(R.id.tv_select_date);
        selectDateText.setOnClickListener(this::initListener);

        //请求当前日期体重数据（用于展示最新的一条数据）
        presenter.requestSportsData();

        // The chart is looked up before showCurrentMonth runs, so it already exists if the
        // presenter answers the month change by calling showWeightData.
        lineChart = view.findViewById(R.id.line_chart);
        //设置本次选择日期
        //通过Calendar获取系统时间
        showCurrentMonth();

        recordWeightLayout = view.findViewById(R.id.rl_record_weight);
        weightValueText = view.findViewById(R.id.tv_weight_value);

        addWeightText = view.findViewById(R.id.tv_add_weight);
        addWeightText.setOnClickListener(this::initListener);
    }

    /**
     * 设置体重数据并更新图表。
     *
     * @param weights 包含用户体重数据的列表，每个元素代表一个体重记录。
     * @param dates   包含与体重数据相对应的日期信息的列表。
     */
    @Override
    public void showWeightData(List<Float> weights, List<String> dates) {
        // The caller's list is stored as it is, and the same list goes on to updateChart.
        this.weights = weights;
        updateChart(this.weights, dates);
    }

    /**
     * 启动一个Fragment页面
     *
     * @param fragment Fragment页面
     */
    public void startFragment(BaseMvpFragment fragment) {
        // getActivity returns null once the fragment is detached. Because instanceof is false for
        // null and for any other host type, the navigation is silently skipped in both cases.
        FragmentActivity fragmentActivity = getActivity();
        // 检查宿主活动是否为 BaseMvpActivity 类，如果是，则启动新页面
        if (fragmentActivity instanceof BaseMvpActivity) {
            BaseMvpActivity baseMvpActivity = (BaseMvpActivity) fragmentActivity;
            baseMvpActivity.startFragment(StepWeightDiaryFragment.this, fragment);
        }
    }

    /**
     * 通过Calendar获取系统时间
     */
    public final void showCurrentMonth() {
        // Calendar.MONTH counts from zero, so the 1 is added both for display and for the
        // presenter. For example, in March MONTH is 2, the text ends in ".3", and the presenter
        // receives 3.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int selectedYear = calendar.get(Calendar.YEAR);
        int selectedMonth = calendar.get(Calendar.MONTH);//月份是0-11，0是一月
        //设置本次选择日期
        selectDateText.setText(String.valueOf(selectedYear) + "." + String.valueOf(selectedMonth + 1));
        presenter.setSelectedYearMonth(selectedYear, selectedMonth + 1);
    }

    /**
     * 显示最新的一条体重数据
     *
     * @param record 最新的一条体重数据
     */
    @Override
    public void showSportsData(CleanStepBean record) {
        float weight = record.getWeight();
        // Only a positive weight counts as a record: zero or a negative value hides the
        // latest-weight row.
        if (weight > 0) {
            weightValueText.setText(String.valueOf(weight));
            recordWeightLayout.setVisibility(View.VISIBLE);
        } else {
            recordWeightLayout.setVisibility(View.GONE);
        }

    }

    /**
     * This page leaves the error, food list and calorie callbacks of CleanStepView empty, so none
     * of that data changes what it shows.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void showProteins(List<ItemProteinBean> proteinBeans) {

    }

    @Override
    public void showVegetables(List<ItemVegetablesBean> vegetablesBeans) {

    }

    @Override
    public void showStapleFood(List<ItemStapleFoodBean> items) {

    }

    @Override
    public void showRecordData(double caloriesEaten, int caloriesLeft, List<BarEntry> entries, List<String> dateLabels, double averageExpenditure) {

    }

}
