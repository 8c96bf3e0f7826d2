/*
 * Only showMessage must be implemented; the other three default to doing nothing.
 */
package com.jalleno.seasons;

/**
 * What every MVP screen (activity, fragment, dialog) offers its presenters.
 */
public interface MvpView {
    void showMessage(String msg);

    default void checkNetwork() {
    }

    default void hideLoading() {
    }

    default void onDataReady() {
    }
}
