/*
 * Holds one setting's raw string value in a mutable nested holder.
 */
package com.jalleno.seasons;

/** A simple remote setting (type 199). */
public class SettingModel {

    /** The value of one simple setting. */
    public static class SettingValue {
        public String value;

        public SettingValue(String value) {
            this.value = value;
        }
    }
}
