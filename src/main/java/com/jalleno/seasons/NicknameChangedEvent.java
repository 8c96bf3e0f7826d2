package com.jalleno.seasons;

/** Posted after the circle user changed the nickname. */
public class NicknameChangedEvent {
}
