package com.jalleno.seasons;

import com.jalleno.seasons.bean.response.AppTaskResponse;

/** The view of {@link com.jalleno.seasons.mvp.presenter.AppTaskPresenter}: told when the server paid app tasks. */
public interface AdListener {
    default void onInstallTasksSubmitted(AppTaskResponse response) {
    }
}
