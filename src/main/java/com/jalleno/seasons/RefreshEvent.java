package com.jalleno.seasons;

/** Redraw the coins and tasks: a timer behind the earn page's task list ran out, or a video red bag was paid. */
public class RefreshEvent {
}
