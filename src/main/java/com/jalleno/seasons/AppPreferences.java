/*
 * Persists app state through static accessors over three stores: the PrefsManager singleton,
 * MMKV's default instance, and named MMKV instances for individual features (debris, coin, money,
 * kep_ae, red bags, turntables). Most methods are a single read or write with a fixed default. A
 * few derive their result: daily counters whose keys carry the current date string, one-shot
 * "consume" flags that return one value once and then flip, and a play-card count that resets when
 * its saved time is not today. User info and config are kept in static fields as a first-level
 * cache. Behind those fields are class-name-keyed entries: config in a store whose ID includes the
 * current user's UUID, user info in a store shared by all accounts. Calls assume MMKV has been
 * initialized, and getCacheKey relies on UserManager.
 */
package com.jalleno.seasons;

import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.jalleno.seasons.bean.response.ConfigResponse;
import com.jalleno.seasons.bean.response.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Set;

/**
 * 用户配置与缓存数据的持久化工具类
 */

public class AppPreferences {


    /**
     * Name of the MMKV store used by putCache and getCache. It holds one entry per class name and
     * is shared by all accounts, unlike the per-user store built by getCacheKey.
     */
    private static final String CACHE = "CACHE";
    /**
     * 用户信息
     */
    public static UserInfo userInfo;
    /**
     * In-memory copy, filled lazily by getConfigResponse and replaced by setConfigResponse. It is
     * public, so assigning it directly skips persistence.
     */
    public static ConfigResponse configResponse;
    /**
     * Same text as CACHE, but used only as a prefix: getCacheKey appends the user UUID, so the two
     * caches are separate MMKV stores.
     */
    private static final String CACHE_KEY = "CACHE";
    private static final String SELECTED_WALLPAPER_RES_ID = "SELECTED_WALLPAPER_RES_ID";
    /**
     * Persisted data is found by the string value, not the constant name. Renaming the constant is
     * harmless, but editing the string leaves saved values under the old key where nothing reads
     * them.
     */
    private static final String LAST_APPLY_TIME_MS = "LASTAPPLYTIMEMSS";
    private static final String IS_CAN_REFRESH = "IS_CAN_REFRESH";
    private static final String TODAY_RECOMMENDED_PLAY = "TODAY_RECOMMENDED_PLAY";
    private static final String BUBBLE_BT_TIME = "BUBBLE_BT_TIME";
    private static final String BUBBLEMOTIONCLICK = "BUBBLEMOTIONCLICK";
    private static final String MONEYMOTIONCLICK = "MONEYMOTIONCLICK";
    private static final String MONEYMOTIONSHOW = "MONEYMOTIONSHOW";
    private static final String ADDDIF = "ADDDIF";
    private static final String ADDDIFNUM = "ADDDIFNUM";
    private static final String ADDSTEP = "ADDSTEP";
    private static final String ADDSTEPNUM = "ADDSTEPNUM";
    private static final String LAST_GET_MONEY_TIME = "LAST_GET_MONEY_TIME";
    private static final String IS_WITHDRAW_CASH = "IS_WITHDRAW_CASH";
    private static final String SING_IN_RED_BAG_TIME = "SING_IN_RED_BAG_TIME";
    private static final String IS_SING_IN_RED_BAG = "IS_SING_IN_RED_BAG";
    private static final String IS_RECEIVE_RED_BAG = "IS_RECEIVE_RED_BAG";
    private static final String SURPRISE_RED_BAG_TIME = "SURPRISE_RED_BAG_TIME";
    private static final String PRESHOWTREASUREINDEX = "PRESHOWTREASUREINDEX";
    private static final String PRESHOWTREASUREINDEX2 = "PRESHOWTREASUREINDEX2";
    private static final String CLICK_PLAY_ENTRANCE = "CLICK_PLAY_ENTRANCE";
    private static final String FIRST_IN_TAB = "FIRST_IN_TAB";
    private static final String MAKE_MONEY_IS_NEW = "MAKE_MONEY_IS_NEW";
    private static final String MAKE_MONEY_IS_CLICK = "MAKE_MONEY_IS_CLICK";
    private static final String IS_NEW_USER_RED_BAG = "IS_NEW_USER_RED_BAG";
    private static final String PREVIOUS_DATE = "PREVIOUS_DATE";
    private static final String SIGNCOUNT = "SIGNCOUNT";
    private static final String IS_HIDE_TURNTABLE_GUIDE = "IS_HIDE_TURNTABLE_GUIDE";
    private static final String IS_SHOW_NOTIFICATION_DIALOG = "IS_SHOW_NOTIFICATION_DIALOG";
    private static final String IDIOM_GUIDE = "IDIOM_GUIDE";
    private static final String MINE_LIMIT_PACKET_FIRST_SHOW = "MINE_LIMIT_PACKET_FIRST_SHOW";
    private static final String FINISH_STEP_TARGET = "ISFINISHSTEPTARGET";
    private static final String COOKIE = "COOKIE";

    /**
     * 答题 mmkv
     */
    private static final String ANSWER_QUESTION_INDEX_KEY = "answer_question_index";
    private static final String ANSWER_QUESTION_PAGE_KEY = "answer_question_page";
    private static final String CORRECT_ANSWER_TIME_KEY = "correct_answer_time";
    private static final String SUM_CORRECT_ANSWER_TIME_KEY = "sum_correct_answer_time";
    private static final String IDIOM_BOX_ANSWER_TIME_KEY = "idiom_box_answer_time";
    private static final String IDIOM_TODAY_ANSWER_TIME_KEY = "idiom_today_answer_time";
    /** 存储的所有题目id */
    private static final String KEY_QUESTION_IDS_LIST_KEY = "question_ids_list_key";

    /**
     * 红包详情 mmkv
     */
    private static final String IS_THREE_DAY_PROGRESS = "three_day_progress";
    private static final String THREE_DAY_TOTAL_RED_ENVELOPES = "three_day_total_red_envelopes";
    private static final String THREE_DAY_PROGRESS_RED_ENVELOPES = "three_day_progress_red_envelopes";
    private static final String IS_TWO_DAY_PROGRESS = "two_day_progress";
    private static final String TWO_DAY_TOTAL_RED_ENVELOPES = "two_day_total_red_envelopes";
    private static final String TWO_DAY_PROGRESS_RED_ENVELOPES = "two_day_progress_red_envelopes";
    private static final String IS_ONE_DAY_PROGRESS = "one_day_progress";
    private static final String ONE_DAY_TOTAL_RED_ENVELOPES = "one_day_total_red_envelopes";
    private static final String ONE_DAY_PROGRESS_RED_ENVELOPES = "one_day_progress_red_envelopes";
    private static final String RED_ENVELOPE_DETAILS = "red_envelope_details";
    private static final String WITHDRAWAL_AMOUNT = "withdrawal_amount";
    private static final String THE_FIRST_BIG_RED_ENVELOPE = "the_first_big_red_envelope";
    private static final String FIRST_RED_ENVELOPE_TIME = "first_red_envelope";

    /**
     * 广告 sp
     */
    // 是否第一次展示广告
    private static final String IS_SPLASH_AD_SHOW_FIRST = "isSplashAdShowFirst";
    // 是否第一次点击广告
    private static final String IS_SPLASH_AD_CLICK_FIRST = "isSplashAdClickFirst";
    /**
     * These keys are read and cleared by consumePermissionResultFirst and
     * consumePermissionShowFirst. Their stored strings mention permissions while the constant
     * names mention splash.
     */
    private static final String IS_SPLASH_RESULT_FIRST = "isPermissionResultFirst";
    private static final String IS_SPLASH_SHOW_FIRST = "isPermissionShowFirst";

    /**
     * 广告 mmkv
     */
    private static final String F_M_P_SW_ST = "f_m_p_sw_st";

