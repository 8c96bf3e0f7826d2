package com.jalleno.seasons;

/** Owner of the file actions run with privileges; it carries no state. */
public class PathHolder {
}
