/*
 * Event naming which dialog key was loaded and the options it now holds. Both fields are fixed at
 * construction.
 */
package com.jalleno.seasons;

/** Posted when a dialog's options were (re)loaded. */
public class ItemChangedEvent {
    public final String key;
    public final DialogConfig.DialogOptions value;

    public ItemChangedEvent(String key, DialogConfig.DialogOptions value) {
        this.key = key;
        this.value = value;
    }
}
