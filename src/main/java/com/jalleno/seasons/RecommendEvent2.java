package com.jalleno.seasons;

/** A play recommendation was closed. */
public class RecommendEvent2 {
}
