/*
 * Single callback: the presenter hands over the check-in bean to draw.
 */
package com.jalleno.seasons;

/**
 * What SportsPresenter reports to the older check-in screens.
 */
public interface CheckInView extends MvpView {

    void showCheckIn(SportsCheckInBean bean);
}
