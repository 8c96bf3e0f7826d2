/*
 * Checks the sign-in detail page against the test server twice on one day for a logged-in device.
 * The first page's sign-in pays 100 coins and counts one day. A second page built after it keeps
 * the count at 1, and on refreshSignStatus it gets the already-signed toast without paying again.
 * waitUntil polls because the server's replies arrive asynchronously.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.jalleno.seasons.mvp.view.fragment.SignDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The sign-in detail page signs in once a day: a second sign-in the same day is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {
    @Before
    public void start() throws Exception {
        HomeTestSupport.start();
        HomeTestSupport.login("sign-device");
    }

    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    @Test
    public void signsOnceADay() throws Exception {
        SignDetailFragment first = new SignDetailFragment();
        HomeTestSupport.Host.page = first;
        Robolectric.buildActivity(HomeTestSupport.Host.class).setup();
        HomeTestSupport.waitUntil(() -> UserManager.getInstance().getCoinCount() == 100);
        assertEquals("1", first.tvSignCount.getText().toString());
        // The 100 coins count toward today's coins as well as toward the user's total.
        assertEquals(100, CoinDataManager.getInstance(first.getActivity()).getTodayCoin());

        SignDetailFragment second = new SignDetailFragment();
        HomeTestSupport.Host.page = second;
        Robolectric.buildActivity(HomeTestSupport.Host.class).setup();
        HomeTestSupport.waitUntil(() -> "1".contentEquals(((TextView) second.tvSignCount).getText()));
        // refreshSignStatus is called directly; on the same day it ends in the refusal toast
        // below, with the coins and checked days unchanged.
        second.presenter.refreshSignStatus();
        HomeTestSupport.waitUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, UserManager.getInstance().getCoinCount());
        assertTrue(second.signAdapter.checkedDays == 1);
    }
}
