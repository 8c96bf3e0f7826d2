/*
 * Holds the current scene in a static string, plus a builder that gathers key/value pairs for one
 * ad event. Callers copy a builder with newInstance, then add pairs through the add methods, which
 * overwrite an existing key and return this for chaining. Finally they call statistic, which
 * flattens scene, entry and pairs into one alternating array for EventTracker2.track. The
 * LinkedHashMap keeps pairs in the order their keys were first added.
 */
package com.zentetec.common.util;

import com.jalleno.seasons.EventTracker2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Ad-event statistics: the scene an ad runs in and a builder of key/value pairs that is reported
 * through the app's event tracker under an event name.
 */
public class SceneStatistics {
    public static final String AD_SHOW = "adShow";
    /** The scene the current page reports its ads under. */
    public static String currentScene = "";

    public static class AdStatisticBuilder {
        public String serviceAdScene = "";
        public String serviceFunEntry = "";
        public Map<String, String> values = new LinkedHashMap<>();
        /**
         * Carried over by newInstance, so a copy continues its source's count.
         */
        public int showCount;

        public static AdStatisticBuilder newInstance(AdStatisticBuilder from) {
            // The copy gets its own map, so adding to it leaves the source untouched; a null
            // source yields an empty builder.
            AdStatisticBuilder copy = new AdStatisticBuilder();
            if (from != null) {
                copy.serviceAdScene = from.serviceAdScene;
                copy.serviceFunEntry = from.serviceFunEntry;
                copy.values.putAll(from.values);
                copy.showCount = from.showCount;
            }
            return copy;
        }

        public AdStatisticBuilder addKeyValue(String key, String value) {
            values.put(key, value);
            return this;
        }

        public AdStatisticBuilder addSdkName(String sdkName) {
            return addKeyValue("sdkName", sdkName);
        }

        public AdStatisticBuilder addUnitId(String unitId) {
            return addKeyValue("unitId", unitId);
        }

        public AdStatisticBuilder addChildUnitId(String unitId) {
            return addKeyValue("childUnitId", unitId);
        }

        public AdStatisticBuilder addRealCPM(String cpm) {
            return addKeyValue("realCpm", cpm);
        }

        public AdStatisticBuilder addActionType(String type) {
            return addKeyValue("actionType", type);
        }

        public AdStatisticBuilder addError(String error) {
            return addKeyValue("error", error);
        }

        public AdStatisticBuilder addShowCount() {
            // Each call raises the counter and overwrites the showCount entry in its original
            // position, so three calls report showCount 3.
            showCount++;
            return addKeyValue("showCount", String.valueOf(showCount));
        }

        /** Reports the scene, entry and collected pairs under {@code event}. */
        public void statistic(String event) {
            // Pairs are flattened as key, value, key, value, with adScene and funEntry always
            // first; scene a, entry b and one pair sdkName=x give [adScene, a, funEntry, b,
            // sdkName, x].
            List<String> kv = new ArrayList<>();
            kv.add("adScene");
            kv.add(serviceAdScene);
            kv.add("funEntry");
            kv.add(serviceFunEntry);
            for (Map.Entry<String, String> entry : values.entrySet()) {
                kv.add(entry.getKey());
                // String.valueOf turns a null value into the text "null" rather than a null array
                // element.
                kv.add(String.valueOf(entry.getValue()));
            }
            EventTracker2.track(event, kv.toArray(new String[0]));
        }
    }
}
