/*
 * One-method callback; the reply object carries what the submitted install tasks earned.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.response.AppTaskResponse;

/** View of the app-task presenter: told the coins the submitted install tasks earned. */
public interface AdListener {
    void onInstallTasksSubmitted(AppTaskResponse response);
}
