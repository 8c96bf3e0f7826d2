/*
 * Keeps one shared reporter whose calls only write a debug log line under the tag uroi, with the
 * fields joined by spaces.
 */
package com.jalleno.seasons;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

/** Ad-revenue reports for UROI; nothing is recorded, the call is only logged. */
public class UroiReporter {
    private static final UroiReporter INSTANCE = new UroiReporter();

    public static UroiReporter getInstance() {
        return INSTANCE;
    }

    public void report(String placementId, UROIAdEnum.Operate operate, String sdkName) {
        Logger.d("uroi", operate + " " + sdkName + " " + placementId);
    }

    /**
     * Same as report, with the union type and floor appended.
     */
    public void reportWithFloor(String placementId, UROIAdEnum.Operate operate, String sdkName, UROIAdEnum.UnionType type, String floor) {
        Logger.d("uroi", operate + " " + sdkName + " " + placementId + " " + type + " " + floor);
    }
}
