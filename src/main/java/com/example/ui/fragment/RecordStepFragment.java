/*
 * Drives a sports-record screen that charts one sport over a week, month or year. Taps on the
 * duration/distance toggle, the sport picker, the period tabs and the date dialogs change the
 * fields type, periodType, isTimeMode, month and year. Each change then asks CleanStepPresenter
 * for new figures through setChartOptions. The results come back through showRecordData and are
 * drawn by updateChart. initView finds the views, seeds year and month from a Calendar and
 * finishes with setDefaultState, so views and the presenter must exist before any click handler or
 * tab callback runs.
 */
package com.example.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalleno.seasons.AxisLabelFormatter;
import com.jalleno.seasons.BarChartData;
import com.jalleno.seasons.ChartDataSet;
import com.jalleno.seasons.DialogHelper;
import com.jalleno.seasons.CleanStepBean;
import com.jalleno.seasons.CleanStepView;
import com.jalleno.seasons.StepStore;
import com.example.libmarketui.R;
import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.example.ui.adapter.TabRecordAdapter;
import com.example.ui.dialog.DateBottomDialog;
import com.example.ui.presenter.CleanStepPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Record screen for one sport (type 0 running, 1 brisk walking, 2 cycling) over one period
 * (periodType 0 week, 1 month, 2 year), charted by duration or distance (isTimeMode). As
 * CleanStepView it receives the presenter's results, and only showRecordData changes the screen.
 */
public class RecordStepFragment extends BaseMvpFragment implements TabRecordAdapter.OnTabSelectListener, CleanStepView {

    public ConstraintLayout clParent;
    public BarChart barChart;
    public TextView tvSelectTime;
    public TextView tvSelectKm;
    //柱状图样式切换
    public boolean isTimeMode = true;
    /**
     * Index 0 is the selected background and index 1 the unselected one for the duration toggle;
     * bgRes2 holds the same pair for the distance toggle, and updateRecordView picks opposite
     * indices for the two.
     */
    public int[] bgRes1 = {R.drawable.shape_left_blue_24_bg, R.drawable.shape_left_white_24_bg};
    public int[] bgRes2 = {R.drawable.shape_right_blue_24_bg, R.drawable.shape_right_white_24_bg};
    public String textSelectColor = "#FFFFFF";
    public String textUnSelectColor = "#999999";
    public RecyclerView rvTab;
    public TabRecordAdapter mTabAdapter;
    public ImageView imgSelectDate;
    public LinearLayout llItemSelect;
    public TextView tvItemRun, tvItemBr, tvItemCyc;
    //运动项目选择状态
    public boolean isItemClose = true;
    //切换周期时间
    public int periodType = 0;
    //运动项目
    public int type = 0;
    public TextView tvTitleCenter, tvTodayRunTitle, tvCumulateName;
    public TextView tvCumulateValue;
    public TextView tvStepKmValue;
    public TextView tvSportsName;
    public TextView tvDataUnit;
    public String textColor = "#333333";
    /**
     * Backgrounds for the sport picker: index 0 marks the current sport and index 1 clears the
     * other two.
     */
    public int[] bgRes = {R.drawable.shape_blue_24_bg, R.color.transparent};
    public TextView tvCondition;
    public TextView tvMotionTime;
    public TextView tvCumulativeKcal;
    public LinearLayout llStepName;
    public LinearLayout llCondition;
    public Calendar calendar;
    /**
     * Current year and month (1 to 12), seeded in initView and changed by the date dialogs;
     * loadChartData and onTabSelect send them to the presenter for the month and year periods.
     */
    public int year;
    public int month;
    public CleanStepPresenter cleanStepPresenter;
    //类别名称
    public String[] names = new String[]{"跑步", "快走", "骑行"};
    //今日标题名称
    public String[] titleNames = new String[]{"今日跑步", "今日快走", "今日骑行"};
    //累计标题名称
    public String[] cumulateNames = new String[]{"累计跑步（天）", "累计快走（天）", "累计骑行（天）"};
    //累计短标题名称
    public String[] shortNames = new String[]{"累计跑步", "累计快走", "累计骑行"};

