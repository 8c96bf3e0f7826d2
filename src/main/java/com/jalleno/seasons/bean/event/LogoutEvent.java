package com.jalleno.seasons.bean.event;

/** The user logged out; the pages that show the account close or refresh. */
public class LogoutEvent {
}
