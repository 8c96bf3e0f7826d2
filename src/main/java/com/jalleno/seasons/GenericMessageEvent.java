package com.jalleno.seasons;

/** Something the earn page shows changed on the server: reload it. */
public class GenericMessageEvent {
}
