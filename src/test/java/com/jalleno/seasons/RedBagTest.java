/*
 * Walks a red packet through its screens against the HomeTestSupport server. The open screen
 * starts a reward ad, and the result fragment then shows the coins the server credited. Its button
 * leads to withdrawal, which plays another ad before the account page. setUp resets the singletons
 * and static click guards that earlier tests leave behind and enables ads, so every screen really
 * starts ToRewardAdActivity; watchAd is also used by RetailUserDialogTest.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalleno.seasons.mvp.view.activity.AccountWithdrawalActivity;
import com.jalleno.seasons.mvp.view.activity.SingInRedBagActivity;
import com.jalleno.seasons.mvp.view.activity.WithdrawCashActivity;
import com.jalleno.seasons.mvp.view.fragment.RedBagResultFragment;
import com.to.tosdk.activity.view.ToRewardAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;

/** Red packets: open page, then the ad, then the result page with the coins the server paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedBagTest {
    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
        // Dropping the cached instance makes PrefsManager be created again for this test's
        // application.
        PrefsManager.instance = null;
        AdManager.config.setDisabled(false);
        HomeTestSupport.login("redbag-device");
        resetClickGuards();
    }

    @After
    public void tearDown() {
        HomeTestSupport.server.stop();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Click guards are static: an earlier test's clock or unfinished debounce would drop clicks. */
    static void resetClickGuards() throws Exception {
        Field lastClick = ClickGuard.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        // A last-click time of zero puts any click made now far outside the guard's window.
        lastClick.setLong(null, 0L);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // ButterKnife clears this shared flag on each click and sets it again only from a posted
        // runnable, which may never have run.
        enabled.setBoolean(null, true);
    }

    /** Plays the full-screen ad the screen started and closes it once it can be closed. */
    static void watchAd(Activity screen) throws Exception {
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ToRewardAdActivity.class.getName(), started.getComponent().getClassName());
        ToRewardAdActivity ad = Robolectric.buildActivity(ToRewardAdActivity.class, started).setup().get();
        // Six seconds of main-looper time pass so the close icon works; the guards are reset once
        // more right before it is tapped.
        idle(6000);
        resetClickGuards();
        ad.closeIcon.performClick();
    }

    @Test
    public void openedRedPacketEndsOnTheResultWithTheServersCoins() throws Exception {
        int before = UserManager.getInstance().getCoinCount();
        SingInRedBagActivity screen = Robolectric.setupActivity(SingInRedBagActivity.class);
        // The close icon is checked only after 3.5 s of looper time have passed.
        idle(3500);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_close).getVisibility());

        screen.findViewById(R.id.iv_open).performClick();
        watchAd(screen);
        idle(100);
        // The result page is the second fragment the screen holds, at index 1.
        RedBagResultFragment result = (RedBagResultFragment) screen.getSupportFragmentManager().getFragments().get(1);
        TextView coins = result.getView().findViewById(2131298679);
        HomeTestSupport.waitUntil(() -> coins.length() > 0);
        int after = UserManager.getInstance().getCoinCount();
        // The gain is measured from the count taken before opening, so coins from the login in
        // setUp do not affect it.
        assertEquals(200, after - before);
        assertEquals("200金币", coins.getText().toString());

        result.getView().findViewById(2131298524).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(WithdrawCashActivity.class.getName(), nextStarted(screen));
        WithdrawCashActivity cash = Robolectric.setupActivity(WithdrawCashActivity.class);
        cash.findViewById(R.id.iv_withdrawal).performClick();
        watchAd(cash);
        idle(100);
        assertEquals(AccountWithdrawalActivity.class.getName(), nextStarted(cash));
    }

    /**
     * Drains the started-activity queue past any ad intents and returns the first other class
     * name, or null when the queue runs out.
     */
    static String nextStarted(Activity screen) {
        Intent next;
        do {
            next = shadowOf(screen).getNextStartedActivity();
        } while (next != null && next.getComponent().getClassName().equals(ToRewardAdActivity.class.getName()));
        return next == null ? null : next.getComponent().getClassName();
    }
}
