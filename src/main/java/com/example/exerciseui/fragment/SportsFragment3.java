/*
 * Runs a sports dashboard screen with a weekly exercise bar chart, time and calorie totals, a BMI
 * calculator fed by height and weight fields, the user's name and id, and a horizontal medal
 * strip. initView binds the views, restores any saved height and weight and shows their BMI,
 * prepares the chart and wires click handlers. lazyLoad then asks the presenter to save sports
 * data and load medals. showSportData refreshes the totals and rebuilds the chart from this week's
 * records in SportModel, and showMedals fills the medal list. BMI edits go through focus-bound
 * text watchers into calculateBmi, which saves valid input to AppPrefs and renders it through
 * updateBmiDisplay.
 */
package com.example.exerciseui.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jalleno.seasons.MedalAdapter;
import com.jalleno.seasons.RunningBean;
import com.jalleno.seasons.SportDataView;
import com.jalleno.seasons.ToastUtils;
import com.example.exerciseui.bean.BmiResultBean;
import com.example.exerciseui.bean.MedalBean;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.exerciseui.dialog.UserNameDialog;
import com.example.exerciseui.presenter.SportsPresenter3;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.example.libmarketui.model.SportModel;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：运动
 */

public class SportsFragment3 extends BaseMvpFragment implements SportDataView {

