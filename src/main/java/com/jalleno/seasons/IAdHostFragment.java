/*
 * View contract of the earn-coins page. The presenter reports sign-in state and results, task
 * lists, coin changes and permission replies. TaskListAdapter reports which task was tapped and
 * the coins involved. Only the two sign-in callbacks are required; every other method has an empty
 * default, so a page implements just the ones it needs.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.response.PermissionToCoinResponse;
import com.jalleno.seasons.bean.response.TaskResponse;
import com.jalleno.seasons.bean.response.UserSignResponse;

import java.text.ParseException;
import java.util.List;

/**
 * A page showing the sign-in (and the task list): the view of
 * {@link com.jalleno.seasons.mvp.presenter.IMakeMoneyPresenter} and the host {@link TaskListAdapter} reports taps to.
 */
public interface IAdHostFragment extends MvpView {
    /** The sign-in state (nothing signed by loading it); the page signs in today when it is due. */
    void onSignStatusLoaded(UserSignResponse response) throws ParseException;

    /** Signed in (or doubled): the response carries the coins just paid. */
    void onSignInfoLoaded(UserSignResponse response);

    /**
     * Tasks loaded by the presenter; ignored unless overridden.
     */
    default void onTaskListLoaded(List<TaskResponse> responses) {
    }

    /** The coin total changed (first: the first update after the page showed). */
    default void updateCoinView(boolean first) {
    }

    /**
     * Shows or hides the sign-in area.
     */
    default void setSignVisible(boolean visible) {
    }

    /**
     * Reply to a permission-to-coin request, for pages that offer one.
     */
    default void onPermissionToCoin(PermissionToCoinResponse response) {
    }

    // taps in the task list
    default void onTaskRewardClick(int coin) {
    }

    /**
     * A step task was tapped, with its coin amount and the current count.
     */
    default void onTaskStepClick(int coin, int currentCount) {
    }

    /**
     * A coin task was tapped, with the amount it carries.
     */
    default void onCoinTaskClick(int amount) {
    }

    /**
     * An ad task was tapped, with its amount.
     */
    default void onTaskAdClick(int amount) {
    }

    /**
     * The step target was tapped, with its coins.
     */
    default void onStepTargetClick(int coin) {
    }

    /** A coin dialog's video finished: 1 credits a task's coins, 2 the doubled reward. */
    default void onCoinDialogAction(int action, int amount, boolean withPlayGuide) {
    }
}
