/*
 * Persists body measurements, per-sport day counters and a user name in the default MMKV store.
 * updateBmi and incrementSportDay each read the stored bean, change one field and write the whole
 * bean back under the same key. For sports, a per-day flag lets each kind count at most once per
 * day while the counters keep growing across days; getTodayRecord clears stale flags and
 * incrementSportDay saves the result.
 */
package com.jalleno.seasons;

import com.example.ui.bean.SportRecordDayBean;
import com.example.ui.bean.StepBmiBean;
import com.tencent.mmkv.MMKV;

import java.util.Date;

public class StepStore {

    /**
     * action picks the field: 0 bust, 1 waist, 2 thigh, 3 arm, 4 hip, 5 calf. Any other action
     * writes the bean back unchanged.
     */
    public static void updateBmi(int action, float num) {
        StepBmiBean stepBmiBean = getBmi();
        switch (action) {
            case 0:
                stepBmiBean.setBust(num);
                break;
            case 1:
                stepBmiBean.setWaist(num);
                break;
            case 2:
                stepBmiBean.setThighCircumference(num);
                break;
            case 3:
                stepBmiBean.setArmCircumference(num);
                break;
            case 4:
                stepBmiBean.setHipLine(num);
                break;
            case 5:
                stepBmiBean.setCalfCircumference(num);
                break;
        }

        //存储bMI值
        MMKV.defaultMMKV().encode("step_bmi_key", stepBmiBean);
    }

    /**
     * Never returns null: with nothing stored, a new StepBmiBean is returned without being saved.
     */
    public static StepBmiBean getBmi() {
        StepBmiBean stepBmiBean = MMKV.defaultMMKV().decodeParcelable("step_bmi_key", StepBmiBean.class);
        if (stepBmiBean == null) {
            stepBmiBean = new StepBmiBean();
        }

        return stepBmiBean;
    }

    public static void incrementSportDay(int type) {
        SportRecordDayBean SportRecordDayBean = getTodayRecord();
        if (SportRecordDayBean == null) {
            SportRecordDayBean = new SportRecordDayBean();
            SportRecordDayBean.setSaveTime(System.currentTimeMillis());
            SportRecordDayBean.setRecordRun(false);
            SportRecordDayBean.setRecordBriskWalking(false);
            SportRecordDayBean.setRecordCycling(false);
        }

        //判断是否是今天第一次
        SportRecordDayBean.setSaveTime(System.currentTimeMillis());
        // The save time has just been refreshed, even when no counter changes, which marks the
        // record as today's for the next read. type 0 is running, 1 brisk walking and 2 cycling.
        // For example, a running count of 3 becomes 4 with its flag set; a second run that day
        // leaves 4; the next day the flag is cleared on read, so the next run gives 5.
        switch (type){
            case 0:
                if (!SportRecordDayBean.isRecordRun()){
                    SportRecordDayBean.setRunning(SportRecordDayBean.getRunning() + 1);
                    SportRecordDayBean.setRecordRun(true);
                }
                break;
            case 1:
                if (!SportRecordDayBean.isRecordBriskWalking()){
                    SportRecordDayBean.setBriskWalking(SportRecordDayBean.getBriskWalking() + 1);
                    SportRecordDayBean.setRecordBriskWalking(true);
                }
                break;
            case 2:
                if (!SportRecordDayBean.isRecordCycling()){
                    SportRecordDayBean.setCycling(SportRecordDayBean.getCycling() + 1);
                    SportRecordDayBean.setRecordCycling(true);
                }
                break;
        }

        MMKV.defaultMMKV().encode("sp_sport_record_day_bean_key", SportRecordDayBean);
    }

    /**
     * When the saved time is not today, this resets only the three flags, not the counters, and
     * the reset is not written back here.
     */
    public static SportRecordDayBean getTodayRecord() {
        SportRecordDayBean stepMode = MMKV.defaultMMKV().decodeParcelable("sp_sport_record_day_bean_key", SportRecordDayBean.class);
        if (stepMode != null) {
            if (!DateUtil.isToday(new Date(stepMode.getSaveTime()))) {
                stepMode.setSaveTime(System.currentTimeMillis());
                stepMode.setRecordRun(false);
                stepMode.setRecordBriskWalking(false);
                stepMode.setRecordCycling(false);
            }
        } else {
            stepMode = new SportRecordDayBean();
            stepMode.setSaveTime(System.currentTimeMillis());
            stepMode.setRecordRun(false);
            stepMode.setRecordBriskWalking(false);
            stepMode.setRecordCycling(false);
        }
        return stepMode;
    }

    /**
     * Returns the stored cumulative counter for step 0, 1 or 2, and 0 for any other value. The day
     * check only touches flags, so it does not change the number returned.
     */
    public static int getTodayValue(int step) {
        SportRecordDayBean t = MMKV.defaultMMKV().decodeParcelable("sp_sport_record_day_bean_key", SportRecordDayBean.class);
        if (t != null) {
            if (!DateUtil.isToday(new Date(t.getSaveTime()))) {
                t.setSaveTime(System.currentTimeMillis());
                t.setRecordRun(false);
                t.setRecordBriskWalking(false);
                t.setRecordCycling(false);
            }
        } else {
            t = new SportRecordDayBean();
            t.setSaveTime(System.currentTimeMillis());
            t.setRecordRun(false);
            t.setRecordBriskWalking(false);
            t.setRecordCycling(false);
        }

        switch (step) {
            case 0:
                return t.getRunning();
            case 1:
                return t.getBriskWalking();
            case 2:
                return t.getCycling();
            default:
                return 0;
        }
    }

    public static void saveUserName(String userName) {

        MMKV.defaultMMKV().encode("circle_user_name_key", userName);

    }

    /**
     * Falls back to a fixed default string when no name has been saved.
     */
    public static String getUserName() {
        String name = MMKV.defaultMMKV().decodeString("circle_user_name_key", "\u56db\u5b63a1158");
        return name;
    }
}
