/*
 * Reads and writes per-user values in the default MMKV store under fixed string keys, and keeps
 * the photo folder path in PrefsManager instead. Running and brisk-walking totals are ints that
 * each add call reads, sums and writes back. BMI, water-intake and medal records are stored as
 * Parcelable beans. The water record is tied to one day: getDrinkRecord resets a record saved on
 * an earlier day, and addDrinkWater and setDrinkRecordFlag both go through it so each day starts
 * from zero. Call ensureUserId before relying on getUserId, because the stored default is an empty
 * string.
 */
package com.jalleno.seasons;

import android.text.TextUtils;

import com.example.exerciseui.bean.BmiResultBean;
import com.example.exerciseui.bean.RecordDrinkBean;
import com.example.exerciseui.bean.SportMedalBean;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Date;
import java.util.Random;

public class AppPrefs {
    /**
     * ensure userId will exist..
     */
    public static void ensureUserId() {
        // An id is generated only when none is stored or it is empty, so an id that is already
        // saved is never replaced here.
        if (TextUtils.isEmpty(getUserId())) {
            // Zero-padding to nine digits keeps the length fixed: nextInt(1000000000) yields 0 to
            // 999999999, so 42 becomes "000000042".
            String format = String.format("%09d", new Random().nextInt(1000000000));
            MMKV.defaultMMKV().encode("save_user_id_key", format);
        }
    }

    /**
     * @return 跑步计时时间
     */
    public static int getRunningTotalTime() {
        // Returns 0 until addRunningTime has stored a total; the unit is whatever callers pass to
        // addRunningTime.
        return MMKV.defaultMMKV().decodeInt("save_running_all_time_key", 0);
    }

    /**
     * 获取快走时间
     *
     * @return
     */
    public static int getBriskWalkingTotalTime() {
        return MMKV.defaultMMKV().decodeInt("save_brisk_walking_all_time_key", 0);
    }

    /**
     * 增加跑步计时
     *
     * @param time
     */
    public static void addRunningTime(int time) {
        // Read, add, write back: a stored 120 plus a time of 30 writes 150, and a negative time
        // lowers the total.
        int runningTotalTime = getRunningTotalTime();
        runningTotalTime += time;
        MMKV.defaultMMKV().encode("save_running_all_time_key", runningTotalTime);
    }

    /**
     * 添加快走时间
     *
     * @param time
     */
    public static void addBriskWalkingTime(int time) {
        int briskWalkingTotalTime = getBriskWalkingTotalTime();
        briskWalkingTotalTime += time;
        MMKV.defaultMMKV().encode("save_brisk_walking_all_time_key", briskWalkingTotalTime);
    }

    /**
     * save user bmi value...
     *
     * @param h height
     * @param w weight
     */
    public static void saveBmi(double h, double w) {
        // Reuses the stored bean so that fields other than height and weight keep their values; a
        // new bean is created only when none is stored yet.
        BmiResultBean record = getBmiResult();
        if (record == null) {
            record = new BmiResultBean();
        }
        record.setHeight(h);
        record.setWeight(w);
        MMKV.defaultMMKV().encode("sp_bmi_h_and_w_history_value", record);
    }

    /**
     * <br>key: `sp_bmi_h_and_w_history_value`
     *
     * @return BmiResultBean
     */
    public static BmiResultBean getBmiResult() {
        return MMKV.defaultMMKV().decodeParcelable("sp_bmi_h_and_w_history_value", BmiResultBean.class);
    }

    /**
     * 饮水量
     *
     * @param last 本次饮水量
     */
    public static void addDrinkWater(int last) {
        // Goes through getDrinkRecord, so a record from an earlier day is zeroed before this drink
        // is added.
        RecordDrinkBean drinkBean = getDrinkRecord();
        if (drinkBean == null) {
            drinkBean = new RecordDrinkBean();
        }
        // Stamping the current time marks the record as today's for the next day check in
        // getDrinkRecord.
        drinkBean.setSaveTime(System.currentTimeMillis());
        //饮水次数+1
        drinkBean.setDrinkTimer(drinkBean.getDrinkTimer() + 1);
        //加上本次的饮水量
        drinkBean.setDrinkValue(drinkBean.getDrinkValue() + last);
        // Example: a record with 2 drinks totalling 500, plus last = 250, is written as 3 drinks
        // totalling 750.
        MMKV.defaultMMKV().encode("sp_drink_water_value_history_key_record", drinkBean);
    }

