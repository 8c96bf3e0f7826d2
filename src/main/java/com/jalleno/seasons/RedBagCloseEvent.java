package com.jalleno.seasons;

/** Posted when the red-bag result page is closed; the host activity then handles the result. */
public class RedBagCloseEvent {
}
