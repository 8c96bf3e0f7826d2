/*
 * Keeps one daily fitness record for each calendar day and moves it between a local database and a
 * view. Public setters store their arguments in fields and post a numbered message to a Handler.
 * For each message handled while a view is attached, StepMessageCallback first loads or creates
 * today's record. The message number then picks the work: show the record, show or save food
 * intake, add exercise, save body weight, list a month's weights, or build bar chart data for a
 * week, month or year. The fields are the only channel from the setters to the callback.
 */
package com.example.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jalleno.seasons.CleanStepBean;
import com.jalleno.seasons.CleanStepContract;
import com.jalleno.seasons.CleanStepView;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.DateUtils2;
import com.jalleno.seasons.FoodDataSource;
import com.jalleno.seasons.ProteinConverter;
import com.jalleno.seasons.StapleFoodConverter;
import com.jalleno.seasons.VegetablesConverter;
import com.example.sqlBean.CleanStepModel;
import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CleanStepPresenter extends BasePresenter<CleanStepView> implements CleanStepContract {
    /**
     * Context passed to CleanStepModel.getInstance on each database access; set once in the
     * constructor.
     */
    public Context appContext;

    // SQL_UPDATE_MOTION_DATA
    public int motionType;
    /**
     * Set by setMotionData. Case 1010 adds motionCount both to the record's total exercise time
     * and to the time of the activity picked by motionType. motionEnergy goes only to the total
     * calories and motionDistance only to that activity's distance.
     */
    public int motionCount;
    public double motionEnergy;
    public double motionDistance;
    // SQL_SAVE_WEIGHT
    public float bodyWeight;
    // SQL_QUERY_WEIGHT_DATA
    public int selectedYear;
    /**
     * selectedYear and selectedMonth are shared by the weight query (1012) and the chart query
     * (1013). setSelectedYearMonth and setChartOptions each overwrite both, so whichever call came
     * last decides what the next handled message of either kind uses.
     */
    public int selectedMonth;
    // SQL_QUERY_RECODE_DATA
    public int statType;
    /**
     * rangeType picks the chart span: 0 is this week, 1 is selectedMonth of selectedYear, 2 is all
     * of selectedYear, and any other value leaves the chart empty. statType picks the activity by
     * the getters each case reads: 0 running, 1 brisk walking, 2 cycling.
     */
    public int rangeType;
    /**
     * When true the chart bars are exercise time divided by 60 in whole numbers; when false they
     * are the stored distance.
     */
    public boolean integerMode;
    // SQL_SAVE_HEAT
    public double totalCalories;
    public double totalCarbon;
    public double totalProtein;
    public double totalFat;
    // 主食 蔬菜 蛋白质 摄入量
    public List<ItemStapleFoodBean> stapleFoods;
    public List<ItemVegetablesBean> vegetables;
    public List<ItemProteinBean> proteins;

    // ============================= SQLite 数据库操作部分 ============================================
    public long recordId;
    /**
     * currentDate, recordId and currentRecord are refreshed at the start of each handled message,
     * so they refer to the day the message is processed, not the day it was sent. recordId is
     * currentDate.getTime(), the key given to hasStepOn and queryStepByDate.
     */
    public Date currentDate;
    /**
     * The single record every message case reads or changes. Cases 1009, 1010 and 1011 write it
     * back through saveStep, and the handler saves it once when a new day's record is first built.
     */
    public CleanStepBean currentRecord;

    /**
     * Messages are queued and handled one at a time on the Looper of the thread that built the
     * presenter. The setters therefore return before any database work runs, and the handler reads
     * the fields when it processes a message, not when the message is sent.
     */
    public final Handler messageHandler;

    /**
     * Indexed by statType (0, 1, 2). Each day's time, truncated by integer division by 60, is
     * multiplied by the matching factor, and the products are summed into the chart's absorption
     * value.
     */
    public double[] metFactors = {6.9, 4.8, 6.8};

    // 消息命令常量
    private static final int SQLite_SPORT = 1000;   // 查询/保存步数

    /**
     * Runs on the handler's thread for each message. It returns false on both exit paths, so the
     * Handler's own handleMessage is called afterwards as well.
     */
    public class StepMessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // 设置视图接口，获取view错了话返回 false
            CleanStepView view = getView();
            // With no view attached the message is dropped before any load or save. The fields set
            // by the setter stay in place for a later message.
            if (view == null) {
                return false;
            }
            try {
                // Today's stored record is fetched if one exists under recordId. Otherwise a new
                // one is built and saved before any case runs, so every case below works on a
                // record already in the database.
                currentDate = getTodayDate();
                recordId = currentDate.getTime();
                if (CleanStepModel.getInstance(appContext).hasStepOn(recordId)) {
                    currentRecord = CleanStepModel.getInstance(appContext).queryStepByDate(recordId);
                } else {
                    buildCurrentRecord();
                    CleanStepModel.getInstance(appContext).saveStep(currentRecord);
                }
            } catch (ParseException e) {
                view.showError("initCleanStepBean Error");
            }

            // The message number selects the action. A number without a case does nothing beyond
            // the record load above.
            switch (msg.what) {
                case 1000:  // 保存查询运动数据
                    try {
                        // Hands the whole record to the view as loaded or freshly built; nothing
                        // is written here.
                        view.showSportsData(currentRecord);
                    } catch (Exception e) {
                        view.showError("SQL_SAVE_SPORTS --> (CleanStepBeanRespond) <-- Error");
                    }
                    break;
                case 1008:  // 查询热量数据
                    try {
                        // Reads the intake total, fat and the three food lists from today's record
                        // with no database write.
                        view.showTotalCalories(currentRecord.getTodayAllIngestion());
                        view.showTotalFat(currentRecord.getAllFat());
                        view.showProteins(currentRecord.getProteinItemBeans());
                        view.showVegetables(currentRecord.getVegetablesItemBeans());
                        view.showStapleFood(currentRecord.getStapleFoodItemBeans());
                    } catch (Exception e) {
                        view.showError("SQL_QUERY_HEAT Error");
                    }
                    break;
                case 1009:  // 保存热量数据
                    try {
                        // Overwrites the record with the values stored by setFoodData rather than
                        // adding to them, so two setFoodData calls on one day keep only the second
                        // set.
                        currentRecord.setTodayAllIngestion(totalCalories);
                        currentRecord.setAllCarbonWater(totalCarbon);
                        currentRecord.setAllProtein(totalProtein);
                        currentRecord.setAllFat(totalFat);
                        // 主食 蔬菜 蛋白质 摄入量
                        currentRecord.setStapleFoodItemBeans(stapleFoods);
                        currentRecord.setVegetablesItemBeans(vegetables);
                        currentRecord.setProteinItemBeans(proteins);

                        CleanStepModel.getInstance(appContext).saveStep(currentRecord);
                    } catch (Exception e) {
                        view.showError("SQL_SAVE_HEAT Error");
                    }
                    break;
                case 1010:
                    try {
                        // Exercise is added, not replaced: with 30 stored and a motionCount of 20
                        // the total becomes 50. The same count and the distance then go to the
                        // activity chosen by motionType. A type other than 0, 1 or 2 updates only
                        // the totals.
                        int mCount = currentRecord.getTotalExerciseTime() + motionCount;
                        currentRecord.setTotalExerciseTime(mCount);
                        double mEnergy = currentRecord.getTotalCalories() + motionEnergy;
                        currentRecord.setTotalCalories(mEnergy);
                        switch (motionType) {
                            case 0:
                                mCount = currentRecord.getRunningTime() + motionCount;
                                currentRecord.setRunningTime(mCount);
                                // mEnergy is reused here for the activity's distance; motionEnergy
                                // is added only to the total calories above.
                                mEnergy = currentRecord.getRunningKm() + motionDistance;
                                currentRecord.setRunningKm(mEnergy);
                                break;
                            case 1:
                                mCount = currentRecord.getBriskWalkingTime() + motionCount;
                                currentRecord.setBriskWalkingTime(mCount);
                                mEnergy = currentRecord.getBriskWalkingKm() + motionDistance;
                                currentRecord.setBriskWalkingKm(mEnergy);
                                break;
                            case 2:
                                mCount = currentRecord.getCyclingTime() + motionCount;
                                currentRecord.setCyclingTime(mCount);
                                mEnergy = currentRecord.getCyclingKm() + motionDistance;
                                currentRecord.setCyclingKm(mEnergy);
                                break;
                        }

                        CleanStepModel.getInstance(appContext).saveStep(currentRecord);
                    } catch (Exception e) {
                        view.showError("SQL_UPDATE_MOTION_DATA Error");
                    }
                    break;
                case 1011:  // 保存体重数据
                    try {
                        // Replaces today's weight only; the records of earlier days keep their own
                        // values.
                        currentRecord.setWeight(bodyWeight);

                        CleanStepModel.getInstance(appContext).saveStep(currentRecord);
                    } catch (Exception e) {
                        view.showError("SQL_SAVE_WEIGHT Error");
                    }
                    break;
                case 1012:  // 查询指定年月体重数据
                    try {
                        // Scans every stored record and keeps those of selectedYear and
                        // selectedMonth with a positive weight. The two lists stay index-aligned;
                        // for example, 62.5 stored on 14 March adds 62.5 and the label 3/14. Days
                        // with a weight of 0 or below are left out.
                        List<CleanStepBean> CleanStepList = CleanStepModel.getInstance(appContext).loadAllSteps();
                        List<Float> weights = new ArrayList<>();
                        List<String> dates = new ArrayList<>();
                        for (int i = 0; i < CleanStepList.size(); i++) {
                            int year = CleanStepList.get(i).getYear();
                            int month = CleanStepList.get(i).getMonth();
                            int day = CleanStepList.get(i).getDay();
                            float weight = CleanStepList.get(i).getWeight();
                            if ((year == selectedYear) && (month == selectedMonth) && weight > 0) {
                                weights.add(weight);
                                dates.add(month + "/" + day);
                            }
                        }

                        view.showWeightData(weights, dates);
                    } catch (Exception e) {
                        view.showError("SQL_QUERY_WEIGHT_DATA Error");
                    }
                    break;
                case 1013:  // 查询统计数据
                    try {
                        // outputEnergy and sportCount come from today's record only, whatever
                        // rangeType is. A statType outside 0 to 2 leaves both at 0.
                        double outputEnergy = 0;
                        int sportCount = 0;
                        switch (statType) {
                            case 0:
                                outputEnergy = currentRecord.getRunningKm();
                                sportCount = currentRecord.getRunningTime();
                                break;
                            case 1:
                                outputEnergy = currentRecord.getBriskWalkingKm();
                                sportCount = currentRecord.getBriskWalkingTime();
                                break;
                            case 2:
                                outputEnergy = currentRecord.getCyclingKm();
                                sportCount = currentRecord.getCyclingTime();
                                break;
                        }
                        List<BarEntry> ports = new ArrayList<>();
                        List<String> dates = new ArrayList<>();
                        // absorption sums over every day in the range, including days that get no
                        // bar.
                        double absorption = 0;
                        // rangeType: 0 本周, 1 指定月份, 2 指定年份
                        switch (rangeType) {
                            case 0:
                                // queryWeekSteps supplies the week's records. Each day adds at
                                // most one bar and one label, in list order.
                                List<CleanStepBean> weekList = CleanStepModel.getInstance(appContext).queryWeekSteps();
                                for (int i = 0; i < weekList.size(); i++) {
                                    int data = 0;
                                    int value = 0;
                                    // integerMode chooses between time bars and distance bars. The
                                    // absorption step after this branch runs in both modes.
                                    if (integerMode) {
                                        switch (statType) {
                                            case 0:
                                                data = weekList.get(i).getRunningTime();
                                                break;
                                            case 1:
                                                data = weekList.get(i).getBriskWalkingTime();
                                                break;
                                            case 2:
                                                data = weekList.get(i).getCyclingTime();
                                                break;
                                        }
                                        // Integer division: 150 time units give a bar of 2, and 30
                                        // give 0. The test below uses data, not value, so a day
                                        // with 30 still gets a bar, of height 0.
                                        value = data / 60;
                                        if (data > 0) {
                                            // The x value is the bar's position, so bar n gets the
                                            // n-th date label; skipped zero days leave no gap.
                                            ports.add(new BarEntry(ports.size(), value));
                                            dates.add(weekList.get(i).getMonth() + "/" + weekList.get(i).getDay());
                                        }
                                    } else {
                                        double port = 0;
                                        switch (statType) {
                                            case 0:
                                                port = weekList.get(i).getRunningKm();
                                                break;
                                            case 1:
                                                port = weekList.get(i).getBriskWalkingKm();
                                                break;
                                            case 2:
                                                port = weekList.get(i).getCyclingKm();
                                                break;
                                        }
                                        // Distance mode charts the stored double narrowed to
                                        // float. Days with 0 or less are skipped.
                                        if (port > 0) {
                                            ports.add(new BarEntry(ports.size(), (float) port));
                                            dates.add(weekList.get(i).getMonth() + "/" + weekList.get(i).getDay());
                                        }
                                    }
                                    // Added for every day in the week, charted or not, using the
                                    // same statType-to-activity mapping as the bars.
                                    switch (statType) {
                                        case 0:
                                            // Both operands of the division are ints, so the time
                                            // is truncated first. A running time of 150 adds 2 *
                                            // 6.9 = 13.8, and anything under 60 adds nothing.
                                            absorption += (weekList.get(i).getRunningTime()/60) * metFactors[0];
                                            break;
                                        case 1:
                                            absorption += (weekList.get(i).getBriskWalkingTime()/60) * metFactors[1];
                                            break;
                                        case 2:
                                            absorption += (weekList.get(i).getCyclingTime()/60) * metFactors[2];
                                            break;
                                    }
                                }
                                break;
                            case 1:
                                // A month of 0 or less gives no bars, no labels and zero
                                // absorption.
                                if (selectedMonth > 0) {
                                    // loadAllSteps returns every stored day. The filter below
                                    // keeps the requested month in the order the list arrives,
                                    // which becomes the bar order.
                                    List<CleanStepBean> monthList = CleanStepModel.getInstance(appContext).loadAllSteps();
                                    for (int i = 0; i < monthList.size(); i++) {
                                        // Both the year and the month are compared. Records from
                                        // the same month in other years are excluded.
                                        if (monthList.get(i).getYear() == selectedYear
                                                && monthList.get(i).getMonth() == selectedMonth) {
                                            int data = 0;
                                            int value = 0;
                                            if (integerMode) {
                                                switch (statType) {
                                                    case 0:
                                                        data = monthList.get(i).getRunningTime();
                                                        break;
                                                    case 1:
                                                        data = monthList.get(i).getBriskWalkingTime();
                                                        break;
                                                    case 2:
                                                        data = monthList.get(i).getCyclingTime();
                                                        break;
                                                }
                                                // Same truncation as in the week range: a bar counts
                                                // only whole multiples of 60.
                                                value = data / 60;
                                                if (data > 0) {
                                                    // For the month and year ranges too, x is the
                                                    // bar's position among the charted days.
                                                    ports.add(new BarEntry(ports.size(), value));
                                                    dates.add(monthList.get(i).getMonth() + "/" + monthList.get(i).getDay());
                                                }
                                            } else {
                                                // Same distance rule as in the week range: only
                                                // positive distances give a bar.
                                                double port = 0;
                                                switch (statType) {
                                                    case 0:
                                                        port = monthList.get(i).getRunningKm();
                                                        break;
                                                    case 1:
                                                        port = monthList.get(i).getBriskWalkingKm();
                                                        break;
                                                    case 2:
                                                        port = monthList.get(i).getCyclingKm();
                                                        break;
                                                }
                                                if (port > 0) {
                                                    ports.add(new BarEntry(ports.size(), (float) port));
                                                    dates.add(monthList.get(i).getMonth() + "/" + monthList.get(i).getDay());
                                                }
                                            }
                                            // Summed for every matching day of the month, whether
                                            // or not it produced a bar.
                                            switch (statType) {
                                                case 0:
                                                    absorption += (monthList.get(i).getRunningTime()/60) * metFactors[0];
                                                    break;
                                                case 1:
                                                    absorption += (monthList.get(i).getBriskWalkingTime()/60) * metFactors[1];
                                                    break;
                                                case 2:
                                                    absorption += (monthList.get(i).getCyclingTime()/60) * metFactors[2];
                                                    break;
                                            }
                                        }
                                    }
                                }
                                break;
                            case 2:
                                // A year of 0 or less gives an empty chart. Otherwise every stored
                                // day of that year is a candidate, and the labels carry the month
                                // so days from different months stay distinct.
                                if (selectedYear > 0) {
                                    List<CleanStepBean> yearList = CleanStepModel.getInstance(appContext).loadAllSteps();
                                    for (int i = 0; i < yearList.size(); i++) {
                                        if (yearList.get(i).getYear() == selectedYear) {
                                            int data = 0;
                                            int value = 0;
                                            if (integerMode) {
                                                switch (statType) {
                                                    case 0:
                                                        data = yearList.get(i).getRunningTime();
                                                        break;
                                                    case 1:
                                                        data = yearList.get(i).getBriskWalkingTime();
                                                        break;
                                                    case 2:
                                                        data = yearList.get(i).getCyclingTime();
                                                        break;
                                                }
                                                // 59 time units give value 0 but still a bar,
                                                // because the test checks data.
                                                value = data / 60;
                                                if (data > 0) {
                                                    ports.add(new BarEntry(ports.size(), value));
                                                    dates.add(yearList.get(i).getMonth() + "/" + yearList.get(i).getDay());
                                                }
                                            } else {
                                                double port = 0;
                                                switch (statType) {
                                                    case 0:
                                                        port = yearList.get(i).getRunningKm();
                                                        break;
                                                    case 1:
                                                        port = yearList.get(i).getBriskWalkingKm();
                                                        break;
                                                    case 2:
                                                        port = yearList.get(i).getCyclingKm();
                                                        break;
                                                }
                                                // Positive distances only, as in the other ranges.
                                                if (port > 0) {
                                                    ports.add(new BarEntry(ports.size(), (float) port));
                                                    dates.add(yearList.get(i).getMonth() + "/" + yearList.get(i).getDay());
                                                }
                                            }
                                            switch (statType) {
                                                case 0:
                                                    // Same per-day truncated time times factor as in the
                                                    // other ranges.
                                                    absorption += (yearList.get(i).getRunningTime()/60) * metFactors[0];
                                                    break;
                                                case 1:
                                                    absorption += (yearList.get(i).getBriskWalkingTime()/60) * metFactors[1];
                                                    break;
                                                case 2:
                                                    absorption += (yearList.get(i).getCyclingTime()/60) * metFactors[2];
                                                    break;
                                            }
                                        }
                                    }
                                }
                                break;
                        }

                        // ports and dates have equal length, one label per bar. outputEnergy holds
                        // a distance and sportCount a time, both taken from today's record.
                        view.showRecordData(outputEnergy, sportCount, ports, dates, absorption);
                    } catch (Exception e) {
                        view.showError("SQL_QUERY_RECORD_DATA Error");
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * Food totals start at zero and the lists start empty, so a 1009 message before any
     * setFoodData call stores zeros and empty lists. The Handler is built last and bound to the
     * calling thread's Looper, so the presenter must be constructed on a thread that has one, such
     * as the main thread.
     */
    public CleanStepPresenter(Context context) {
        super(context);
        this.appContext = context;

        totalCalories = 0;
        totalCarbon = 0;
        totalProtein = 0;
        totalFat = 0;
        stapleFoods = new ArrayList<>();
        vegetables = new ArrayList<>();
        proteins = new ArrayList<>();

        messageHandler = new Handler(new StepMessageCallback());
    }

    /**
     * Formats the current time with the day-only pattern yyyyMMdd and parses it back, dropping the
     * time of day. Every call within one day therefore yields the same Date and the same recordId
     * key. A parse failure reaches the handler as ParseException.
     */
    public final Date getTodayDate() throws ParseException {
        Date today = new Date();
        today.setTime(System.currentTimeMillis());
        return DateUtil.parse(DateUtil.format(today, "yyyyMMdd"), "yyyyMMdd");
    }

    /**
     * Needs recordId and currentDate to be set first, as the handler does just before calling it.
     * The date key and weekday come from currentDate, while year, month and day come from a fresh
     * Calendar. Month gets +1 because Calendar.MONTH counts from 0, so March is stored as 3.
     */
    public final void buildCurrentRecord() {
        currentRecord = new CleanStepBean();
        currentRecord.setDate(recordId);
        currentRecord.setDayOfWeek(DateUtils2.getWeekDay(currentDate).getValue());
        // A new day starts with the food lists of the intake calculator, nothing eaten yet.
        FoodDataSource foods = new FoodDataSource();
        // Each food list is serialised with Gson and read back through its converter. This turns
        // the source's lists into the item bean types the record holds.
        currentRecord.setStapleFoodItemBeans(new StapleFoodConverter().convertToEntityProperty(new Gson().toJson(foods.getStapleFoods())));
        currentRecord.setVegetablesItemBeans(new VegetablesConverter().convertToEntityProperty(new Gson().toJson(foods.getVegetables())));
        currentRecord.setProteinItemBeans(new ProteinConverter().convertToEntityProperty(new Gson().toJson(foods.getProteins())));
        Calendar calendar = Calendar.getInstance();
        currentRecord.setYear(calendar.get(Calendar.YEAR));
        currentRecord.setMonth(calendar.get(Calendar.MONTH) + 1);
        currentRecord.setDay(calendar.get(Calendar.DAY_OF_MONTH));
    }

    // 查询步骤数据
    public synchronized void requestSportsData() {
        // Posts message 1000; once the handler runs, the view receives today's record, which is
        // created first if it is missing.
        messageHandler.sendEmptyMessage(SQLite_SPORT);
    }

    // 查询热量数据
    public synchronized void requestHeatData() {
        // Posts message 1008, which shows today's intake, fat and the three food lists without
        // saving anything.
        messageHandler.sendEmptyMessage(1008);
    }

    // 保存摄入量数据
    public synchronized void setFoodData(double calories, double carbon, double protein, double fat,
                                         List<ItemStapleFoodBean> stapleFoods, List<ItemVegetablesBean> vegetables,
                                         List<ItemProteinBean> proteins) {
        // The list references themselves are stored; case 1009 hands them to the record when the
        // message is processed.
        totalCalories = calories;
        totalCarbon = carbon;
        totalProtein = protein;
        totalFat = fat;
        this.stapleFoods = stapleFoods;
        this.vegetables = vegetables;
        this.proteins = proteins;

        messageHandler.sendEmptyMessage(1009);
    }

    // 更新运动数据
    public void setMotionData(int type, int count, double energy, double distance) {
        // Each call adds its count, energy and distance to today's record once, when message 1010
        // is handled. The values stay in the fields until the next call overwrites them.
        motionType = type;
        motionCount = count;
        motionEnergy = energy;
        motionDistance = distance;

        messageHandler.sendEmptyMessage(1010);
    }

    // 设置体重
    public void setBodyWeight(float bodyWeight) {
        // Message 1011 writes this value into today's record and saves it.
        this.bodyWeight = bodyWeight;

        messageHandler.sendEmptyMessage(1011);
    }

    // 根据年月查询体重数据
    public void setSelectedYearMonth(int year, int month) {
        // Also changes the year and month that the next chart query reads.
        selectedYear = year;
        selectedMonth = month;

        messageHandler.sendEmptyMessage(1012);
    }

    // 设置查询参数
    public void setChartOptions(int stat, int range, boolean show, boolean iInt, int month, int year) {
        // show becomes integerMode. Year and month are replaced even for rangeType 0, which
        // ignores them, and this also changes what the next weight query uses.
        statType = stat;
        rangeType = range;
        integerMode = show;
        selectedYear = year;
        selectedMonth = month;

        messageHandler.sendEmptyMessage(1013);
    }
}
