package com.jalleno.seasons;

/** The image loader of one screen. */
public abstract class Component {
}
