/*
 * Stores fitness data in the default MMKV instance: start and target weights, an all-time session
 * count, first-open and last-weight-update dates kept as yyyy.MM.dd strings, and a parcelable bean
 * of per-activity day counts. Every method reads or writes MMKV directly with no in-memory copy,
 * so a value read here always reflects the latest encode.
 */
package com.jalleno.seasons;

import android.text.TextUtils;

import com.example.movementui.bean.SportsRecordDataBean;
import com.tencent.mmkv.MMKV;

public class SportsPrefs {


    public static void saveWeightUpdateTime() {
        // Stored as formatted text, not a timestamp, so readers get a display string back.
        String updateTime = DateUtil.format("yyyy.MM.dd");
        MMKV.defaultMMKV().encode("sp_last_weight_update_time", updateTime);
    }

    public static SportsRecordDataBean getSportsRecord() {
        SportsRecordDataBean bean = MMKV.defaultMMKV().decodeParcelable("sp_sports_record_data_bean_key",SportsRecordDataBean.class);
        // A missing key yields a fresh bean, so callers never get null; that bean is only
        // persisted once updateSportsRecord encodes it.
        return bean != null ? bean : new SportsRecordDataBean();
    }

    public static String getFirstOpenTime() {
        // Empty when unset; saveFirstOpenTimeIfAbsent depends on this to detect the first run.
        String firstOpenTime = MMKV.defaultMMKV().decodeString("sp_first_open_time", "");
        return firstOpenTime;
    }

    public static String getLastWeightUpdateTime() {
        // The placeholder shown before any save uses slashes, unlike the dotted format that
        // saveWeightUpdateTime writes.
        String lastUpdateTime = MMKV.defaultMMKV().decodeString("sp_last_weight_update_time", "----/--/--");
        return lastUpdateTime;
    }


    /**
     * 获取scrollbar上次保存的目标体重信息
     */
    public static int getSeekbarTargetWeight() {
        // Returns 0 when unset, so an unset target reads the same as a saved 0.
        return MMKV.defaultMMKV().decodeInt("save_seekbar_target_weight", 0);
    }

    /**
     * 获取运动总次数
     */
    public static int getAllTimeSportNumber() {
        return MMKV.defaultMMKV().decodeInt("save_sport_all_time_number_record", 0);
    }

    /**
     * 更新每次运动总次数
     */
    public static void incrementAllTimeSportNumber() {
        // Read, then write back plus one: a stored 4 becomes 5, and an unset count goes from 0 to
        // 1.
        int pre = getAllTimeSportNumber();
        MMKV.defaultMMKV().encode("save_sport_all_time_number_record", pre + 1);
    }

    /**
     * 保存第一次打开的时间
     */
    public static void saveFirstOpenTimeIfAbsent() {
        // Only writes while the value is empty, so later calls keep the first date.
        if (TextUtils.isEmpty(getFirstOpenTime())) {
            String firstOpenTime = DateUtil.format("yyyy.MM.dd");
            MMKV.defaultMMKV().encode("sp_first_open_time", firstOpenTime);
        }
    }

    /**
     * 获取scrollbar上次保存的开始体重信息
     */
    public static int getSeekbarStartWeight() {
        return MMKV.defaultMMKV().decodeInt("save_seekbar_start_weight", 0);
    }

    /**
     * 保存scrollbar的目标体重信息
     */
    public static void setSeekbarTargetWeight(int targetWeight) {
        MMKV.defaultMMKV().encode("save_seekbar_target_weight", targetWeight);
    }

    /**
     * 保存scrollbar的开始体重信息
     */
    public static void setSeekbarStartWeight(int startWeight) {
        MMKV.defaultMMKV().encode("save_seekbar_start_weight", startWeight);
    }

    /**
     * @param type
     * 0 - 慢跑
     * 1 - 骑行
     * 2 - 快走
     * 3 - 跳绳
     * 4 - 羽毛球
     * 5 - 乒乓球
     */
    public static void updateSportsRecord(int type) {
        // All six counts are computed, but only the one matching type is written back: type 1 with
        // 3 cycling days stores 4 and leaves the rest alone. Any other type still re-encodes the
        // bean, which saves a default bean if none existed.
        SportsRecordDataBean oldBean = getSportsRecord();
        int running = oldBean.getRunningDay() + 1;
        int cycling = oldBean.getCyclingDay() + 1;
        int briskWalking = oldBean.getBriskWalkingDay() + 1;
        int jumpRope = oldBean.getJumpRopeDay() + 1;
        int badminton = oldBean.getBadmintonDay() + 1;
        int tableTennis= oldBean.getTableTennisDay() + 1;
        switch (type) {
            case 0:
                oldBean.setRunningDay(running);
                break;
            case 1:
                oldBean.setCyclingDay(cycling);
                break;
            case 2:
                oldBean.setBriskWalkingDay(briskWalking);
                break;
            case 3:
                oldBean.setJumpRopeDay(jumpRope);
                break;
            case 4:
                oldBean.setBadmintonDay(badminton);
                break;
            case 5:
                oldBean.setTableTennisDay(tableTennis);
                break;
            default:
                break;
        }
        MMKV.defaultMMKV().encode("sp_sports_record_data_bean_key", oldBean);
    }


}