    /**
     * 碎片 mmkv
     */
    private static final String DEBRIS_FILE_NAME = "debris";
    /**
     * Prefixes ending in an underscore get the DateUtil "yyyy-MM-dd" string appended when used,
     * giving one entry per day in the "debris" store. Entries from earlier days stay in the store
     * and are simply no longer read.
     */
    private static final String ALL_IDIOM_TIMES_FOR_DEBRIS = "AllIdiomTimesForDebris_";
    private static final String ALL_TURNTABLE_TIMES_FOR_DEBRIS = "AllTurntableTimesForDebris_";
    private static final String EACH_TURNTABLE_TIMES_FOR_DEBRIS = "EachTurntableTimesForDebris_";
    private static final String DEBRIS_IDIOM_TIMES = "debris_idiom_times_";
    private static final String DEBRIS_WATCH_TIMES = "debris_watch_times_";
    private static final String DEBRIS_IS_FREE = "setHasObtainDebrisFree_";
    private static final String DEBRIS_TURNTABLE_TIMES = "debris_turntable_times_";
    private static final String DEBRIS_ADD_IDIOM_TIMES = "debris_add_idiom_times_";
    private static final String DEBRIS_ADD_TURNTABLE_TIMES = "debris_add_turntable_times_";
    private static final String DEBRIS_IDIOM_TIMES_HAS_ADD = "debris_idiom_times_has_add_";



    /**
     * 金币 mmkv
     */
    private static final String COIN_FILE_NAME = "coin";
    // 是否第一次领取25w
    private static final String FIRST_GET_25W_COIN = "firstGet25wCoin";


    /**
     * 赏金 mmkv
     */

    private static final String MONEY_FILE_NAME = "money";
    /**
     * Keys in the "money" store. IS_SHOW_TT_TIME holds a long timestamp, read with 0 as its unset
     * value.
     */
    private static final String IS_GET_MONEY = "get_money";
    private static final String KEY_FIRST_HOME_PAGE_SHOW = "isFirstHomePageShow";
    private static final String IS_SHOW_TT_TIME = "isShowRedRain";

    /**
     * kep mmkv
     */

    private static final String KEP_AE_FILE_NAME = "kep_ae";
    /**
     * Both flags live in the "kep_ae" store, which every accessor opens in MMKV multi-process mode
     * so separate app processes see the same values.
     */
    private static final String IS_KEP_AE = "kep_ae";
    private static final String IS_INIT_KEP_AE = "init";


    /**
     * 红包 mmkv
     */

    private static final String SPORTREDBAG_FILE_NAME = "sportredbag";
    private static final String LUCKREDBAG_FILE_NAME = "luckredbag";
    private static final String SUSPENDREDBAG_FILE_NAME = "suspendredbag";
    /**
     * LUCK_RED_BAG is combined with a page number, e.g. page 2 gives "LuckRedBag_Key2", so each
     * page has its own entry in the luck store.
     */
    private static final String IS_SPORT_RED_BAG = "SportRedBag_Key";
    private static final String LUCK_RED_BAG = "LuckRedBag_Key";
    private static final String IS_SUSPEND_RED_BAG = "SuspendRedBag_Key";


    /**
     * 转盘 mmkv
     */

    private static final String TURNTABLE_LIST_FILE_NAME = "TurntableList";
    private static final String TURNTABLE_LIST_KEY = "TurntableList_Key";

    private static final String TURNTABLETIME_FILE_NAME = "TurntableTime";
    private static final String TURNTABLE_TIME_KEY = "TurntableTime_Key";

    /**
     * The click key gets a turntable index appended in the same way, one boolean per turntable in
     * its own store.
     */
    private static final String TURNTABLE_REDBAG_CLICK_FILE_NAME = "TurntableRedBagClick";
    private static final String TURNTABLE_REDBAG_CLICK_KEY = "TurntableRedBagClick_Key";
    private static final String IS_AUTO_TURNTABLE_FILE_NAME = "AutoTurntable";
    private static final String IS_AUTO_TURNTABLE_KEY = "AutoTurntable_Key";
    /**
     * 设置当前的用户信息，只有一级缓存和持久化缓存
     */

    public static void setUserInfo(UserInfo userInfo) {
        // The field keeps exactly what was passed, null included, while the store always receives
        // an object. A null argument writes an empty UserInfo under the same class-name key, so
        // the next getUserInfo, finding the field null, loads that empty instance rather than the
        // previous account's data.
        AppPreferences.userInfo = userInfo;
        if (AppPreferences.userInfo == null){
            AppPreferences.putCache(new UserInfo());
        }else {
            AppPreferences.putCache(AppPreferences.userInfo);
        }
    }

    public static void setConfigResponse(ConfigResponse configResponse) {
        AppPreferences.configResponse = configResponse;
        // A null argument clears the field, but putUserCache returns early on null, so the stored
        // copy remains and getConfigResponse reloads it on the next call.
        AppPreferences.putUserCache(AppPreferences.configResponse);
    }

    public static ConfigResponse getConfigResponse() {
        // Three-step lookup: memory, then the per-user store (chosen by the UUID current at this
        // call), then an empty ConfigResponse. The result is never null, and once the field is set
        // a later change of user does not cause a reload.
        if (configResponse == null) {
            configResponse = getUserCache(ConfigResponse.class);
        }
        if (configResponse == null) {
            // The empty fallback lives only in memory; nothing is written until setConfigResponse
            // stores a real object.
            configResponse = new ConfigResponse();
        }
        return configResponse;
    }


