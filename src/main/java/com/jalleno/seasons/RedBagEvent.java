package com.jalleno.seasons;

/** A cash envelope was just made (the third red bag of a group): its cash flies into the page's cash. */
public class RedBagEvent {
}
