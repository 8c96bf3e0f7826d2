/*
 * setStepData carries the same values as setSportData except calories; both take elapsed and
 * remaining seconds, the sport mode and a punch state.
 */
package com.jalleno.seasons;

/**
 * Calls the older check-in screens make on SportsPresenter. mode: 0 rope skipping, 1 swimming,
 * 2 brisk walking.
 */
public interface CheckInContract {

    /** Creates today's check-in (30 minutes to go for each sport) if missing, then shows it. */
    void recordEmptyCheckIn();

    void setSportData(int seconds, double kcal, int mode, int remainingSeconds, int punchState);

    void setStepData(int seconds, int mode, int remainingSeconds, int punchState);
}
