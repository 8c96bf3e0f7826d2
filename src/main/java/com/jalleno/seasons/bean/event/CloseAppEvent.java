package com.jalleno.seasons.bean.event;

/** Asks the home screen to close (posted when the user leaves after another device logged in). */
public class CloseAppEvent {
}
