package com.jalleno.seasons;

/**
 * Posted on EventBus2 when the user leaves the app (declined agreement, deleted account): every
 * open main screen finishes.
 */
public class ExitEvent {
}
