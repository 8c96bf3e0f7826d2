/*
 * Adds three one-way callbacks to MvpView's showMessage; all three must be implemented, as none
 * has a default.
 */
package com.jalleno.seasons;

/** The home screen as its presenters see it: text results, messages and the network state. */
public interface MainView extends MvpView {
    void onStringResult(String str);

    void onMessage(String message);

    void onStateChanged(boolean isOnline);
}
