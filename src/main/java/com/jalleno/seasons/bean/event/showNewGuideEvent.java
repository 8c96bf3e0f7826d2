package com.jalleno.seasons.bean.event;

/** The new-user reward dialog closed: the walk page may show its new-user guide. */
public class showNewGuideEvent {
}
