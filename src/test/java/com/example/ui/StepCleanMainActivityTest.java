/*
 * Checks the main screen's bottom navigation. The first page shows on start, tabs 3 and 1 switch
 * the pager to their fragments, and an ExitEvent posted on the app's event bus finishes the
 * activity. A second test opens the stretching guide and closes it again with its back button.
 */
package com.example.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.ui.activity.StepCleanMainActivity;
import com.example.ui.fragment.SportGuidFragment;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.ExitEvent;

import org.junit.Test;

public class StepCleanMainActivityTest extends UiTestBase {

    @Test
    public void tabsShowTheirPagesAndExitEventClosesTheScreen() {
        StepCleanMainActivity activity = startMain();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(activity.motionFragment.isAdded());

        tab(activity, 3);
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertTrue(activity.circleFragment.isAdded());
        tab(activity, 1);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertTrue(activity.healthyFragment.isAdded());

        assertFalse(activity.isFinishing());
        // No idle follows the post, so the activity finishes during the post call itself.
        EventBus2.getDefault().post(new ExitEvent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sportGuideShowsItsSteps() {
        StepCleanMainActivity activity = startMain();
        click(activity.motionFragment.stretchingLayout);
        SportGuidFragment guide = top(activity, SportGuidFragment.class);
        assertEquals("跑后拉伸", guide.tvTypeName.getText().toString());
        assertEquals(14, guide.adapter.getItemCount());
        click(guide.back);
        // The back button removes the guide page, so it is no longer attached to the activity.
        assertFalse(guide.isAdded());
    }
}
