package com.jalleno.seasons;

/** The user chose to leave a game for another play (from the retention prompt): the game page steps aside. */
public class RecommendEvent {
}
