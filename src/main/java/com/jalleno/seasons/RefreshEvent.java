package com.jalleno.seasons;

/** The coins or tasks changed (a video red bag was paid): pages showing them reload. */
public class RefreshEvent {
}