    /**
     * 获取用户信息，先从内存中取，取不到再从持久化缓存中取，还是没有则新建一个实体类返回
     */
    public static UserInfo getUserInfo() {
        // Same fallback chain as getConfigResponse, but reading the shared CACHE store, so the
        // result is never null. An empty fallback UserInfo is kept in the field but not written to
        // disk.
        if (userInfo == null) {
            userInfo = getCache(UserInfo.class);
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    /**
     * 存储其他类型的用户缓存数据，其中key是type的类的名字，value是用gson序列化的类，或者是Parcelable的类
     */
    public static boolean putUserCache(Object value) {
        // A null value writes nothing and still reports success, so any earlier entry for that
        // class stays in place.
        if (null == value) {
            return true;
        }
        // The branch follows the value's runtime class: Parcelable objects are encoded natively,
        // everything else as a Gson JSON string. getUserCache picks its decoder from the requested
        // class, so reads must use the same class that was stored.
        if (value instanceof Parcelable) {
            // Each write logs the full value through its toString.
            Logger.d("cache", "=====> put to cache: " + value.getClass().getName() + ": " + value.toString());
            // The key is the fully qualified class name, giving one slot per class per user. A
            // subclass instance lands under the subclass name, not its parent's. The return is
            // MMKV's encode result.
            return MMKV.mmkvWithID(getCacheKey()).encode(value.getClass().getName(), (Parcelable) value);
        } else {
            Logger.d("cache", "=====> put to cache: " + value.getClass().getName() + ": " + value.toString());
            return MMKV.mmkvWithID(getCacheKey()).encode(value.getClass().getName(), new Gson().toJson(value));
        }
    }

    /**
     * 读取其他类型的持久化用户缓存
     *
     * @param type 需要读取的类的实体类型，比如UserInfo.class
     * @param <T>  返回类对象，比如UserInfo
     * @return 没有存储，返回null，有则返回存储的实体类对象
     */
    public static <T> T getUserCache(Class<T> type) {
        // Mirrors putUserCache. Since the key is type.getName(), asking with a parent class of
        // what was stored finds nothing.
        if (Parcelable.class.isAssignableFrom(type)) {
            Parcelable userInfo = MMKV.mmkvWithID(getCacheKey()).decodeParcelable(type.getName(), (Class) type);
            Logger.d("cache", "=====> get from cache: " + type.getName() + ": " + userInfo);
            return (T) userInfo;
        } else {
            // Non-Parcelable values come back as JSON text. A missing entry or an empty string
            // yields null; otherwise Gson rebuilds an object of the requested type.
            String userInfo = MMKV.mmkvWithID(getCacheKey()).decodeString(type.getName(), null);
            Logger.d("cache", "=====> get from cache: " + type.getName() + ": " + userInfo);
            if (!TextUtils.isEmpty(userInfo)) {
                return new Gson().fromJson(userInfo, type);
            } else {
                return null;
            }
        }

    }

    /**
     * 获取缓存key，其中加入了当前账号信息做区分
     */
    public static String getCacheKey() {
        // Builds the per-user store ID as "CACHE" plus whatever getUserUuid returns, e.g. UUID
        // "u1" gives "CACHEu1". It is evaluated on every call, so each read and write uses
        // whichever user UserManager reports at that moment.
        return CACHE_KEY + UserManager.getInstance().getUserInfo().getUserUuid();
    }

    /**
     * 记录活动是否结束
     */
    public static void setActivityEnd(boolean end) {
        // isActivityEnd reads this key with false when it was never written.
        PrefsManager.getInstance().putBoolean("is_activity_end", end);
    }


    public static boolean isActivityEnd() {
        return PrefsManager.getInstance().getBoolean("is_activity_end", false);
    }


    public static void setLeave(boolean leave) {
        PrefsManager.getInstance().putBoolean("leave", leave);
    }


    public static boolean isLeave() {
        // Defaults to true, so before any setLeave call this reports true.
        return PrefsManager.getInstance().getBoolean("leave", true);
    }


    public static void refreshAppState() {
        // Delegates to ActivityStack.finishAll; no stored preference is touched.
        ActivityStack.getInstance().finishAll();
    }



    public static void setSignRemindTime(String remindTime) {
        PrefsManager.getInstance().putString("SIGN_REMIDE_TIME", remindTime);
    }

    public static String getSignRemindTime() {
        // An empty string is the unset value for the reminder time.
        return PrefsManager.getInstance().getString("SIGN_REMIDE_TIME", "");
    }

    /** Records the day the sign-in reminder dialog was last shown. */
    public static void recordSignRemindShown() {
        PrefsManager.getInstance().putString("SIGN_REMIDE_SHOWN_TIME", DateUtil.format("yyyy-MM-dd"));
    }

    public static String getClickPlayEntranceTime() {
        // The default is a single space, not an empty string, so an unset value never equals a
        // formatted date string. getClickRoundBubbleTime uses the same default.
        return PrefsManager.getInstance().getString("CLICK_PLAY_ENTRANCE_TIME", " ");
    }

    public static void setClickPlayEntranceTime(String time) {
        PrefsManager.getInstance().putString("CLICK_PLAY_ENTRANCE_TIME", time);
    }

    public static String getClickRoundBubbleTime() {
        return PrefsManager.getInstance().getString("CLICK_ROUND_BUBBLE_FIRST_IN_SAME_DAY", " ");
    }

    public static void setClickRoundBubbleTime(String time) {
        PrefsManager.getInstance().putString("CLICK_ROUND_BUBBLE_FIRST_IN_SAME_DAY", time);
    }

    public static String getOpenMakeMoneyPageTime() {
        // When unset, the default is the current "yyyy-MM-dd" string, so the stored time compares
        // equal to today until a value is written.
        return PrefsManager.getInstance().getString("OPEN_MAKE_MONEY_PAGE_TIME", DateUtil.format("yyyy-MM-dd"));
    }

    public static void setOpenMakeMoneyPageTime(String time) {
        PrefsManager.getInstance().putString("OPEN_MAKE_MONEY_PAGE_TIME", time);
    }


    public static void setSignTime(String signTime) {
        PrefsManager.getInstance().putString("SIGN_TIME", signTime);
    }

    public static String getSignTime() {
        return PrefsManager.getInstance().getString("SIGN_TIME", "");
    }

    public static boolean isFirstSign() {
        // First-time flags here read with default true and are turned to false by the matching
        // clear method. No method in this class turns them back to true.
        return PrefsManager.getInstance().getBoolean("FIRST_SIGN", true);
    }

    public static void clearFirstSign() {
        PrefsManager.getInstance().putBoolean("FIRST_SIGN", false);
    }

    public static int getSignCount() {
        // Defaults to 0; setSignCount replaces the whole value rather than adding to it.
        return PrefsManager.getInstance().getInt(SIGNCOUNT, 0);
    }

    public static void setSignCount(int signCount) {
        PrefsManager.getInstance().putInt(SIGNCOUNT, signCount);
    }

    public static void setTimeOpenDzz(String time) {
        PrefsManager.getInstance().putString("TIME_OPEN_DZZ", time);
    }

    public static String getTimeOpenDzz() {
        // An empty string marks that no time has been recorded.
        return PrefsManager.getInstance().getString("TIME_OPEN_DZZ", "");
    }


    public static String getFirstComeWalk() {
        return PrefsManager.getInstance().getString("FIRST_COME_WALK", "");
    }

    public static boolean isNewRedFirstPageShow() {
        return PrefsManager.getInstance().getBoolean("NEW_RED_FIRST_PAGE_FIRST_SHOW", true);
    }

    public static void clearNewRedFirstPageShow() {
        PrefsManager.getInstance().putBoolean("NEW_RED_FIRST_PAGE_FIRST_SHOW", false);
    }

    public static boolean isNewRedFirstPageClick() {
        return PrefsManager.getInstance().getBoolean("NEW_RED_FIRST_PAGE_FIRST_CLICK", true);
    }

    public static void clearNewRedFirstPageClick() {
        PrefsManager.getInstance().putBoolean("NEW_RED_FIRST_PAGE_FIRST_CLICK", false);
    }


    public static void clearNewRedSecondPageShow() {
        PrefsManager.getInstance().putBoolean("NEW_RED_SECOND_PAGE_FIRST_SHOW", false);
    }

    public static void clearNewRedSecondPageClick() {
        PrefsManager.getInstance().putBoolean("NEW_RED_SECOND_PAGE_FIRST_CLICK", false);
    }

    public static void clearShowNewGuide() {
        PrefsManager.getInstance().putBoolean("SHOWNEWGUIDE1", false);
    }


    public static boolean isNewOpenTab() {
        // Same pattern as the other first-time flags: true until clearNewOpenTab writes false.
        return PrefsManager.getInstance().getBoolean("NewOpenTab", true);
    }

    public static void clearNewOpenTab() {
        PrefsManager.getInstance().putBoolean("NewOpenTab", false);
    }

    public static boolean isNewFlash() {
        // isNewFlash and isNewFlashVisible read the same "NEWFLASH" key with the same default, so
        // clearNewFlash turns both to false at once.
        return PrefsManager.getInstance().getBoolean("NEWFLASH", true);

    }

    public static boolean isNewFlashVisible() {
        return PrefsManager.getInstance().getBoolean("NEWFLASH", true);
    }

    public static void clearNewFlash() {
        PrefsManager.getInstance().putBoolean("NEWFLASH", false);
    }


    public static boolean isNewReward() {
        return PrefsManager.getInstance().getBoolean("newReward", true);
    }

    public static void clearNewReward() {
        PrefsManager.getInstance().putBoolean("newReward", false);
    }

    public static boolean isNewRewardTurnTable() {
        return PrefsManager.getInstance().getBoolean("newRewardTurnTable", true);
    }

    public static void setNewRewardTurnTable(boolean newReward) {
        // Unlike the clear* methods, this setter can write either value, so the turntable reward
        // flag can be turned back on.
        PrefsManager.getInstance().putBoolean("newRewardTurnTable", newReward);
    }

    public static boolean isNewBubbleClick() {
        return PrefsManager.getInstance().getBoolean("newBubbleClick", true);
    }

    public static void clearNewBubbleClick() {
        PrefsManager.getInstance().putBoolean("newBubbleClick", false);
    }

    public static int getWallpaperTimes() {
        // Reads 0 when the count has never been written.
        return PrefsManager.getInstance().getInt("WALLPAPER_TIMES", 0);
    }


    public static boolean isFirstShowTurntableGuide() {
        return PrefsManager.getInstance().getBoolean("FIRSTSHOWBTURNTABBLEGUIDE", true);
    }

    public static void clearFirstShowTurntableGuide() {
        PrefsManager.getInstance().putBoolean("FIRSTSHOWBTURNTABBLEGUIDE", false);
    }

    public static void setHideTurntableGuide(boolean hide) {
        PrefsManager.getInstance().putBoolean(IS_HIDE_TURNTABLE_GUIDE, hide);
    }


    public static long getSpInstallTime() {
        // Zero means the install time has not been recorded; see initInstallTimeIfAbsent.
        return PrefsManager.getInstance().getLong("sp_install_time_a", 0L);
    }

    public static void initInstallTimeIfAbsent() {
        long installTime = getSpInstallTime();
        // Any non-positive value counts as absent. The first call stores the current wall-clock
        // time, and later calls keep that value: a stored 0 is replaced, a stored timestamp is
        // left alone.
        if (installTime <= 0L) {
            PrefsManager.getInstance().putLong("sp_install_time_a", System.currentTimeMillis());
        }
    }

    public static long getLastPlayCardTime() {
        return PrefsManager.getInstance().getLong("sp_last_play_card", 0L);
    }

    public static void saveLastPlayCardTime() {
        PrefsManager.getInstance().putLong("sp_last_play_card", System.currentTimeMillis());
    }

    /**
     * 获取今日打卡次数，跨天后清零并记录本次时间
     */
    public static int getPlayCardCount() {
        // DateUtils.isToday checks the saved millisecond time against the device's current day. On
        // first use the saved value is 0, which is not today, so the count is reset.
        if (DateUtils.isToday(getLastPlayCardTime())) {
            return PrefsManager.getInstance().getInt("sp_play_card_count", 0);
        }
        // After a day change the counter is zeroed and the timestamp moved to now, so later calls
        // that day return the stored count; e.g. 3 left from yesterday reads as 0 today.
        PrefsManager.getInstance().putInt("sp_play_card_count", 0);
        saveLastPlayCardTime();
        return 0;
    }

    public static void incrementPlayCardCount() {
        // Going through getPlayCardCount makes a day change reset the count before the increment:
        // yesterday's 5 becomes 0, then 1 is written. The timestamp is refreshed only on a reset,
        // not on every increment.
        int playCardCount = getPlayCardCount();
        PrefsManager.getInstance().putInt("sp_play_card_count", playCardCount + 1);
    }

    public static boolean consumeSpFirstKey(String key) {
        // Each key gets its own "sp_first_key_" entry, e.g. key "home" uses "sp_first_key_home".
        // The first call returns true and stores false; every later call returns false.
        boolean isFirst = PrefsManager.getInstance().getBoolean("sp_first_key_" + key, true);
        if (isFirst) {
            PrefsManager.getInstance().putBoolean("sp_first_key_" + key, false);
        }
        return isFirst;
    }

    public static boolean consumePermissionShowFirst() {
        // Same one-shot pattern over a fixed key: true on the first call, false afterwards from
        // the stored flag.
        boolean isFirst = PrefsManager.getInstance().getBoolean(IS_SPLASH_SHOW_FIRST, true);
        if (isFirst) {
            PrefsManager.getInstance().putBoolean(IS_SPLASH_SHOW_FIRST, false);
        }
        return isFirst;
    }

    public static boolean consumePermissionResultFirst() {
        boolean isFirst = PrefsManager.getInstance().getBoolean(IS_SPLASH_RESULT_FIRST, true);
        if (isFirst) {
            PrefsManager.getInstance().putBoolean(IS_SPLASH_RESULT_FIRST, false);
        }
        return isFirst;
    }

    /**
     * 是否第一次展示闪屏页广告
     */
    public static boolean consumeSplashAdShowFirst() {
        // The flag is cleared before returning, so if the caller's work then fails, later calls
        // still return false.
        boolean isFirst = PrefsManager.getInstance().getBoolean(IS_SPLASH_AD_SHOW_FIRST, true);
        if (isFirst) {
            PrefsManager.getInstance().putBoolean(IS_SPLASH_AD_SHOW_FIRST, false);
        }
        return isFirst;
    }

    /**
     * 是否第一次点击闪屏页广告
     */
    public static boolean consumeSplashAdClickFirst() {
        boolean isFirst = PrefsManager.getInstance().getBoolean(IS_SPLASH_AD_CLICK_FIRST, true);
        if (isFirst) {
            PrefsManager.getInstance().putBoolean(IS_SPLASH_AD_CLICK_FIRST, false);
        }
        return isFirst;
    }

    public static long getPermissionGrantedTimeMs() {
        // The default of -1 marks "never recorded", which callers can tell apart from any real
        // epoch time.
        return PrefsManager.getInstance().getLong("PERMISSION_GRANTED_TIME_MS", -1L);
    }

    public static void setPermissionGrantedTimeMs(long timeMs) {
        PrefsManager.getInstance().putLong("PERMISSION_GRANTED_TIME_MS", timeMs);
    }

    public static boolean isPermissionReward() {
        // Defaults to false; markPermissionReward only ever writes true, so once set it stays set.
        return PrefsManager.getInstance().getBoolean("PERMISSION_REWARD", false);
    }

    public static void markPermissionReward() {
        PrefsManager.getInstance().putBoolean("PERMISSION_REWARD", true);
    }

    public static void setSelectedWallpaperResId(int resId) {
        PrefsManager.getInstance().putInt(SELECTED_WALLPAPER_RES_ID, resId);
    }

    public static void setCanRefresh(boolean isCanRefresh) {
        PrefsManager.getInstance().putBoolean(IS_CAN_REFRESH, isCanRefresh);
    }

    public static void setLastApplyTimeMs(long lastApplyTimeMs) {
        PrefsManager.getInstance().putLong(LAST_APPLY_TIME_MS, lastApplyTimeMs);
    }


    public static void setTodayRecommendedPlay(String recommendPlay) {
        // Null or empty input is ignored. Each call appends a comma plus the value, so starting
        // from "" and adding "a" then "b" gives ",a,b" with a leading comma.
        // clearTodayRecommendedPlay resets it to "".
        if (!TextUtils.isEmpty(recommendPlay)) {
            String oldRecommendPlay = PrefsManager.getInstance().getString(TODAY_RECOMMENDED_PLAY, "");
            String newRecommendPlay = oldRecommendPlay + "," + recommendPlay;
            PrefsManager.getInstance().putString(TODAY_RECOMMENDED_PLAY, newRecommendPlay);
        }
    }

    public static void clearTodayRecommendedPlay() {
        PrefsManager.getInstance().putString(TODAY_RECOMMENDED_PLAY, "");
    }

    public static String getTodayRecommendedPlay() {
        return PrefsManager.getInstance().getString(TODAY_RECOMMENDED_PLAY, "");
    }


    public static boolean isFirstInTab() {
        return PrefsManager.getInstance().getBoolean(FIRST_IN_TAB, true);
    }


    public static void clearFirstInTab() {
        PrefsManager.getInstance().putBoolean(FIRST_IN_TAB, false);
    }

    public static boolean isMakeMoneyNew() {
        // Defaults to true until clearMakeMoneyNew writes false.
        return PrefsManager.getInstance().getBoolean(MAKE_MONEY_IS_NEW, true);
    }


    public static void clearMakeMoneyNew() {
        PrefsManager.getInstance().putBoolean(MAKE_MONEY_IS_NEW, false);
    }

    public static void markMakeMoneyClick() {
        PrefsManager.getInstance().putBoolean(MAKE_MONEY_IS_CLICK, true);
    }

    public static void setBubbleBtTime(long time) {
        PrefsManager.getInstance().putLong(BUBBLE_BT_TIME, time);
    }


    public static void clearBubbleMotionClick() {
        PrefsManager.getInstance().putBoolean(BUBBLEMOTIONCLICK, false);
    }

    public static boolean isBubbleMotionClick() {
        // The bubble and money motion flags each default to true and are turned off by their clear
        // methods.
        return PrefsManager.getInstance().getBoolean(BUBBLEMOTIONCLICK, true);
    }

    public static boolean isMoneyMotionClick() {
        return PrefsManager.getInstance().getBoolean(MONEYMOTIONCLICK, true);
    }

    public static void clearMoneyMotionClick() {
        PrefsManager.getInstance().putBoolean(MONEYMOTIONCLICK, false);
    }

    public static boolean isMoneyMotionShow() {
        return PrefsManager.getInstance().getBoolean(MONEYMOTIONSHOW, true);
    }

    public static void clearMoneyMotionShow() {
        PrefsManager.getInstance().putBoolean(MONEYMOTIONSHOW, false);
    }

    public static int getAddDifNum() {
        // The count and its ADDDIF flag are separate keys, and each setter updates only one of
        // them.
        return PrefsManager.getInstance().getInt(ADDDIFNUM, 0);
    }

    public static void setAddDifNum(int addDifNum) {
        PrefsManager.getInstance().putInt(ADDDIFNUM, addDifNum);
    }

    public static boolean isAddDif() {
        return PrefsManager.getInstance().getBoolean(ADDDIF, false);
    }

    public static void setAddDif(boolean addDif) {
        PrefsManager.getInstance().putBoolean(ADDDIF, addDif);
    }

    public static void setFinishStepTarget(boolean finishStepTarget) {
        PrefsManager.getInstance().putBoolean(FINISH_STEP_TARGET, finishStepTarget);
    }
    public static void setAddStepNum(int addStepNum) {
        PrefsManager.getInstance().putInt(ADDSTEPNUM, addStepNum);
    }
    public static int getAddStepNum() {
        return PrefsManager.getInstance().getInt(ADDSTEPNUM, 0);
    }
    public static boolean isAddStep() {
        // No default is passed, so a missing key yields whatever PrefsManager's one-argument
        // getBoolean returns.
        return PrefsManager.getInstance().getBoolean(ADDSTEP);
    }

    public static void setAddStep(boolean addStep) {
        PrefsManager.getInstance().putBoolean(ADDSTEP, addStep);
    }
    public static long getLastGetMoneyTime() {
        // 0 means no time has been recorded.
        return PrefsManager.getInstance().getLong(LAST_GET_MONEY_TIME, (long)0);
    }

    public static void setLastGetMoneyTime(long time) {
        PrefsManager.getInstance().putLong(LAST_GET_MONEY_TIME, time);
    }

    public static boolean isMineLimitPacketFirstShow() {
        // Defaults to true. setMinePacketFirstShow can write either value.
        return PrefsManager.getInstance().getBoolean(MINE_LIMIT_PACKET_FIRST_SHOW, true);
    }

    public static void setMinePacketFirstShow(boolean isFirst) {
        PrefsManager.getInstance().putBoolean(MINE_LIMIT_PACKET_FIRST_SHOW, isFirst);
    }

    public static boolean isWithdrawCash() {
        return PrefsManager.getInstance().getBoolean(IS_WITHDRAW_CASH, false);
    }

    public static void markWithdrawCash(){
        PrefsManager.getInstance().putBoolean(IS_WITHDRAW_CASH, true);
    }

    public static void saveSignInRedBagTime(){
        // Stores the current wall-clock time in milliseconds.
        PrefsManager.getInstance().putLong(SING_IN_RED_BAG_TIME, System.currentTimeMillis());
    }

    public static void startSignInRedBag(){
        // Sets the flag first, then stamps the time through saveSignInRedBagTime; these are two
        // separate writes.
        PrefsManager.getInstance().putBoolean(IS_SING_IN_RED_BAG, true);
        saveSignInRedBagTime();
    }

    public static void markReceiveRedBag(){
        PrefsManager.getInstance().putBoolean(IS_RECEIVE_RED_BAG, true);
    }

    public static void markNewUserRedBag(){
        PrefsManager.getInstance().putBoolean(IS_NEW_USER_RED_BAG, true);
    }

    public static void saveSurpriseRedBagTime(){
        PrefsManager.getInstance().putLong(SURPRISE_RED_BAG_TIME, System.currentTimeMillis());
    }

    public static void setPreShowTreasureIndex(int preShowTreasureIndex) {
        PrefsManager.getInstance().putInt(PRESHOWTREASUREINDEX, preShowTreasureIndex);
    }

    public static void setPreShowTreasureIndex2(int preShowTreasureIndex) {
        PrefsManager.getInstance().putInt(PRESHOWTREASUREINDEX2, preShowTreasureIndex);
    }

    public static int getPreShowTreasureIndex2() {
        // The default of -1 separates "no index yet" from a real index of 0.
        return PrefsManager.getInstance().getInt(PRESHOWTREASUREINDEX2, -1);
    }

    public static void markClickPlayEntrance () {
        // Writes today's "yyyy-MM-dd" string through setClickPlayEntranceTime, so the getter
        // matches today's formatted date until the day changes.
        setClickPlayEntranceTime(DateUtil.format("yyyy-MM-dd"));
    }

    public static String getPreviousDate() {
        // No default is passed; a missing value depends on PrefsManager's one-argument getString.
        return PrefsManager.getInstance().getString(PREVIOUS_DATE);
    }

    public static void setPreviousDate(String date) {
        PrefsManager.getInstance().putString(PREVIOUS_DATE, date);
    }

    public static boolean isShowNotificationDialog() {
        return PrefsManager.getInstance().getBoolean(IS_SHOW_NOTIFICATION_DIALOG, false);
    }

    public static void setShowNotificationDialog(boolean show) {
        PrefsManager.getInstance().putBoolean(IS_SHOW_NOTIFICATION_DIALOG, show);
    }

    public static boolean isIdiomGuide() {
        return PrefsManager.getInstance().getBoolean(IDIOM_GUIDE, false);
    }

    public static void markIdiomGuide() {
        PrefsManager.getInstance().putBoolean(IDIOM_GUIDE, true);
    }

    public static Set<String> getCookies() {
        // Returns null when no cookie set has been stored, so callers must handle a missing set.
        return PrefsManager.getInstance().getStringSet(COOKIE, null);
    }

    public static void setCookies(Set<String> cookies) {
        PrefsManager.getInstance().putStringSet(COOKIE, cookies);
    }


    /**
     * 首次调用时写入标记并返回 false，之后均返回 true
     */
    public static boolean consumeFmpSwitchFirst() {
        // Stored in MMKV's default instance rather than PrefsManager. The value goes from absent
        // (false) to true and is never reset here.
        boolean switchState = MMKV.defaultMMKV().decodeBool(F_M_P_SW_ST, false);
        if (!switchState) {
            MMKV.defaultMMKV().encode(F_M_P_SW_ST, true);
        }
        return switchState;
    }

    public static boolean isAree() {
        // The "aree" flag is a plain default-instance boolean: markAree writes true, clearAree
        // writes false.
        return MMKV.defaultMMKV().decodeBool("aree", false);
    }

    public static void markAree() {
        MMKV.defaultMMKV().encode("aree", true);
    }

    public static void clearAree() {
        MMKV.defaultMMKV().encode("aree", false);
    }

    public static boolean isKepAe () {
        // Each accessor reopens the "kep_ae" store by ID in multi-process mode instead of caching
        // the instance.
        return MMKV.mmkvWithID(KEP_AE_FILE_NAME, MMKV.MULTI_PROCESS_MODE).decodeBool(IS_KEP_AE, false);
    }

    public static boolean isInitKepAe () {
        return MMKV.mmkvWithID(KEP_AE_FILE_NAME, MMKV.MULTI_PROCESS_MODE).decodeBool(IS_INIT_KEP_AE, false);
    }

    public static void markKepAe () {
        MMKV.mmkvWithID(KEP_AE_FILE_NAME, MMKV.MULTI_PROCESS_MODE).encode(IS_KEP_AE, true);
    }

    public static void markKepAeInit () {
        MMKV.mmkvWithID(KEP_AE_FILE_NAME, MMKV.MULTI_PROCESS_MODE).encode(IS_INIT_KEP_AE, true);
    }

    public static int getAnswerQuestionIndex() {
        // When nothing is stored, the question index starts at 0 while the page read by
        // getAnswerQuestionPage starts at 1.
        return MMKV.defaultMMKV().decodeInt(ANSWER_QUESTION_INDEX_KEY, 0);
    }

    public static void setAnswerQuestionIndex (int questionIndex) {
        MMKV.defaultMMKV().encode(ANSWER_QUESTION_INDEX_KEY, questionIndex);
    }

    public static int getAnswerQuestionPage() {
        return MMKV.defaultMMKV().decodeInt(ANSWER_QUESTION_PAGE_KEY, 1);
    }

    public static void setAnswerQuestionPage (int index) {
        MMKV.defaultMMKV().encode(ANSWER_QUESTION_PAGE_KEY, index);
    }

    public static int getCorrectAnswerTime() {
        // Answer counters default to 0 in MMKV's default instance, and each setter replaces the
        // whole value.
        return MMKV.defaultMMKV().decodeInt(CORRECT_ANSWER_TIME_KEY, 0);
    }

    public static void setCorrectAnswerTime (int count) {
        MMKV.defaultMMKV().encode(CORRECT_ANSWER_TIME_KEY, count);
    }

    public static int getSumCorrectAnswerTime() {
        return MMKV.defaultMMKV().decodeInt(SUM_CORRECT_ANSWER_TIME_KEY, 0);
    }

    public static void setSumCorrectAnswerTime (int count) {
        MMKV.defaultMMKV().encode(SUM_CORRECT_ANSWER_TIME_KEY, count);
    }

    public static int getIdiomBoxAnswerTime() {
        return MMKV.defaultMMKV().decodeInt(IDIOM_BOX_ANSWER_TIME_KEY, 0);
    }

    public static void setIdiomBoxAnswerTime (int times) {
        MMKV.defaultMMKV().encode(IDIOM_BOX_ANSWER_TIME_KEY, times);
    }

    public static int getIdiomTodayAnswerTime() {
        return MMKV.defaultMMKV().decodeInt(IDIOM_TODAY_ANSWER_TIME_KEY, 0);
    }

    public static void setIdiomTodayAnswerTime (int times) {
        MMKV.defaultMMKV().encode(IDIOM_TODAY_ANSWER_TIME_KEY, times);
    }

    public static List<Long> getQuestionIdsList() {
        // No default is passed. An absent or empty result leaves the method returning null, not an
        // empty list, so callers must check.
        String jsonData = MMKV.defaultMMKV().decodeString(KEY_QUESTION_IDS_LIST_KEY);
        List<Long> questionIdsList = null;
        if (!TextUtils.isEmpty(jsonData)) {
            TypeToken<List<Long>> listTypeToken = new TypeToken<List<Long>>(){};
            // The TypeToken keeps the List<Long> element type at runtime, so Gson builds Long
            // elements instead of its default numeric type.
            questionIdsList = new Gson().fromJson(jsonData, listTypeToken.getType());
        }
        return questionIdsList;
    }

    public static void setQuestionIdsList (List<Long> list) {
        // Gson turns a null list into the text "null", which getQuestionIdsList reads back as
        // null.
        String json = new Gson().toJson(list);
        MMKV.defaultMMKV().encode(KEY_QUESTION_IDS_LIST_KEY, json);
    }

    public static int getThreeDayProgress() {
        // The one-, two- and three-day red-envelope values all live in MMKV's default instance,
        // default to 0, and are replaced wholesale by their setters.
        return MMKV.defaultMMKV().decodeInt(IS_THREE_DAY_PROGRESS, 0);
    }

    public static void setThreeDayProgress (int threeDayProgress) {
        MMKV.defaultMMKV().encode(IS_THREE_DAY_PROGRESS, threeDayProgress);
    }

    public static int getThreeDayTotalRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt(THREE_DAY_TOTAL_RED_ENVELOPES, 0);
    }

    public static void setThreeDayTotalRedEnvelopes (int threeDayTotalRedEnvelopes) {
        MMKV.defaultMMKV().encode(THREE_DAY_TOTAL_RED_ENVELOPES, threeDayTotalRedEnvelopes);
    }

    public static int getThreeDayProgressRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt(THREE_DAY_PROGRESS_RED_ENVELOPES, 0);
    }

