/*
 * Pairs a setting's key with its value in one immutable event object.
 */
package com.jalleno.seasons;

/** Posted when a simple setting was (re)loaded. */
public class SettingChangedEvent {
    public final String key;
    public final SettingModel.SettingValue value;

    public SettingChangedEvent(String key, SettingModel.SettingValue value) {
        this.key = key;
        this.value = value;
    }
}
