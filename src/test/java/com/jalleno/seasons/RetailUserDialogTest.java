/*
 * Launches home through LauncherActivity with ads enabled and presses back twice. The first
 * RetailUserDialog is accepted and must switch the pager to item 1. The second is left through its
 * exit button, which starts ExitAppAdActivity; after its ad is watched, home must be finishing.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.Button;

import com.jalleno.seasons.mvp.view.activity.ExitAppAdActivity;
import com.jalleno.seasons.mvp.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Back on home offers the retention dialog: its offer switches the tab, or the user leaves through the exit ad. */
@RunWith(RobolectricTestRunner.class)
public class RetailUserDialogTest {
    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    /**
     * Presses back, idles the looper so the dialog transaction commits, and returns the dialog by
     * its tag, or null if none was shown.
     */
    static DialogFragment backOn(MainActivity main) {
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("RetailUserDialog");
    }

    @Test
    public void backOffersTheIdiomTabOrLeavesThroughTheExitAd() throws Exception {
        HomeTestSupport.start();
        AppPreferences.markAree();
        AdManager.config.setDisabled(false);
        Intent launch = shadowOf(Robolectric.setupActivity(LauncherActivity.class)).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.onWindowFocusChanged(true);

        DialogFragment offer = backOn(main);
        Button confirm = offer.getView().findViewById(R.id.open_confirm);
        // The confirm label is checked exactly as shown, coin amount included.
        assertEquals("领取188金币奖励", confirm.getText().toString());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isAdded());
        assertEquals(1, main.viewPager.getCurrentItem());

        // Clearing the queue leaves the exit ad as the next started activity instead of anything
        // started earlier.
        shadowOf(main).clearNextStartedActivities();
        backOn(main).getView().findViewById(R.id.tv_exit_app).performClick();
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitAppAdActivity.class.getName(), exit.getComponent().getClassName());
        RedBagTest.watchAd(Robolectric.buildActivity(ExitAppAdActivity.class, exit).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
