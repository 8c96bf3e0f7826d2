package com.jalleno.seasons;

/** The view of {@link com.jalleno.seasons.mvp.presenter.INewUserRewardPresenter}. */
public interface NewUserRewardView extends MvpView {
    /** Closes the reward dialog. */
    void dismiss();
}
