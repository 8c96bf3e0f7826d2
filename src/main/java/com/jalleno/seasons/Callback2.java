package com.jalleno.seasons;

/** The step counter's callback type (StepCallback); a marker, it declares no calls. */
public interface Callback2 {
}
