package com.jalleno.seasons;

/** The options of one image load. */
public class LoadOptions {
}