    /**
     * 获取饮水记录，非今日的记录会被重置
     */
    public static RecordDrinkBean getDrinkRecord() {
        RecordDrinkBean recordDrinkBean = MMKV.defaultMMKV().decodeParcelable("sp_drink_water_value_history_key_record", RecordDrinkBean.class);
        if (recordDrinkBean != null) {
            //判断是否是今日
            if (!DateUtil.isToday(new Date(recordDrinkBean.getSaveTime()))) {
                // A record from an earlier day is zeroed only in the returned object; the store
                // keeps the old values until a caller writes the record back.
                recordDrinkBean.setSaveTime(System.currentTimeMillis());
                recordDrinkBean.setDrinkTimer(0);
                recordDrinkBean.setDrinkValue(0);
                recordDrinkBean.setRecordBreakfast(false);
                recordDrinkBean.setRecordLunch(false);
                recordDrinkBean.setRecordFruits(false);
                recordDrinkBean.setRecordDinner(false);
            }
            return recordDrinkBean;
        }
        // When nothing is stored, a zeroed record is written at once so later reads find it; as a
        // result this method never returns null.
        recordDrinkBean = new RecordDrinkBean();
        recordDrinkBean.setSaveTime(System.currentTimeMillis());
        recordDrinkBean.setDrinkTimer(0);
        recordDrinkBean.setDrinkValue(0);
        recordDrinkBean.setRecordBreakfast(false);
        recordDrinkBean.setRecordLunch(false);
        recordDrinkBean.setRecordFruits(false);
        recordDrinkBean.setRecordDinner(false);
        MMKV.defaultMMKV().encode("sp_drink_water_value_history_key_record", recordDrinkBean);
        return recordDrinkBean;
    }

    /**
     * 设置一日三餐记录 0: breakfast  1：lunch 2：fruits 3: dinner
     */
    public static void setDrinkRecordFlag(int flag) {
        RecordDrinkBean recordDrinkBean = getDrinkRecord();
        if (recordDrinkBean == null) {
            recordDrinkBean = new RecordDrinkBean();
            recordDrinkBean.setSaveTime(System.currentTimeMillis());
            recordDrinkBean.setDrinkTimer(0);
            recordDrinkBean.setDrinkValue(0);
            recordDrinkBean.setRecordBreakfast(false);
            recordDrinkBean.setRecordLunch(false);
            recordDrinkBean.setRecordFruits(false);
            recordDrinkBean.setRecordDinner(false);
        }
        // Flags outside 0 to 3 set nothing, but the record is still written back, which also saves
        // any reset of a record from an earlier day.
        switch (flag) {
            case 0:
                recordDrinkBean.setRecordBreakfast(true);
                break;
            case 1:
                recordDrinkBean.setRecordLunch(true);
                break;
            case 2:
                recordDrinkBean.setRecordFruits(true);
                break;
            case 3:
                recordDrinkBean.setRecordDinner(true);
                break;
        }
        MMKV.defaultMMKV().encode("sp_drink_water_value_history_key_record", recordDrinkBean);
    }

    /**
     * 当天要喝多少水
     */
    public static int getDrinkWaterGoal() {
        // Returns 300 until saveDrinkWaterGoal has stored a value.
        return MMKV.defaultMMKV().decodeInt("sp_drink_water_value_record", 300);
    }

    /**
     * 设置当天喝多少水
     *
     * @param value
     */
    public static void saveDrinkWaterGoal(int value) {
        MMKV.defaultMMKV().encode("sp_drink_water_value_record", value);
    }

    public static String getPhotoLocation() {
        // Kept in PrefsManager, not MMKV; the default is a Camera folder under
        // StoragePaths.dcimDir, joined with the platform path separator.
        return PrefsManager.getInstance().getString("PHOTO_SAVE_LOCATION", StoragePaths.dcimDir + File.separator + "Camera");
    }

    public static void savePhotoLocation(String location) {
        PrefsManager.getInstance().putString("PHOTO_SAVE_LOCATION", location);
    }

    /**
     * get user id
     *
     * @return userId
     */
    public static String getUserId() {
        // Returns an empty string when no id is stored, which is the case ensureUserId checks for.
        return MMKV.defaultMMKV().decodeString("save_user_id_key", "");
    }

    /**
     * 获取个人名称
     *
     * @return
     */
    public static String getUserName() {
        // Falls back to a fixed default display name until saveUserName has stored one.
        return MMKV.defaultMMKV().decodeString("save_user_name_key", "超越飞人");
    }

    /**
     * 保存用户名
     *
     * @param userName
     */
    public static void saveUserName(String userName) {
        MMKV.defaultMMKV().encode("save_user_name_key", userName);
    }


    public static SportMedalBean getSportMedal() {
        // Returns null when no medal bean has been saved.
        return MMKV.defaultMMKV().decodeParcelable("sport_medal_bean_key", SportMedalBean.class);
    }

    public static void saveSportMedal(SportMedalBean bean) {
        MMKV.defaultMMKV().encode("sport_medal_bean_key", bean);
    }


}
