package com.jalleno.seasons;

/** What a screen's image loader keeps while the screen lives. */
public class ComponentResources {
}