    /**
     * The arguments bundle stays empty; all screen state lives in the fields and starts from
     * setDefaultState.
     */
    public static RecordStepFragment newInstance() {

        Bundle args = new Bundle();

        RecordStepFragment fragment = new RecordStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_step;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    @Override
    public void initListener(View view) {
        VdsAgent.lambdaOnClick(view);
        // Every clickable view wired in initView routes here, and the branch is picked by
        // comparing the clicked view by identity. llItemSelect is also wired here but matches no
        // branch, so a tap on the panel itself leaves it open.
        if (view == tvSelectTime) {
            // Switching chart mode recolours the toggles and re-requests data for the same sport
            // and period.
            isTimeMode = true;
            updateRecordView();
        } else if (view == tvSelectKm) {
            isTimeMode = false;
            updateRecordView();
        } else if (view == llStepName) {
            // Opening the picker first resets all three items to the unselected look, then
            // highlights the one matching type; for example, type 1 leaves only tvItemBr with the
            // blue background and white text.
            if (isItemClose) {
                llItemSelect.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llItemSelect, View.VISIBLE);
                isItemClose = false;
                tvItemRun.setBackgroundResource(bgRes[1]);
                tvItemRun.setTextColor(Color.parseColor(textColor));
                tvItemBr.setBackgroundResource(bgRes[1]);
                tvItemBr.setTextColor(Color.parseColor(textColor));
                tvItemCyc.setBackgroundResource(bgRes[1]);
                tvItemCyc.setTextColor(Color.parseColor(textColor));
                if (type == 0) {
                    tvItemRun.setBackgroundResource(bgRes[0]);
                    tvItemRun.setTextColor(Color.parseColor(textSelectColor));
                } else if (type == 1) {
                    tvItemBr.setBackgroundResource(bgRes[0]);
                    tvItemBr.setTextColor(Color.parseColor(textSelectColor));
                } else if (type == 2) {
                    tvItemCyc.setBackgroundResource(bgRes[0]);
                    tvItemCyc.setTextColor(Color.parseColor(textSelectColor));
                }
            } else {
                llItemSelect.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llItemSelect, View.GONE);
                isItemClose = true;
            }
        } else if (view == llCondition) {
            // While the label reads the week text there is no date to pick, so nothing opens; a
            // dialog opens only for periodType 1 (month) or 2 (year).
            if (!tvCondition.getText().toString().trim().equals("本周")) {
                if (periodType == 1) {
                    // A month choice sends the chosen month of this year. A year choice sends month
                    // 0 with the chosen year. This is the same argument pattern loadChartData
                    // uses.
                    DateBottomDialog dialog = DateBottomDialog.newInstanceWithOptions(false, true, false);
                    FragmentManager fragmentManager = getFragmentManager();
                    dialog.show(fragmentManager, "DateBottomMonthDialog");
                    VdsAgent.showDialogFragment(dialog, fragmentManager, "DateBottomMonthDialog");
                    dialog.setListener(new DateBottomDialog.DateSelectionListener() {
                        @Override
                        public void onDateSelected(int year, int month, int day) {
                            // For example, picking month 5 shows "5月". The stored year is the
                            // calendar's current year, and the request carries (5, that year).
                            tvCondition.setText(month + "月");
                            RecordStepFragment.this.year = calendar.get(Calendar.YEAR);
                            RecordStepFragment.this.month = month;
                            cleanStepPresenter.setChartOptions(type, periodType, isTimeMode, false, RecordStepFragment.this.month, RecordStepFragment.this.year);
                        }

                        @Override
                        public void onCancel() {
                            DialogHelper.cancel(this);
                        }
                    });
                } else if (periodType == 2) {
                    DateBottomDialog dialog = DateBottomDialog.newInstance();
                    FragmentManager fragmentManager = getFragmentManager();
                    dialog.show(fragmentManager, "DateBottomYearDialog");
                    VdsAgent.showDialogFragment(dialog, fragmentManager, "DateBottomYearDialog");
                    dialog.setListener(new DateBottomDialog.DateSelectionListener() {
                        @Override
                        public void onDateSelected(int year, int month, int day) {
                            // A year choice resets month to the calendar's current month. A later
                            // switch to the month tab therefore shows and requests the current
                            // month within the chosen year.
                            tvCondition.setText(year + "年");
                            RecordStepFragment.this.year = year;
                            RecordStepFragment.this.month = calendar.get(Calendar.MONTH) + 1;
                            cleanStepPresenter.setChartOptions(type, periodType, isTimeMode, false, 0, RecordStepFragment.this.year);
                        }

                        @Override
                        public void onCancel() {
                            DialogHelper.cancel(this);
                        }
                    });
                }

            }
        } else if (view == clParent) {
            // Tapping the background closes the sport picker if it is open; when it is already
            // closed nothing happens.
            if (!isItemClose) {
                llItemSelect.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llItemSelect, View.GONE);
                isItemClose = true;
            }
        } else if (view == tvItemRun) {
            type = 0;
            updateItemView(type);
        } else if (view == tvItemBr) {
            type = 1;
            updateItemView(type);
        } else if (view == tvItemCyc) {
            type = 2;
            updateItemView(type);
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // The presenter is kept in cleanStepPresenter as well as registered in the list; initView
        // and every handler call it through this field, so this has to run before initView.
        presenters.add(cleanStepPresenter = new CleanStepPresenter(getContext()));
    }

    @Override
    public void initView(View contentView) {
        barChart = contentView.findViewById(R.id.bar_chart);
        // setupTabs has to run before setDefaultState, which calls onTabSelect and so needs
        // mTabAdapter.
        setupTabs(contentView);
        imgSelectDate = contentView.findViewById(R.id.img_select_date);
        tvStepKmValue = contentView.findViewById(R.id.tv_step_km_value);
        tvCumulativeKcal = contentView.findViewById(R.id.tv_cumulative_kcal);
        tvCumulateValue = contentView.findViewById(R.id.tv_cumulative_value);
        clParent = contentView.findViewById(R.id.cl_parent);
        clParent.setOnClickListener(this::initListener);
        llItemSelect = contentView.findViewById(R.id.ll_item_select);
        llItemSelect.setOnClickListener(this::initListener);
        tvItemRun = contentView.findViewById(R.id.tv_item1_run);
        tvItemBr = contentView.findViewById(R.id.tv_item2_br);
        tvItemCyc = contentView.findViewById(R.id.tv_item3_cyc);
        tvItemRun.setOnClickListener(this::initListener);
        tvItemBr.setOnClickListener(this::initListener);
        tvItemCyc.setOnClickListener(this::initListener);
        tvDataUnit = contentView.findViewById(R.id.tv_data_unit);
        tvTitleCenter = contentView.findViewById(R.id.tv_title_center);
        tvTodayRunTitle = contentView.findViewById(R.id.tv_today_run_title);
        tvCumulateName = contentView.findViewById(R.id.tv_cumulative_name);
        tvSelectTime = contentView.findViewById(R.id.tv_select_time);
        tvSelectKm = contentView.findViewById(R.id.tv_select_km);
        tvSelectTime.setOnClickListener(this::initListener);
        tvSelectKm.setOnClickListener(this::initListener);
        llStepName = contentView.findViewById(R.id.ll_step_name);
        llStepName.setOnClickListener(this::initListener);
        tvSportsName = contentView.findViewById(R.id.tv_sports_name);
        llCondition = contentView.findViewById(R.id.ll_condition);
        tvCondition = contentView.findViewById(R.id.tv_condition);
        llCondition.setOnClickListener(this::initListener);
        tvMotionTime = contentView.findViewById(R.id.tv_motion_time);
        calendar = Calendar.getInstance(Locale.CHINA);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1: a March date reads as 2 and is stored as 3.
        month = calendar.get(Calendar.MONTH) + 1;
        cleanStepPresenter.requestSportsData();
        // setDefaultState comes last because it reads tvSportsName, tvCondition, imgSelectDate,
        // the toggles and the presenter, all assigned above.
        setDefaultState();
    }

    /**
     * 初始进入默认样式
     */
    public final void setDefaultState() {
        tvSportsName.setText(names[0]);
        tvCondition.setText("本周");
        tvTitleCenter.setText(shortNames[0]);
        tvTodayRunTitle.setText(titleNames[0]);
        tvCumulateName.setText(cumulateNames[0]);
        isTimeMode = true;
        // Resets to running, week and duration mode. updateRecordView requests week data with
        // false as the fourth argument, and onTabSelect(rvTab, 0) below requests it again with
        // true, so entering the screen sends two requests.
        updateRecordView();
        setCumulative(0);
        onTabSelect(rvTab, 0);
    }

    /**
     * 柱状图样式切换
     */
    public final void updateRecordView() {
        // Both branches swap the toggle colours and call loadChartData with the new mode; only the
        // unit label differs, minutes versus kilometres.
        if (isTimeMode) {
            tvSelectTime.setBackgroundResource(bgRes1[0]);
            tvSelectTime.setTextColor(Color.parseColor(textSelectColor));
            tvSelectKm.setBackgroundResource(bgRes2[1]);
            tvSelectKm.setTextColor(Color.parseColor(textUnSelectColor));
            loadChartData();
            tvDataUnit.setText("单位：分钟");
        } else {
            tvSelectTime.setBackgroundResource(bgRes1[1]);
            tvSelectTime.setTextColor(Color.parseColor(textUnSelectColor));
            tvSelectKm.setBackgroundResource(bgRes2[0]);
            tvSelectKm.setTextColor(Color.parseColor(textSelectColor));
            loadChartData();
            tvDataUnit.setText("单位：公里");
        }

    }

    /**
     * 更新累计天数
     *
     * @param type 运动项目
     */
    public final void setCumulative(int type) {
        // Shows whatever StepStore.getTodayValue returns for the sport index as a plain integer;
        // for example, 12 is shown as "12".
        int cumulative = StepStore.getTodayValue(type);
        tvCumulateValue.setText(String.valueOf(cumulative));
    }

    /**
     * 运动从新选择
     */

    public final void updateItemView(int type) {
        // Closes the picker if it is open, relabels every title from the arrays at index type,
        // refreshes the count and reloads the chart for the new sport with the current period and
        // mode. Callers set the type field first and pass the same value.
        if (!isItemClose) {
            llItemSelect.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llItemSelect, View.GONE);
            isItemClose = true;
        }
        tvSportsName.setText(names[type]);
        tvTitleCenter.setText(shortNames[type]);
        tvTodayRunTitle.setText(titleNames[type]);
        tvCumulateName.setText(cumulateNames[type]);
        setCumulative(type);
        loadChartData();
    }

    /**
     * 加载图表
     */
    public final void loadChartData() {
        // Week sends (0, 0), month sends (month, year) and year sends (0, year). A periodType outside
        // 0..2 sends no request.
        if (periodType == 0) {
            // Unlike onTabSelect, the week request here passes false as the fourth argument.
            cleanStepPresenter.setChartOptions(type, periodType, isTimeMode, false, 0, 0);
        } else if (periodType == 1) {
            cleanStepPresenter.setChartOptions(type, periodType, isTimeMode, false, month, year);
        } else if (periodType == 2) {
            cleanStepPresenter.setChartOptions(type, periodType, isTimeMode, false, 0, year);
        }


    }

    /**
     * Tab order matters: positions 0, 1 and 2 become periodType week, month and year in
     * onTabSelect.
     */
    public void setupTabs(View view) {
        rvTab = (RecyclerView) view.findViewById(R.id.rv_tab);
        mTabAdapter = new TabRecordAdapter(getActivity());
        rvTab.setAdapter(mTabAdapter);
        mTabAdapter.addItem("周");
        mTabAdapter.addItem("月");
        mTabAdapter.addItem("年");
        mTabAdapter.setOnTabSelectListener(this);
    }

    @Override
    public boolean onTabSelect(RecyclerView parent, int position) {
        // Highlights the tab, sets the period label and shows the date arrow only for month and
        // year, because the week period has no date choice.
        mTabAdapter.setSelectedPosition(position);
        switch (position) {
            case 0:
                tvCondition.setText("本周");
                imgSelectDate.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvCondition.setText(month + "月");
                imgSelectDate.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvCondition.setText(year + "年");
                imgSelectDate.setVisibility(View.VISIBLE);
                break;
        }
        // periodType is taken from the tab position before the request, so later mode switches,
        // sport changes and date dialogs use the same period. For example, tab 1 with month 3
        // sends (3, year).
        periodType = position;
        if (periodType == 0) {
            // Only this week request passes true as the fourth argument.
            cleanStepPresenter.setChartOptions(type, periodType, isTimeMode, true, 0, 0);
        } else if (periodType == 1) {
            cleanStepPresenter.setChartOptions(type, periodType, isTimeMode, false, month, year);
        } else if (periodType == 2) {
            cleanStepPresenter.setChartOptions(type, periodType, isTimeMode, false, 0, year);
        }
        return true;
    }


    /**
     * Rebuilds the chart on each call from the entries and labels. The no-data text is set before
     * the check, so an empty or mismatched result shows that text once the data is cleared.
     */
    public final void updateChart(List<BarEntry> barEntries, List<String> labels) {
        // 设置一个自定义的文本，当图表没有数据时显示
        barChart.setNoDataTextColor(Color.parseColor("#999999"));
        barChart.setNoDataText("暂无运动记录"); // 自定义文本

        // 检查 barEntries 和 labels 是否为空或大小不匹配
        if (barEntries == null || labels == null || barEntries.size() == 0 || labels.size() == 0 || barEntries.size() != labels.size()) {
            // 如果为空或大小不匹配，则清空图表
            barChart.setData(null);
            barChart.invalidate(); // 刷新图表
            return;
        }

        // 添加缩放
        if (barEntries.size() > 7) {
            // zoomScale is entries / 7, so a 30-bar month gives about 4.29. A 7-bar week skips
            // this block.
            float zoomScale = barEntries.size() / 7.0f;
            barChart.Qm(zoomScale, 1f, 0, 0);
        }

        // 创建 BarDataSet
        ChartDataSet barDataSet = new ChartDataSet(barEntries, "");
        barDataSet.setColor(Color.parseColor("#62A1F9")); // 设置柱子颜色
        barDataSet.setDrawValues(false); // 是否显示数值
        // 创建 BarData
        BarChartData barData = new BarChartData(barDataSet); // 将数据和样式传入 BarData
        barChart.setData(barData); // 设置到图表中
        // 隐藏图例
        barChart.getLegend().OW(false);
        // 配置图表的交互和样式
        barChart.setScaleEnabled(true); // 允许缩放
        barChart.setClickable(true); // 允许点击
        barChart.setHighlightPerDragEnabled(true); // 允许拖动高亮
        barChart.setHighlightPerTapEnabled(true); // 允许点击高亮
        barChart.setTouchEnabled(true); // 允许触摸
        barChart.setDragEnabled(true); // 允许拖动
        barChart.setScaleEnabled(true); // 允许缩放


        Description description = barChart.getDescription();
        description.setText(""); // 将描述文本设置为空
        description.setPosition(60, 20); // 设置好位置
        description.setTextSize(20); // 设置文本大小
        description.setEnabled(false); // 禁用描述，防止它显示

        barChart.setDescription(description);
        // 配置 X 轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.OW(Color.parseColor("#666666")); // 设置 X 轴文本颜色
        xAxis.OW(12f); // 设置 X 轴文本大小
        // 设置位置为底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 设置 granularity，以避免显示重复值
        xAxis.setLabelCount(barEntries.size(), false); // 设置标签数量
        xAxis.dN(1f); // 正常间隔，不强制显示每一个
        // labels 应是一个包含 X 轴标签的列表
        xAxis.setValueFormatter(new AxisLabelFormatter(labels)); // 设置自定义格式化器

        // 隐藏 X 轴网格线
        xAxis.zO(false); // 禁用网格线

        // 配置 Y 轴
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false); // 隐藏左侧 Y 轴网格线
        // The left axis starts at zero, so bar heights compare from a common base.
        leftAxis.setAxisMinimum(0f); // 设置最小值为0
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.ZT(0f);
        rightAxis.OW(false); // 禁用右侧 Y 轴

        // 设置柱宽
        barData.setBarWidth(0.3f); // 设置柱宽

        // 动画显示图表
        barChart.OW(1500); // 动画时间
        // 绑定数据
        barChart.setData(barData);
        // 刷新图表
        barChart.invalidate(); // 刷新
    }

    /**
     * CleanStepView offers these callbacks, and this screen leaves them empty.
     */
    @Override
    public void showSportsData(CleanStepBean stepRecord) {

    }

    @Override
    public void showProteins(List<ItemProteinBean> proteins) {

    }

    @Override
    public void showVegetables(List<ItemVegetablesBean> vegetables) {

    }

    @Override
    public void showStapleFood(List<ItemStapleFoodBean> stapleFoods) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showWeightData(List<Float> chartData, List<String> labels) {

    }

    @Override
    public void showRecordData(double kilometers, int time, List<BarEntry> data, List<String> xLabel, double calories) {
        // Distance and calories keep two decimals, e.g. 3.456 becomes "3.46"; String.format uses
        // the default locale, which decides the decimal separator.
        tvStepKmValue.setText(String.format("%.2f", kilometers));
        // Integer division drops leftover units: 125 gives 2, and anything under 60 shows 0分钟.
        int minutes = time / 60;
        tvMotionTime.setText(String.format("%d分钟", minutes));
        tvCumulativeKcal.setText(String.format("%.2f", calories));
        updateChart(data, xLabel);
    }
}
