/*
 * Presents today's activity screen. It loads or creates the day's DailyRecord through
 * MovementModel and turns it into sports, habit and drink-reminder lists for a MovementView.
 * requestData and setHabitIndex only post a message to a Handler that runs on the Looper of the
 * thread that built the presenter. MessageCallback does the storage work and the view updates when
 * that message is handled. Records are keyed by getToday's day-only time, so every call made on
 * the same day uses the same time value. setHabitIndex passes its argument through the shared
 * habitIndex field, which is read only when the message runs.
 */
package com.example.movementui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jalleno.seasons.DateUtils2;
import com.jalleno.seasons.DailyRecord;
import com.jalleno.seasons.SportsPrefs;
import com.jalleno.seasons.IMovementPresenter;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.MovementView;
import com.example.movementui.bean.DrinkLotsOfWaterBean;
import com.example.movementui.bean.HabitBean;
import com.example.movementui.bean.SportsListBean;
import com.example.movementui.bean.SportsRecordBean;
import com.example.movementui.bean.SportsRecordDataBean;
import com.example.movementui.model.MovementModel;
import com.evvemex.base.framework.BasePresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MovementPresenter extends BasePresenter<MovementView> implements IMovementPresenter {
    public Context context;
    public final Handler handler;

    public MovementPresenter(Context context) {
        super(context);
        this.context = context;
        // The Handler takes the constructing thread's Looper, so the database reads and writes and
        // all view calls run on that one thread, one message at a time, whichever thread posted
        // the message.
        handler = new Handler(new MessageCallback());
    }

    public void requestData() {
        handler.sendEmptyMessage(SQL_QUERY_MOVEMENT);
    }

    public class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // getView may give null when no view is attached; each branch then still reads or
            // saves the record but skips every view call.
            MovementView view = getView();
            List<DrinkLotsOfWaterBean> list_drinks = null;
            List<SportsRecordBean> list_records = null;

            switch (msg.what) {
                case SQL_QUERY_MOVEMENT:
                    try {
                        DailyRecord cur = null;
                        Date date = getToday();
                        long time = date.getTime();
                        // On the first request of a day no record exists yet, so one is built with
                        // the date, the weekday value and a fresh drink list and saved at once,
                        // and later requests and habit updates find it.
                        boolean isExist = MovementModel.getInstance(context).exists(time);
                        if (isExist) {
                            cur = MovementModel.getInstance(context).query(time);
                        } else {
                            cur = new DailyRecord();
                            cur.setDate(Long.valueOf(time));
                            cur.setDayType(DateUtils2.getWeekDay(date).getValue());

                            list_drinks = buildDrinkWaterList();
                            cur.setDrinkList(list_drinks);

                            MovementModel.getInstance(context).save(cur);
                        }

                        if (view != null && cur != null) {
                            view.showTodayStats(cur);
                            view.showSportsList(buildSportsList(cur));
                            view.showHabits(buildHabitList(cur));
                            // A null from buildSportsRecords means no sport has a value above
                            // zero; the view then gets showNoRecord instead of an empty list.
                            list_records = buildSportsRecords();
                            if (list_records != null) {
                                view.showSportsRecords(list_records);
                            } else {
                                view.showNoRecord();
                            }
                        }
                    } catch (ParseException e) {
                        if (view != null) view.showError("SQL_QUERY_MOVEMENT Error");
                    }
                    break;
                case SQL_UPDATE_HABIT:
                    try {
                        DailyRecord cur = null;
                        Date date = getToday();
                        long time = date.getTime();
                        // Same load-or-create step as the query branch, except that a new record
                        // is saved only once, after the habit flag below is set.
                        boolean isExist = MovementModel.getInstance(context).exists(time);
                        if (isExist) {
                            cur = MovementModel.getInstance(context).query(time);
                        } else {
                            cur = new DailyRecord();
                            cur.setDate(Long.valueOf(time));
                            cur.setDayType(DateUtils2.getWeekDay(date).getValue());
                            cur.setDrinkList(buildDrinkWaterList());
                        }
                            {
                                // habitIndex is read here, when the message is handled, not when
                                // setHabitIndex posted it, so two calls made before handling both
                                // apply the later index. Each case only sets a flag to true, so
                                // this path can mark a habit done but never undo it. For example,
                                // index 3 sets the fruit flag, the same slot buildHabitList reads
                                // for the fourth name. An index outside 0 to 7 changes nothing but
                                // the record is still saved.
                                switch (habitIndex) {
                                    case 0:
                                        cur.setEarlyRise(true);
                                        break;
                                    case 1:
                                        cur.setDrinkWaterOnWaking(true);
                                        break;
                                    case 2:
                                        cur.setBreakfast(true);
                                        break;
                                    case 3:
                                        cur.setFruit(true);
                                        break;
                                    case 4:
                                        cur.setExercise(true);
                                        break;
                                    case 5:
                                        cur.setNoLateSnack(true);
                                        break;
                                    case 6:
                                        cur.setReading(true);
                                        break;
                                    case 7:
                                        cur.setEarlySleep(true);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        MovementModel.getInstance(context).save(cur);

                        if (view != null) {
                            // Habits are rebuilt from a fresh query rather than from cur, so the
                            // view shows what was stored.
                            view.showHabits(buildHabitList(MovementModel.getInstance(context).query(time)));
                        }
                    } catch (ParseException e) {
                        if (view != null) view.showError("SQL_UPDATE_HABIT Error");
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback; its
            // default does nothing.
            return false;
        }
    }

    /**
     * Habit slot for the next SQL_UPDATE_HABIT message, 0 to 7 in habitNames order; setHabitIndex
     * writes it and then posts the message.
     */
    public int habitIndex = 0;

    /**
     * Returns null when no sport has a recorded value.
     */
    public final List<SportsRecordBean> buildSportsRecords() {
        String[] air_sport_names = sportNames;
        List<SportsRecordBean> list = new ArrayList<SportsRecordBean>();
        // Values come from SportsPrefs, not from today's DailyRecord. Only sports with a value
        // above zero are added, in fixed order. The id, type and icon index equal the sport's
        // index in sportNames. For example, run 0 and bike 12 give one entry with id 1.
        SportsRecordDataBean data = SportsPrefs.getSportsRecord();
        int run = data.getRunningDay();
        int bike = data.getCyclingDay();
        int fastwalk = data.getBriskWalkingDay();
        int skip = data.getJumpRopeDay();
        int badminton = data.getBadmintonDay();
        int tabletennis = data.getTableTennisDay();

        boolean flag = false;
        if (run > 0) {
            SportsRecordBean bean_run = new SportsRecordBean();
            bean_run.setRecordId(0);
            bean_run.setSportsImgResIndex(0);
            bean_run.setSportsName(air_sport_names[0]);
            bean_run.setSportsType(0);
            bean_run.setSportsDay(run);
            list.add(bean_run);
            flag = true;
        }
        if (bike > 0) {
            SportsRecordBean bean_bike = new SportsRecordBean();
            bean_bike.setRecordId(1);
            bean_bike.setSportsImgResIndex(1);
            bean_bike.setSportsName(air_sport_names[1]);
            bean_bike.setSportsType(1);
            bean_bike.setSportsDay(bike);
            list.add(bean_bike);
            flag = true;
        }
        if (fastwalk > 0) {
            SportsRecordBean bean_fastwalk = new SportsRecordBean();
            bean_fastwalk.setRecordId(2);
            bean_fastwalk.setSportsImgResIndex(2);
            bean_fastwalk.setSportsName(air_sport_names[2]);
            bean_fastwalk.setSportsType(2);
            bean_fastwalk.setSportsDay(fastwalk);
            list.add(bean_fastwalk);
            flag = true;
        }
        if (skip > 0) {
            SportsRecordBean bean_skip = new SportsRecordBean();
            bean_skip.setRecordId(3);
            bean_skip.setSportsImgResIndex(3);
            bean_skip.setSportsName(air_sport_names[3]);
            bean_skip.setSportsType(3);
            bean_skip.setSportsDay(skip);
            list.add(bean_skip);
            flag = true;
        }
        if (badminton > 0) {
            SportsRecordBean bean_badminton = new SportsRecordBean();
            bean_badminton.setRecordId(4);
            bean_badminton.setSportsImgResIndex(4);
            bean_badminton.setSportsName(air_sport_names[4]);
            bean_badminton.setSportsType(4);
            bean_badminton.setSportsDay(badminton);
            list.add(bean_badminton);
            flag = true;
        }
        if (tabletennis > 0) {
            SportsRecordBean bean_tabletennis = new SportsRecordBean();
            bean_tabletennis.setRecordId(5);
            bean_tabletennis.setSportsImgResIndex(5);
            bean_tabletennis.setSportsName(air_sport_names[5]);
            bean_tabletennis.setSportsType(5);
            bean_tabletennis.setSportsDay(tabletennis);
            list.add(bean_tabletennis);
            flag = true;
        }
        if (!flag) {
            list = null;
        }
        return list;
    }

    /**
     * Names in the fixed order 0 to 5 that buildSportsList's switch and the hard-coded ids in
     * buildSportsRecords assume; reordering or inserting a name changes which value appears under
     * it.
     */
    public String[] sportNames = {
            "跑步",
            "骑行",
            "快走",
            "跳绳",
            "羽毛球",
            "乒乓球"
    };

    /**
     * Gives one entry per sportNames element, even when that sport's time is zero. Id and type
     * both equal the index, and the time comes from the DailyRecord field chosen by the switch for
     * that index, so cur must not be null.
     */
    public final List<SportsListBean> buildSportsList(DailyRecord cur) {
        String[] air_sport_names = sportNames;
        List<SportsListBean> list = new ArrayList<SportsListBean>();
        for (int i = 0; i < air_sport_names.length; i++) {
            SportsListBean bean = new SportsListBean();
            bean.setSportId(i);
            bean.setSportName(air_sport_names[i]);
            bean.setSportType(i);
            switch (i) {
                case 0:
                    bean.setSportTime(cur.getRunning());
                    break;
                case 1:
                    bean.setSportTime(cur.getCycling());
                    break;
                case 2:
                    bean.setSportTime(cur.getBriskWalking());
                    break;
                case 3:
                    bean.setSportTime(cur.getRopeSkipping());
                    break;
                case 4:
                    bean.setSportTime(cur.getBadminton());
                    break;
                case 5:
                    bean.setSportTime(cur.getTableTennis());
                    break;
                default:
                    break;
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Each habit's index is the value setHabitIndex takes and the case buildHabitList reads; both
     * switches stop at 7, so a ninth name would show with no completion copied from the record.
     */
    public String[] habitNames = {
            "早起",
            "起床喝水",
            "吃早饭",
            "吃水果",
            "运动",
            "不吃夜宵",
            "阅读",
            "早睡"
    };

    /**
     * One HabitBean per name, with completion copied from the matching flag of cur; id and type
     * both equal the index, and cur must not be null.
     */
    public final List<HabitBean> buildHabitList(DailyRecord cur) {
        String[] air_habit_name_group = habitNames;
        List<HabitBean> list = new ArrayList<HabitBean>();
        for (int i = 0; i < air_habit_name_group.length; i++) {
            HabitBean bean = new HabitBean();
            bean.setHabitId(i);
            bean.setHabitName(air_habit_name_group[i]);
            bean.setHabitType(i);
            switch (i) {
                case 0:
                    bean.setCompletion(cur.isEarlyRise());
                    break;
                case 1:
                    bean.setCompletion(cur.isDrinkWaterOnWaking());
                    break;
                case 2:
                    bean.setCompletion(cur.isBreakfast());
                    break;
                case 3:
                    bean.setCompletion(cur.isFruit());
                    break;
                case 4:
                    bean.setCompletion(cur.isExercise());
                    break;
                case 5:
                    bean.setCompletion(cur.isNoLateSnack());
                    break;
                case 6:
                    bean.setCompletion(cur.isReading());
                    break;
                case 7:
                    bean.setCompletion(cur.isEarlySleep());
                    break;
                default:
                    break;
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * waterCupNames, waterBenefits and waterTimes are parallel arrays read with the same index in
     * buildDrinkWaterList; the loop bound is waterCupNames' length, so the other two must be at
     * least as long.
     */
    public String[] waterCupNames = {
            "第一杯水",
            "第二杯水",
            "第三杯水",
            "第四杯水",
            "第五杯水",
            "第六杯水",
            "第七杯水",
            "第八杯水"
    };

    public String[] waterBenefits = {
            "帮助肾脏及肝脏解毒",
            "帮助肠胃排毒，做好体内清理",
            "帮助身体代谢排毒",
            "饭后半小时，喝一杯水能帮助肠胃消化",
            "促进小肠排毒,帮助头脑清醒",
            "减缓整天的疲劳和饥饿状态",
            "能促进血液循环和排毒，帮助身体新陈代谢",
            "补充睡觉时流失的水分，避免血液变得浓稠"
    };

    public String[] waterTimes = {
            "08:00AM",
            "09:00AM",
            "11:30AM",
            "01:30PM",
            "03:00PM",
            "05:30PM",
            "07:00PM",
            "09:00PM"
    };

    /**
     * Entry i pairs cup name i with benefit i and time i, all marked not accomplished; for
     * example, entry 2 gets the third name, the third benefit and 11:30AM.
     */
    public final List<DrinkLotsOfWaterBean> buildDrinkWaterList() {
        List<DrinkLotsOfWaterBean> list = new ArrayList<DrinkLotsOfWaterBean>();
        for (int i = 0; i < waterCupNames.length; i++) {
            DrinkLotsOfWaterBean bean = new DrinkLotsOfWaterBean();
            bean.setDrinkId(i);
            bean.setDrinkName(waterCupNames[i]);
            bean.setDrinkTip(waterBenefits[i]);
            bean.setDrinkTime(waterTimes[i]);
            bean.setAccomplish(false);
            list.add(bean);
        }
        return list;
    }

    /**
     * Message codes for the handler: the first loads and shows today's record, the second marks a
     * habit and shows the habits; they only need to differ from each other.
     */
    public static final int SQL_QUERY_MOVEMENT = 999;
    public static final int SQL_UPDATE_HABIT = 1002;

    /**
     * Current date reduced to the day by formatting and parsing it again.
     */
    public final Date getToday() throws ParseException {
        // The format-and-parse round trip drops the time of day, so every call on one day returns
        // the same millisecond value, which exists, query and save use as the key.
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        String time_text = DateUtil.format(date, "yyyyMMdd");
        date = DateUtil.parse(time_text, "yyyyMMdd");
        return date;
    }

    /**
     * The index is only stored here; the update happens later on the handler's thread, which reads
     * whatever habitIndex holds at that time.
     */
    public void setHabitIndex(int index) {
        this.habitIndex = index;
        handler.sendEmptyMessage(SQL_UPDATE_HABIT);
    }
}
