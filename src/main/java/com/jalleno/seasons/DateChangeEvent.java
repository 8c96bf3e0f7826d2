package com.jalleno.seasons;

/** The system date changed (a new day began); posted by the home screen. */
public class DateChangeEvent {
}
