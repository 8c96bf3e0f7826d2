package com.jalleno.seasons;

/** The app's cache was cleared; settings pages show the new size. */
public class CacheClearedEvent {
}