    public ImageView runningImage,//快跑
            skipRopeImage,//跳绳
            swimImage,//游泳
            goFastImage;//慢走
    public BarChart barChart;
    /**
     * Indexed by the value from getBmiCategory, so index 0 is the "no BMI" state and 1 to 4 are
     * the BMI bands; it must stay the same length and order as healthColors.
     */
    public String[] healthLabels = new String[]{"/", "偏瘦", "正常", "过重", "肥胖"};
    /**
     * Colour resource ids in the same order as healthLabels; updateBmiDisplay resolves one of them
     * and uses it for both BMI text views.
     */
    public int[] healthColors = new int[]{R.color.color_999999, R.color.color_EA84E6, R.color.color_67D372, R.color.color_FFB155, R.color.color_F67B7B};
    public TextView tvAllTime;
    public TextView tvKcal;
    public TextView tvHealthCount;
    public TextView tvHealthState;
    public TextView tvConsumptionConversion;
    public EditText etHeight, etWeight;
    /**
     * Recalculates the BMI after every edit of the height field; it is attached only while that
     * field has focus.
     */
    public TextWatcher heightWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Goes through the static helper so that the anonymous class reaches the outer
            // instance's calculateBmi.
            SportsFragment3.calculateBmiFromFragment(SportsFragment3.this);
        }
    };
    /**
     * Same as heightWatcher but for the weight field; it is also attached only while that field
     * has focus.
     */
    public TextWatcher weightWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            SportsFragment3.calculateBmiFromFragment(SportsFragment3.this);
        }
    };
    public TextView tvName;
    public TextView tvIdValue;
    public RecyclerView medalRecycler;
    public MedalAdapter medalAdapter;
    public ImageView editImage;
    public TextView tvMedalNumber;
    /**
     * Stays 0 and the list stays empty until showMedals delivers a non-null bean; the medal entry
     * click passes both values on as they are at that moment.
     */
    public int medalCount = 0;
    public List<MedalBean> medals = new ArrayList<>();
    public SportsPresenter3 presenter;
    /**
     * Holds the result of the last weekly query made by updateChart and is replaced on every
     * rebuild.
     */
    public List<RunningBean> records;
    public ImageView medalEntryImage;

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Keeps its own reference to the presenter as well as registering it, because lazyLoad
        // calls it directly.
        presenters.add(this.presenter = new SportsPresenter3(getContext()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports_3;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Depends on initPresenters having already set the field; the sports data is saved before
        // the medals are loaded.
        presenter.saveSports();
        presenter.initMedals();
    }

    /**
     * Rebuilds every bar from scratch, with one BarEntry per entry in ChartUtils.WEEK_DAYS, so the
     * chart never keeps bars from an earlier call.
     */
    public final void updateChart() {
        ArrayList<BarEntry> xVals2 = new ArrayList<>();
        records = SportModel.getInstance(getActivity())
                .querySportsThisWeek();


        // When there are no records this week, every day gets a zero bar, so the chart still shows
        // the full week.
        if (records == null || records.isEmpty()) {
            for (int i = 0; i < ChartUtils.WEEK_DAYS.length; i++) {
                xVals2.add(new BarEntry(i, 0f));
            }
        } else {

            // Every day starts with a zero-height bar at its own position, and each record
            // replaces the bar of its week day.
            for (int i = 0; i < ChartUtils.WEEK_DAYS.length; i++) {
                xVals2.add(new BarEntry(i, 0f));
            }
            // The loop bound is the larger of the two sizes, but the check inside skips indexes
            // past records.size(), so each record is visited exactly once.
            int size = ChartUtils.WEEK_DAYS.length > records.size() ? ChartUtils.WEEK_DAYS.length : records.size();
            Logger.log("STEP_QUERY", "size:" + size);
            for (int i = 0; i < size; i++) {

                if (records.size() > i) {
                    RunningBean bean = records.get(i);
                    int index;
                    // week day 1 goes to the last column, the others shift left by two
                    if (bean.getDayOfWeek() == 1) {
                        index = ChartUtils.WEEK_DAYS.length - 1;
                    } else {
                        // For example, day 2 maps to column 0 and day 3 maps to column 1. When two
                        // records share a day, the later one overwrites the earlier bar.
                        index = bean.getDayOfWeek() - 2;
                    }
                    Logger.log("STEP_QUERY", index + "====bean:" + bean);
                    // Integer division turns seconds into whole minutes, so 1830 becomes 30 and
                    // anything under 60 becomes 0.
                    int minutes = bean.getTotalExerciseTime() / 60;
                    xVals2.set(index, new BarEntry(index, minutes));
                }
            }
        }

        ChartDataSet dataSet2 = new ChartDataSet(xVals2, "Data Set");
        dataSet2.setDrawValues(false);
        ArrayList<DataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet2);


        BarChartData data = new BarChartData(dataSets);

        // The bar width is given in x-axis units, so each bar fills a little under half of its
        // day's slot.
        data.setBarWidth(0.45f);

        data.setDrawValues(false);

        barChart.setData(data);
        barChart.invalidate();
    }

    /**
     * Any missing, unparsable or zero input shows the empty state through the -1 sentinel. Only
     * two non-zero numbers are saved and turned into a BMI.
     */
    public final void calculateBmi() {
        String strHeight = etHeight.getText().toString().trim();
        String strWeight = etWeight.getText().toString().trim();
        if (TextUtils.isEmpty(strHeight)) {
            updateBmiDisplay(-1D, 0);
        } else if (TextUtils.isEmpty(strWeight)) {
            updateBmiDisplay(-1D, 0);
        } else {
            double height;
            double weight;
            try {
                height = Double.parseDouble(strHeight);
                weight = Double.parseDouble(strWeight);
            } catch (NumberFormatException e) {
                updateBmiDisplay(-1D, 0);
                return;
            }
            // Clearing the field can run calculateBmi again if that field's watcher is attached;
            // the second run sees an empty string and keeps the empty state.
            if (0D == height) {
                etHeight.setText("");
                updateBmiDisplay(-1D, 0);
                ToastUtils.show("请输入正确的身高");
            } else if (0D == weight) {
                etWeight.setText("");
                updateBmiDisplay(-1D, 0);
                ToastUtils.show("请输入正确的体重");
            } else {
                // 保存偏好设置
                AppPrefs.saveBmi(height, weight);
                // 体质指数（BMI）=体重（ kg）÷身高^2（m）
                double bmiVal = weight / Math.pow((height / 100), 2);
                updateBmiDisplay(bmiVal, getBmiCategory(bmiVal));
            }
        }
    }

    /**
     * These static accessors are used by the anonymous listener classes below to reach the
     * fragment's fields and methods.
     */
    public static List getMedals(SportsFragment3 sportsFragment3) {
        return sportsFragment3.medals;
    }

    public static void calculateBmiFromFragment(SportsFragment3 sportsFragment3) {
        sportsFragment3.calculateBmi();
    }

    public static TextWatcher getHeightWatcher(SportsFragment3 sportsFragment3) {
        return sportsFragment3.heightWatcher;
    }

    public static TextWatcher getWeightWatcher(SportsFragment3 sportsFragment3) {
        return sportsFragment3.weightWatcher;
    }

    public static TextView getNameView(SportsFragment3 sportsFragment3) {
        return sportsFragment3.tvName;
    }

    public static int getMedalCount(SportsFragment3 sportsFragment3) {
        return sportsFragment3.medalCount;
    }

    @Override
    public void initView(View inflate) {
        // Runs before tvIdValue is filled from AppPrefs.getUserId further down.
        AppPrefs.ensureUserId();
        tvAllTime = inflate.findViewById(R.id.tv_all_time);
        tvKcal = inflate.findViewById(R.id.tv_Kcal);
        runningImage = inflate.findViewById(R.id.item_rope_running);
        skipRopeImage = inflate.findViewById(R.id.item_rope_skipping);
        swimImage = inflate.findViewById(R.id.item_swim);
        goFastImage = inflate.findViewById(R.id.item_go_fast);
        barChart = inflate.findViewById(R.id.bar_chart);

        // All four sport images share one handler, which tells the tapped view apart by identity.
        runningImage.setOnClickListener(this::initListener);
        skipRopeImage.setOnClickListener(this::initListener);
        swimImage.setOnClickListener(this::initListener);
        goFastImage.setOnClickListener(this::initListener);

        etHeight = inflate.findViewById(R.id.et_height);
        etWeight = inflate.findViewById(R.id.et_weight);
        tvHealthCount = inflate.findViewById(R.id.tv_health_count);
        tvHealthState = inflate.findViewById(R.id.tv_health_state);
        tvConsumptionConversion = inflate.findViewById(R.id.tv_consumption_conversion);
        // Adding the watcher on focus gain and removing it on focus loss means that only typing in
        // the focused field triggers a BMI recalculation.
        etHeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    SportsFragment3.this.etHeight.addTextChangedListener(SportsFragment3.getHeightWatcher(SportsFragment3.this));
                } else {
                    SportsFragment3.this.etHeight.removeTextChangedListener(SportsFragment3.getHeightWatcher(SportsFragment3.this));
                }
            }
        });
        etWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    SportsFragment3.this.etWeight.addTextChangedListener(SportsFragment3.getWeightWatcher(SportsFragment3.this));
                } else {
                    SportsFragment3.this.etWeight.removeTextChangedListener(SportsFragment3.getWeightWatcher(SportsFragment3.this));
                }
            }
        });
        // Starts at category 0, the "no BMI" state, which is used when nothing valid is stored.
        int healthCount = 0;
        // 读取偏好设置
        BmiResultBean bmiResult = AppPrefs.getBmiResult();
        // The stored BMI is used only if both stored values are positive; updateBmiDisplay stores
        // 0 and 0 when it clears them, so a cleared state is not restored as a BMI.
        if (null != bmiResult && 0D < bmiResult.getHeight() && 0D < bmiResult.getWeight()) {
            etHeight.setText(String.valueOf(bmiResult.getHeight()));
            etWeight.setText(String.valueOf(bmiResult.getWeight()));
            // 体质指数（BMI）=体重（ kg）÷身高^2（m）
            double bmiVal = bmiResult.getWeight() / Math.pow((bmiResult.getHeight() / 100), 2);
            healthCount = getBmiCategory(bmiVal);
            updateBmiDisplay(bmiVal, healthCount);
        } else {
            updateBmiDisplay(-1D, healthCount);
        }
        initChart();
        tvName = (TextView) inflate.findViewById(R.id.tv_name);
        tvName.setText(AppPrefs.getUserName());
        tvIdValue = (TextView) inflate.findViewById(R.id.tv_id_value);
        tvIdValue.setText(AppPrefs.getUserId());
        editImage = (ImageView) inflate.findViewById(R.id.img_sport_edit);
        editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                UserNameDialog userNameDialog = UserNameDialog.newInstance();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                userNameDialog.show(fragmentManager, "UserNameDialog");
                VdsAgent.showDialogFragment(userNameDialog, fragmentManager, "UserNameDialog");
                // On confirm, the new name is shown right away and also saved, so it is read back
                // by AppPrefs.getUserName on the next initView.
                userNameDialog.setListener(new UserNameDialog.NameCallback() {
                    @Override
                    public void onConfirm(String name) {
                        SportsFragment3.getNameView(SportsFragment3.this).setText(name);
                        AppPrefs.saveUserName(name);
                    }
                });
            }
        });

        medalRecycler = inflate.findViewById(R.id.rv_medal_recycler);
        tvMedalNumber = inflate.findViewById(R.id.tv_medal_number);
        medalAdapter = new MedalAdapter();
        medalRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        medalRecycler.setAdapter(medalAdapter);
        // The adapter is both set on the recycler and bound to it; showMedals later only swaps its
        // data.
        medalAdapter.bindToRecyclerView(medalRecycler);
        medalEntryImage = inflate.findViewById(R.id.img_sports_3_in);
        medalEntryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MedalFragment medalFragment = MedalFragment.newInstance();
                // Passes the count and the list reference held at the time of the tap; a later
                // showMedals assigns a new list and does not update the opened fragment.
                medalFragment.setMedalCount(SportsFragment3.getMedalCount(SportsFragment3.this));
                medalFragment.setMedals(SportsFragment3.getMedals(SportsFragment3.this));
                startFragment(medalFragment);
            }
        });
    }

    public final void initChart() {
        ChartUtils.initBarChart(barChart, ChartUtils.WEEK_DAYS);
    }

    /**
     * The value -1 is the empty-state sentinel. It forces category 0, which shows "/" in grey in
     * both views, and it overwrites any stored BMI result with 0 and 0.
     */
    public final void updateBmiDisplay(double BMIResult, int health) {
        if (-1D == BMIResult) {
            if (null != AppPrefs.getBmiResult()) {
                AppPrefs.saveBmi(0D, 0D);
            }
            health = 0;
        }
        int color = getResources().getColor(healthColors[health]);
        // In category 0 the label is shown instead of a number; otherwise the BMI is shown with
        // one decimal, so 22.49 becomes "22.5".
        tvHealthCount.setText(health == 0 ? healthLabels[health] : String.format("%.1f", BMIResult));
        tvHealthState.setText(healthLabels[health]);
        tvHealthCount.setTextColor(color);
        tvHealthState.setTextColor(color);
    }

    @Override
    public void initListener(View listener) {
        VdsAgent.lambdaOnClick(listener);
        if (listener == runningImage) {
            startFragment(RunningPageFragment.newInstance(RunningPageFragment.TYPE_RUN));
        } else if (listener == goFastImage) {
            startFragment(RunningPageFragment.newInstance(RunningPageFragment.TYPE_WALK));
        } else if (listener == skipRopeImage) {
            startFragment(SportsCheckInFragment3.newInstance(0));
        } else if (listener == swimImage) {
            startFragment(SportsCheckInFragment3.newInstance(1));
        }
    }

    public void startFragment(BaseMvpFragment baseMvpFragment) {
        FragmentActivity activity = getActivity();
        // Navigation happens only when the host is a BaseMvpActivity; with any other host the call
        // does nothing.
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).startFragment(this, baseMvpFragment);
        }
    }

    @Override
    public void showSportData(RunningBean runningBean) {
        // A null bean leaves the totals and the chart untouched. The chart is rebuilt from
        // SportModel's weekly query rather than from this bean.
        if (runningBean != null) {
            updateTotals(runningBean.getTotalExerciseTime(), runningBean.getTotalCalories());
            updateChart();
        }
    }


    /**
     * Time arrives in seconds and is shown in whole minutes, so 150 becomes 2; calories are shown
     * with two decimals.
     */
    public final void updateTotals(int time, double kcal) {
        int allTime = time / 60;
        Logger.print("upDataAllTime", "time = " + time + " ----> allTime = " + allTime);
        Logger.print("upDataAllTime", "kcal = " + kcal);
        if (tvAllTime != null)
            tvAllTime.setText(String.format("%d", allTime));
        if (tvKcal != null) {
            tvKcal.setText(String.format("%.2f", kcal));

            double i = 0;

            // Every 150 kcal counts as one cup, so 300 gives 2.0 and 225 gives 1.5, while anything
            // under 150 shows 0.0.
            if (kcal >= 150) {
                i = kcal / 150;
            }
            tvConsumptionConversion.setText(String.format("（≈%.1f杯奶茶）", i));
        }
    }

    @Override
    public void showEmpty() {

    }

    public void onLoadFailed() {

    }

    public void onNameLoaded(String name) {

    }

    @Override
    public void showStapleFoods(List<StapleFoodBean> stapleFoodBeans) {

    }

    @Override
    public void showVegetables(List<VegetablesBean> vegetablesBeans) {

    }

    @Override
    public void showProteins(List<ProteinBean> proteinBeans) {

    }

    @Override
    public void showMovements(List<MovementDataBean> movementDatas) {

    }

    @Override
    public void showMedals(SportMedalBean sportMedalBean) {

        // A null bean keeps the current count, list and adapter data.
        if (sportMedalBean == null) {
            return;
        }
        // The field points at the bean's list; the list held until now, which a MedalFragment opened
        // from this screen may still show, is left as it is.
        medalCount = sportMedalBean.getMedalNumber();
        medals = sportMedalBean.getMedalBeanList();
        tvMedalNumber.setText(String.valueOf(medalCount));

        // Replaces the adapter's data with the same list that the medals field now references.
        medalAdapter.setNewData(medals);
    }

    /**
     * 判断身体健康指数
     *
     * @param BMIResult 当前的BMI值
     * @return 身体健康指数位置
     */
    public int getBmiCategory(double BMIResult) {
        // Never returns 0, because 0 is kept for the empty state in updateBmiDisplay. The bounds
        // are exclusive at the top, so 18.5 gives 2, 27.9 gives 3 and 28 gives 4.
        int i = 0;
        if (BMIResult < 18.5) {
            i = 1;
        } else if (BMIResult < 24) {
            i = 2;
        } else if (BMIResult < 28) {
            i = 3;
        } else {
            i = 4;
        }
        return i;

    }
}
