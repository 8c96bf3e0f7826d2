/*
 * Forwards an app-ad event to EventTracker2, using eventCode as the event name and the other
 * values as text fields. Nulls become "null", and landed becomes "true" or "false".
 */
package com.jalleno.seasons;

/** Reports an event of a served app ad to the event tracker. */
public final class AdReporter2 {
    private AdReporter2() {
    }

    public static void report(String adPosId, String adType, String eventCode, String promotionAppId, boolean landed, Object extra) {
        EventTracker2.track(eventCode, "adPosId", String.valueOf(adPosId), "adType", String.valueOf(adType),
                "appId", String.valueOf(promotionAppId), "landed", String.valueOf(landed));
    }
}
