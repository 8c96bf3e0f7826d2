/*
 * Turns a JSON object into a ConfigData holding an interval, a switch state, a visibility flag and
 * a notify flag, each with a default used when its key is missing or cannot be read as a number.
 * ConfigParser.parse and ConfigData.parse both build a fresh ConfigData and call load, which runs
 * the base JsonData load before reading these fields. The defaults are interval 2, visible, switch
 * on and notify off.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public class ConfigParser extends JsonParser<ConfigParser.ConfigData> {
    @Override
    public ConfigData parse(@NonNull JSONObject json) {
        return ConfigData.parse(json);
    }

    public static class ConfigData extends JsonParser.JsonData {
        public static final String keyInterval = KeyResolver.resolve("");
        public static final String keySwitch = KeyResolver.resolve("");
        public static final String keyVisibility = KeyResolver.resolve("");
        public static final String keyNotify = KeyResolver.resolve("");
        public static final String keyExtra = KeyResolver.resolve("");

        public int interval;
        public int switchState;
        public boolean notifyEnabled;
        public int visibility;
        
        public static ConfigData parse(JSONObject json) {
            ConfigData configData = new ConfigData();
            configData.load(json);
            return configData;
        }

        @Override
        public void load(@NonNull JSONObject json) {
            super.load(json);
            interval = json.optInt(keyInterval, 2);
            visibility = json.optInt(keyVisibility, 1);
            switchState = json.optInt(keySwitch, 1);
            // Only a stored 1 enables notifications; a missing key gives 0, and any other number,
            // such as 2, also gives false.
            notifyEnabled = json.optInt(keyNotify, 0) == 1;
            json.optInt(keyExtra, 1);
        }

        public int getInterval() {
            return interval;
        }
        

        public boolean isVisible() {
            return visibility == 1;
        }

        public boolean isNotifyEnabled() {
            return notifyEnabled;
        }

        public boolean isSwitchOn() {
            return switchState == 1;
        }
    }
}
