/*
 * Event carrying the index of the tab to switch to, fixed at creation.
 */
package com.jalleno.seasons;

/** Asks the home screen to show tab {@link #tab}. */
public class TabSwitchEvent {
    public final int tab;

    public TabSwitchEvent(int tab) {
        this.tab = tab;
    }
}
