package com.jalleno.seasons;

/** The lifetime (screen) an image loader belongs to. */
public class ComponentScope {
}
