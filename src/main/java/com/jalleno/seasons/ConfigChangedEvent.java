package com.jalleno.seasons;

/** The app's server configuration was loaded again. */
public class ConfigChangedEvent {
}
