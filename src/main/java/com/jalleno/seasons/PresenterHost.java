package com.jalleno.seasons;

/** A screen that creates and owns presenters (marker). */
public interface PresenterHost {
}
