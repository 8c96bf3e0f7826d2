/*
 * A device login request; the deviceUuid identifies the device.
 */
package com.jalleno.seasons.bean.request;

/** Logs a device in: the server finds or creates the user of this device uuid. */
public class LoginRequest extends BaseRequest {
    public String deviceUuid;

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }
}
