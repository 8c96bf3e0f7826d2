/*
 * Presenter calls of the weight diary: load the entries, and record a weight given as a float.
 */
package com.jalleno.seasons;

/**
 * Calls the weight diary makes on its presenter.
 */
public interface IWeightDiaryPresenter {
    void requestData();

    void setWeight(float weight);
}
