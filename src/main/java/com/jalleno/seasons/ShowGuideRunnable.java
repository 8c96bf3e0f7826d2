/*
 * Makes the activity's adGuideView visible when run, so showing the guide can be posted to run
 * later.
 */
package com.jalleno.seasons;

import android.view.View;

import com.to.tosdk.activity.view.ToCoinVideoAdActivity;

/** Shows the coin video page's install guide. */
public class ShowGuideRunnable implements Runnable {
    public final ToCoinVideoAdActivity activity;

    public ShowGuideRunnable(ToCoinVideoAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adGuideView.setVisibility(View.VISIBLE);
    }
}
