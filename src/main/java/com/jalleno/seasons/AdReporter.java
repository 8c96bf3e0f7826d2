/*
 * Sends each ad lifecycle step through EventTracker2 as an event with the same six fields. It also
 * keeps a per-day count in PrefsManager for task rewards, and report answers through the callback
 * at once with a JSON reply.
 */
package com.jalleno.seasons;

import sdk.ad.core.model.TaskType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reports the life of each ad (load, start, request, load success, show, click) to the event
 * tracker, and commits rewarded ad tasks: each ad type pays out at most DAILY_LIMIT times a day;
 * past that the reply's code is -1.
 */
public class AdReporter {
    /**
     * The limit applies to each ad type, task type and day separately.
     */
    public static final int DAILY_LIMIT = 5;
    private static final AdReporter INSTANCE = new AdReporter();
    /**
     * Raised only by onShowReported; reportShow itself does not change it.
     */
    public int showCount;

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void reportLoad(String scene, String sdk, String placement, String sourceTag, String priority) {
        // Load events carry adType -1 because no ad type is known at that point.
        track("adLoad", scene, sdk, placement, -1, sourceTag, priority);
    }

    public void reportStart(String scene, String sdk, String placement, int adType, String sourceTag, String priority) {
        track("adStart", scene, sdk, placement, adType, sourceTag, priority);
    }

    public void reportRequest(String scene, String sdk, String placement, int adType, String sourceTag, String priority) {
        track("adRequest", scene, sdk, placement, adType, sourceTag, priority);
    }

    public void reportLoadSuccess(String scene, String sdk, String placement, int adType, String sourceTag, String priority) {
        track("adLoadSuccess", scene, sdk, placement, adType, sourceTag, priority);
    }

    public void reportClick(String scene, String name, String unit, int adType, String sourceTag, String priority, String trackUrl) {
        track("adClick", scene, name, unit, adType, sourceTag, priority);
    }

    public void reportShow(String scene, String name, String unit, int adType, String sourceTag, String priority, double ecpm, String trackUrl) {
        track("adShow", scene, name, unit, adType, sourceTag, priority);
    }

    public void onShowReported() {
        showCount++;
    }

    /**
     * String.valueOf turns a null argument into the text "null" instead of failing.
     */
    private void track(String event, String scene, String sdk, String placement, int adType, String sourceTag, String priority) {
        EventTracker2.track(event, "scene", String.valueOf(scene), "sdk", String.valueOf(sdk), "placement",
                String.valueOf(placement), "adType", String.valueOf(adType), "source", String.valueOf(sourceTag),
                "priority", String.valueOf(priority));
    }

    /** Commits one finished ad task of {@code adType}; replies {"code":0} or, over the day's limit, {"code":-1}. */
    public static void report(int adType, TaskType taskType, int coin, String appId, String uuid, String extra, RequestCallback callback) {
        PrefsManager prefs = PrefsManager.getInstance();
        // The date is formatted in the device's default time zone, so counts restart at local
        // midnight.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // Ad type, task type text and date together form the key, so each type pair counts on its
        // own and a new date starts again at 0.
        String countKey = "ad_task_count_" + adType + "_" + taskType + "_" + today;
        int count = prefs.getInt(countKey, 0);
        // For example, the 1st to 5th calls of a day read 0 to 4, store 1 to 5 and reply with code
        // 0. The 6th call reads 5 and replies with code -1 without storing.
        if (count >= DAILY_LIMIT) {
            callback.onSuccess("{\"code\":-1,\"msg\":\"limit\"}");
            return;
        }
        prefs.putInt(countKey, count + 1);
        // The coin amount passed in is repeated in the reply.
        callback.onSuccess("{\"code\":0,\"coin\":" + coin + "}");
    }
}
