package com.jalleno.seasons;

/** The settings presenter's contract; the settings pages call nothing on it. */
public interface SettingContract {
}
