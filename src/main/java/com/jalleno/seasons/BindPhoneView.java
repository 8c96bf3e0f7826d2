/*
 * Adds to MvpView the three outcomes the binding presenter reports: code sent, phone bound, or a
 * generic failure.
 */
package com.jalleno.seasons;

/** The view of {@link com.jalleno.seasons.mvp.presenter.BindPhonePresenter}. */
public interface BindPhoneView extends MvpView {
    /** The code was sent: start the resend count-down. */
    void startCountDown();

    /** The phone is bound: close the page. */
    void finish();

    void showDefaultError();
}
