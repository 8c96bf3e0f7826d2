/*
 * The two calls the sports home makes on its presenter: load its data, and pass the chosen habit
 * index.
 */
package com.jalleno.seasons;

/**
 * Calls the sports home makes on its presenter.
 */
public interface IMovementPresenter {
    void requestData();

    void setHabitIndex(int index);
}
