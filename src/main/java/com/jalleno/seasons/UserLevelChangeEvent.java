package com.jalleno.seasons;

/** The user's account level changed (e.g. a visitor bound a phone); pages reload the user's data. */
public class UserLevelChangeEvent {
}
