package com.jalleno.seasons.bean.event;

/** The account was logged in on another device; the home screen asks the user what to do. */
public class OtherDeviceLoginEvent {
}
