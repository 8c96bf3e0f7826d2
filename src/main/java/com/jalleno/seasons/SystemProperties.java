/*
 * Calls the framework's get(key, default) by reflection and returns its text.
 */
package com.jalleno.seasons;

/**
 * Reads Android system properties (ro.* build properties) through the framework's hidden
 * android.os.SystemProperties.
 */
public class SystemProperties {

    public static String get(String key, String defValue) {
        try {
            return (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, defValue);
        } catch (ReflectiveOperationException e) {
            return defValue;
        }
    }
}
