package com.jalleno.seasons;

/** A timer behind the earn page's task list ran out: redraw it. */
public class RefreshEvent {
}
