package com.jalleno.seasons;

/** A new day began (the daily red-bag cap is lifted): home pages refresh. */
public class HomeUpdateEvent {
}
