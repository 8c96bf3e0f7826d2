/*
 * Immutable event: whether the home screen should show the idiom page, and an int code for where
 * play started. Both are fixed at construction.
 */
package com.jalleno.seasons;

/**
 * The idiom page asks the home screen to show it ({@code showIdiom}) or to go back to the walk
 * page; {@code playSource} says where the play was started from.
 */
public class IdiomTabStateEvent {
    public final boolean showIdiom;
    public final int playSource;

    public IdiomTabStateEvent(boolean showIdiom, int playSource) {
        this.showIdiom = showIdiom;
        this.playSource = playSource;
    }
}
