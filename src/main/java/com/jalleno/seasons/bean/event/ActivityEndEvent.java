package com.jalleno.seasons.bean.event;

/** The user closed the "activity ended" dialog: the shake campaign starts over. */
public class ActivityEndEvent {
}
