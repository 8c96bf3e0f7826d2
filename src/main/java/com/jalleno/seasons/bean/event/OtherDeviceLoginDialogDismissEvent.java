package com.jalleno.seasons.bean.event;

/** This device is logged in again, so the other-device-login dialog closes. */
public class OtherDeviceLoginDialogDismissEvent {
}