    public static void setThreeDayProgressRedEnvelopes (int threeDayProgressRedEnvelopes) {
        MMKV.defaultMMKV().encode(THREE_DAY_PROGRESS_RED_ENVELOPES, threeDayProgressRedEnvelopes);
    }

    public static int getTwoDayProgress() {
        return MMKV.defaultMMKV().decodeInt(IS_TWO_DAY_PROGRESS, 0);
    }

    public static void setTwoDayProgress (int twoDayProgress) {
        MMKV.defaultMMKV().encode(IS_TWO_DAY_PROGRESS, twoDayProgress);
    }

    public static int getTwoDayTotalRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt(TWO_DAY_TOTAL_RED_ENVELOPES, 0);
    }

    public static void setTwoDayTotalRedEnvelopes (int twoDayTotalRedEnvelopes) {
        MMKV.defaultMMKV().encode(TWO_DAY_TOTAL_RED_ENVELOPES, twoDayTotalRedEnvelopes);
    }

    public static int getTwoDayProgressRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt(TWO_DAY_PROGRESS_RED_ENVELOPES, 0);
    }

    public static void setTwoDayProgressRedEnvelopes (int twoDayProgressRedEnvelopes) {
        MMKV.defaultMMKV().encode(TWO_DAY_PROGRESS_RED_ENVELOPES, twoDayProgressRedEnvelopes);
    }

    public static int getOneDayProgress() {
        return MMKV.defaultMMKV().decodeInt(IS_ONE_DAY_PROGRESS, 0);
    }

    public static void setOneDayProgress (int oneDayProgress) {
        MMKV.defaultMMKV().encode(IS_ONE_DAY_PROGRESS, oneDayProgress);
    }

    public static int getOneDayTotalRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt(ONE_DAY_TOTAL_RED_ENVELOPES, 0);
    }

    public static void setOneDayTotalRedEnvelopes (int oneDayTotalRedEnvelopes) {
        MMKV.defaultMMKV().encode(ONE_DAY_TOTAL_RED_ENVELOPES, oneDayTotalRedEnvelopes);
    }

    public static int getOneDayProgressRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt(ONE_DAY_PROGRESS_RED_ENVELOPES, 0);
    }

    public static void setOneDayProgressRedEnvelopes (int oneDayProgressRedEnvelopes) {
        MMKV.defaultMMKV().encode(ONE_DAY_PROGRESS_RED_ENVELOPES, oneDayProgressRedEnvelopes);
    }




    public static int getAllIdiomTimesForDebris() {
        // Daily counter: the key is the prefix plus the formatted current date, so each new date
        // string starts again from 0.
        return MMKV.mmkvWithID(DEBRIS_FILE_NAME).decodeInt(ALL_IDIOM_TIMES_FOR_DEBRIS + DateUtil.format("yyyy-MM-dd"), 0);
    }

    public static void incrementAllIdiomTimesForDebris() {
        // Read-then-write on the day key, e.g. 4 becomes 5. If the date string changes between the
        // read and the write, the new day's key receives the old count plus one.
        int idiomTimes = getAllIdiomTimesForDebris();
        MMKV.mmkvWithID(DEBRIS_FILE_NAME).encode(ALL_IDIOM_TIMES_FOR_DEBRIS + DateUtil.format("yyyy-MM-dd"), idiomTimes + 1);
    }


    public static int getAllTurntableTimesForDebris() {
        return MMKV.mmkvWithID(DEBRIS_FILE_NAME).decodeInt(ALL_TURNTABLE_TIMES_FOR_DEBRIS + DateUtil.format("yyyy-MM-dd"), 0);
    }

    public static void incrementAllTurntableTimesForDebris() {
        int turntableTimes = getAllTurntableTimesForDebris();
        MMKV.mmkvWithID(DEBRIS_FILE_NAME).encode(ALL_TURNTABLE_TIMES_FOR_DEBRIS + DateUtil.format("yyyy-MM-dd"), turntableTimes + 1);
    }

    public static int getEachTurntableTimesForDebris() {
        // Kept apart from the all-turntable counter under its own day key.
        return MMKV.mmkvWithID(DEBRIS_FILE_NAME).decodeInt(EACH_TURNTABLE_TIMES_FOR_DEBRIS + DateUtil.format("yyyy-MM-dd"), 0);
    }

    public static void incrementEachTurntableTimes() {
        int turntableTimes = getEachTurntableTimesForDebris();
        MMKV.mmkvWithID(DEBRIS_FILE_NAME).encode(EACH_TURNTABLE_TIMES_FOR_DEBRIS + DateUtil.format("yyyy-MM-dd"), turntableTimes + 1);
    }

    public static int getDebrisTimes() {
        // Not date-suffixed, so this total carries over from day to day.
        return MMKV.mmkvWithID(DEBRIS_FILE_NAME).decodeInt("debris_times", 0);
    }

    public static void setDebrisTimes(int debrisTimes) {
        MMKV.mmkvWithID(DEBRIS_FILE_NAME).encode("debris_times", debrisTimes);
    }

    public static int getDebrisAddIdiomTimes() {
        // This day key is shared by the increment method and by setDebrisIdiomTimes.
        return MMKV.mmkvWithID(DEBRIS_FILE_NAME).decodeInt(DEBRIS_ADD_IDIOM_TIMES + DateUtil.format("yyyy-MM-dd"), 0);
    }

    public static void incrementDebrisAddIdiomTimes() {
        int debrisAddIdiomTimes = getDebrisAddIdiomTimes();
        MMKV.mmkvWithID(DEBRIS_FILE_NAME).encode(DEBRIS_ADD_IDIOM_TIMES + DateUtil.format("yyyy-MM-dd"), debrisAddIdiomTimes + 1);
    }

    public static int getDebrisAddTurntableTimes() {
        return MMKV.mmkvWithID(DEBRIS_FILE_NAME).decodeInt(DEBRIS_ADD_TURNTABLE_TIMES + DateUtil.format("yyyy-MM-dd"), 0);
    }

    public static void incrementDebrisAddTurntableTimes() {
        int debrisAddTurntableTimes = getDebrisAddTurntableTimes();
        MMKV.mmkvWithID(DEBRIS_FILE_NAME).encode(DEBRIS_ADD_TURNTABLE_TIMES + DateUtil.format("yyyy-MM-dd"), debrisAddTurntableTimes + 1);
    }

    public static void resetDebrisAddTurntableTimes() {
        // Zeroes only today's key; entries for earlier days remain.
        MMKV.mmkvWithID(DEBRIS_FILE_NAME).encode(DEBRIS_ADD_TURNTABLE_TIMES + DateUtil.format("yyyy-MM-dd"), 0);
    }


    public static void setDebrisIdiomTimes(int debrisIdiomTimes) {
        // Writes the same DEBRIS_ADD_IDIOM_TIMES day key that getDebrisAddIdiomTimes reads and
        // incrementDebrisAddIdiomTimes bumps, so all three act on one counter.
        MMKV.mmkvWithID(DEBRIS_FILE_NAME).encode(DEBRIS_ADD_IDIOM_TIMES + DateUtil.format("yyyy-MM-dd"), debrisIdiomTimes);
    }

    public static void markDebrisIdiomTimesAdded() {
        // A per-day boolean written as true. On a new date string the key reads as unset.
        MMKV.mmkvWithID(DEBRIS_FILE_NAME).encode(DEBRIS_IDIOM_TIMES_HAS_ADD + DateUtil.format("yyyy-MM-dd"), true);
    }

    public static int getDebrisWatchTimes() {
        // Watch count for the current day only, starting at 0.
        return MMKV.mmkvWithID(DEBRIS_FILE_NAME).decodeInt(DEBRIS_WATCH_TIMES + DateUtil.format("yyyy-MM-dd"), 0);
    }


    public static void incrementDebrisWatchTimes() {
        int debrisWatchTimes = getDebrisWatchTimes();
        MMKV.mmkvWithID(DEBRIS_FILE_NAME).encode(DEBRIS_WATCH_TIMES + DateUtil.format("yyyy-MM-dd"), debrisWatchTimes + 1);
    }

    public static boolean isDebrisFreeObtained() {
        // Reads false on each new day until markDebrisFreeObtained writes that day's key.
        return MMKV.mmkvWithID(DEBRIS_FILE_NAME).decodeBool(DEBRIS_IS_FREE + DateUtil.format("yyyy-MM-dd"), false);
    }

    public static void markDebrisFreeObtained() {
        MMKV.mmkvWithID(DEBRIS_FILE_NAME).encode(DEBRIS_IS_FREE + DateUtil.format("yyyy-MM-dd"), true);
    }

    public static int getDebrisTurntableTimes() {
        // The turntable debris count is also per day; setDebrisTurntableTimes overwrites today's
        // value.
        return MMKV.mmkvWithID(DEBRIS_FILE_NAME).decodeInt(DEBRIS_TURNTABLE_TIMES + DateUtil.format("yyyy-MM-dd"), 0);
    }

    public static void setDebrisTurntableTimes(int debrisTurntableTimes) {
        MMKV.mmkvWithID(DEBRIS_FILE_NAME).encode(DEBRIS_TURNTABLE_TIMES + DateUtil.format("yyyy-MM-dd"), debrisTurntableTimes);
    }

    /**
     * 是否已领取过25w金币
     * @return bool
     */
    public static boolean isFirstGet25wCoin () {
        // Reads false until markFirstGet25wCoin writes true in the "coin" store.
        return MMKV.mmkvWithID(COIN_FILE_NAME).decodeBool(FIRST_GET_25W_COIN, false);
    }

    /**
     * 首次领取25w时写标记
     */
    public static void markFirstGet25wCoin () {
        MMKV.mmkvWithID(COIN_FILE_NAME).encode(FIRST_GET_25W_COIN, true);
    }

    public static boolean isGetMoney() {
        // Reads false until markGetMoney writes true in the "money" store.
        return MMKV.mmkvWithID(MONEY_FILE_NAME).decodeBool(IS_GET_MONEY, false);
    }

    public static void markGetMoney() {
        MMKV.mmkvWithID(MONEY_FILE_NAME).encode(IS_GET_MONEY, true);
    }

    public static void clearFirstHomePageShow() {
        // This key is only ever written, and only with false.
        MMKV.mmkvWithID(MONEY_FILE_NAME).encode(KEY_FIRST_HOME_PAGE_SHOW, false);
    }

    public static long getShowRedRainTime() {
        // 0 means no time has been stored.
        return MMKV.mmkvWithID(MONEY_FILE_NAME).decodeLong(IS_SHOW_TT_TIME, 0L);
    }

    public static void setShowRedRainTime(long time) {
        MMKV.mmkvWithID(MONEY_FILE_NAME).encode(IS_SHOW_TT_TIME, time);
    }

    public static void markTurntableClick(boolean isClick, int turntable) {
        // The turntable index forms part of the key, so each turntable keeps its own click flag;
        // an index never written reads false.
        MMKV.mmkvWithID(TURNTABLE_REDBAG_CLICK_FILE_NAME).encode(TURNTABLE_REDBAG_CLICK_KEY + turntable, isClick);
    }

    public static boolean isTurntableRedBagClicked(int turntable) {
        return MMKV.mmkvWithID(TURNTABLE_REDBAG_CLICK_FILE_NAME).decodeBool(TURNTABLE_REDBAG_CLICK_KEY + turntable, false);
    }

    public static String getTurntableList() {
        // No default is passed. The value is a raw string whose format callers decide;
        // setTurntableList replaces it whole.
        return MMKV.mmkvWithID(TURNTABLE_LIST_FILE_NAME).decodeString(TURNTABLE_LIST_KEY);
    }

    public static void setTurntableList(String turntables) {
        MMKV.mmkvWithID(TURNTABLE_LIST_FILE_NAME).encode(TURNTABLE_LIST_KEY, turntables);
    }

    public static String getTurntableTime() {
        // Also a raw string in its own single-key store, replaced whole by setTurntableTime.
        return MMKV.mmkvWithID(TURNTABLETIME_FILE_NAME).decodeString(TURNTABLE_TIME_KEY);
    }

    public static void setTurntableTime(String turntables) {
        MMKV.mmkvWithID(TURNTABLETIME_FILE_NAME).encode(TURNTABLE_TIME_KEY, turntables);
    }

    public static boolean isAutoTurntable() {
        // Reads false until setAutoTurntable writes otherwise.
        return MMKV.mmkvWithID(IS_AUTO_TURNTABLE_FILE_NAME).decodeBool(IS_AUTO_TURNTABLE_KEY, false);

    }

    public static void setAutoTurntable(boolean isAuto) {
        MMKV.mmkvWithID(IS_AUTO_TURNTABLE_FILE_NAME).encode(IS_AUTO_TURNTABLE_KEY, isAuto);

    }

    public static String getSportRedBag() {
        // No default is passed; the value is whatever string setSportRedBag last stored.
        return MMKV.mmkvWithID(SPORTREDBAG_FILE_NAME).decodeString(IS_SPORT_RED_BAG);
    }

    public static void setSportRedBag(String time) {
        MMKV.mmkvWithID(SPORTREDBAG_FILE_NAME).encode(IS_SPORT_RED_BAG, time);
    }

    public static String getLuckRedBag(int page) {
        // The page number forms the key suffix, matching setLuckRedBag.
        return MMKV.mmkvWithID(LUCKREDBAG_FILE_NAME).decodeString(LUCK_RED_BAG + page);
    }

    public static void setLuckRedBag(String time, int page) {
        MMKV.mmkvWithID(LUCKREDBAG_FILE_NAME).encode(LUCK_RED_BAG + page, time);
    }

    public static void setSuspendRedBag(String time) {
        MMKV.mmkvWithID(SUSPENDREDBAG_FILE_NAME).encode(IS_SUSPEND_RED_BAG, time);
    }

    public static void setRedEnvelopeDetails(String details) {
        MMKV.defaultMMKV().encode(RED_ENVELOPE_DETAILS, details);
    }

    public static String getRedEnvelopeDetails() {
        // Returns an empty string when no details were stored.
        return MMKV.defaultMMKV().decodeString(RED_ENVELOPE_DETAILS, "");
    }

    public static void setWithdrawalAmount (String withdrawalAmount) {
        MMKV.defaultMMKV().encode(WITHDRAWAL_AMOUNT, withdrawalAmount);
    }

    public static String getWithdrawalAmount() {
        // Returns the string "0" when no amount was stored.
        return MMKV.defaultMMKV().decodeString(WITHDRAWAL_AMOUNT, "0");
    }


    public static void setTheFirstBigRedEnvelope(boolean isFirst) {
        // Declared among the MMKV red-envelope keys, but this flag and FIRST_RED_ENVELOPE_TIME are
        // stored through PrefsManager.
        PrefsManager.getInstance().putBoolean(THE_FIRST_BIG_RED_ENVELOPE, isFirst);
    }

    public static boolean isFirstBigRedEnvelope() {
        // Defaults to true until setTheFirstBigRedEnvelope writes false.
        return PrefsManager.getInstance().getBoolean(THE_FIRST_BIG_RED_ENVELOPE, true);
    }

    public static void setFirstRedEnvelopeTime(long time) {
        PrefsManager.getInstance().putLong(FIRST_RED_ENVELOPE_TIME, time);
    }

    public static long getFirstRedEnvelopeTime() {
        // 0 means no time has been stored.
        return PrefsManager.getInstance().getLong(FIRST_RED_ENVELOPE_TIME, (long) 0);
    }

    /**
     * 存储其他类型的缓存数据，其中key是type的类的名字，value是用gson序列化的类，或者是Parcelable的类
     */
    public static boolean putCache(Object value) {
        if (null == value) {
            // Same contract as putUserCache, but it writes to the shared "CACHE" store, so entries
            // survive account switches. Null is a no-op reported as success.
            return true;
        }
        if (value instanceof Parcelable) {
            Logger.d("cache", "=====> put to cache: " + value.getClass().getName() + ": " + value.toString());
            // The key is the runtime class name; setUserInfo relies on this so a fresh empty
            // UserInfo overwrites the previous entry.
            return MMKV.mmkvWithID(CACHE).encode(value.getClass().getName(), (Parcelable) value);
        } else {
            Logger.d("cache", "=====> put to cache: " + value.getClass().getName() + ": " + value.toString());
            return MMKV.mmkvWithID(CACHE).encode(value.getClass().getName(), new Gson().toJson(value));
        }
    }


    /**
     * 读取其他类型的持久化缓存
     *
     * @param type 需要读取的类的实体类型，比如UserInfo.class
     * @param <T>  返回类对象，比如UserInfo
     * @return 没有存储，返回null，有则返回存储的实体类对象
     */
    public static <T> T getCache(Class<T> type) {
        if (Parcelable.class.isAssignableFrom(type)) {
            // The requested type picks the native Parcelable decoder, matching how putCache
            // encoded the value.
            Parcelable userInfo = MMKV.mmkvWithID(CACHE).decodeParcelable(type.getName(), (Class) type);
            Logger.d("cache", "=====> get from cache: " + type.getName() + ": " + userInfo);
            return (T) userInfo;
        } else {
            // An absent entry and an empty string are both treated as missing, so the method
            // returns null rather than an empty object; getUserInfo supplies the fallback.
            String userInfo = MMKV.mmkvWithID(CACHE).decodeString(type.getName(), null);
            Logger.d("cache", "=====> get from cache: " + type.getName() + ": " + userInfo);
            if (!TextUtils.isEmpty(userInfo)) {
                return new Gson().fromJson(userInfo, type);
            } else {
                return null;
            }
        }

    }


}
