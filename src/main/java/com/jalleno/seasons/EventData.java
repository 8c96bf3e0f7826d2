package com.jalleno.seasons;

/** An event handed to a {@link Reporter}. */
public class EventData {
}
