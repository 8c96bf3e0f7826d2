package com.jalleno.seasons;

/** One element of an {@link ItemList}. */
public class listElement {
}
