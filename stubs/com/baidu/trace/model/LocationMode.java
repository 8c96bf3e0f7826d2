// Stand-in for the Baidu LBS Trace SDK's com.baidu.trace.model.LocationMode: which provider gathers.
package com.baidu.trace.model;

public enum LocationMode {
    /** GPS, the default. */
    High_Accuracy,
    /** The network provider. */
    Battery_Saving,
    /** GPS only. */
    Device_Sensors
}
