/*
 * Drives the home screen's shake campaign end to end under Robolectric, with a paused main looper.
 * Each test sets preferences first. openPage then launches the launcher, builds MainActivity from
 * the intent it started and taps the shake entrance. Shakes arrive as accelerometer events through
 * the shadow SensorManager, and idle advances looper time so that delayed dialogs, timers and
 * activity starts happen. Assertions read dialogs by fragment tag and read the next started
 * intent. setUp must run before openPage, because it clears cached singletons and registers the
 * sensor the page listens to.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.mvp.view.activity.ShakeRedBagActivity;
import com.jalleno.seasons.mvp.view.dialog.RedEnvelopeCeilingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/** The shake campaign page, opened from its home entrance: shakes from the accelerometer lead to its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ShakeCampaignTest {
    /**
     * Shadowed sensor manager of the test application; it holds the accelerometer added in setUp,
     * and shake sends its events through it.
     */
    SensorManager sensors;
    /**
     * Controller of the home activity built by openPage, kept so that a test can drive its
     * lifecycle (pause, stop, start, resume) by hand.
     */
    ActivityController<MainActivity> home;
    MainActivity host;

    @Before
    public void setUp() throws Exception {
        Application app = HomeTestSupport.start();
        AppPreferences.markAree();
        RedBagTest.resetClickGuards();
        // Clears the static PrefsManager singleton and marks RedBagCounter as not loaded, so
        // values left in memory by an earlier test are read again from this test's preferences.
        PrefsManager.instance = null;
        RedBagCounter.getInstance().loaded = false;
        AdManager.config.setDisabled(false);
        sensors = (SensorManager) app.getSystemService(Application.SENSOR_SERVICE);
        // Robolectric's sensor manager has no sensors until one is added; without this,
        // getDefaultSensor in shake would give null.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Tests start past the first big envelope; only the first-visit test turns it back on
        // before opening the page.
        AppPreferences.setTheFirstBigRedEnvelope(false);
    }

    @After
    public void tearDown() {
        HomeTestSupport.server.stop();
    }

    void openPage() {
        // The home activity is built from the intent the launcher actually starts, so it gets the
        // same extras as a real launch.
        Intent launch = shadowOf(Robolectric.setupActivity(LauncherActivity.class)).getNextStartedActivity();
        home = Robolectric.buildActivity(MainActivity.class, launch).setup();
        host = home.get();
        host.onWindowFocusChanged(true);
        // Drops activities started during launch, so later getNextStartedActivity calls see only
        // what the shake page starts.
        shadowOf(host).clearNextStartedActivities();
        host.findViewById(R.id.iv_home_shake).performClick();
        idle(100);
    }

    /**
     * A reading of (1, 2, 9.8) has a magnitude of about 10, close to gravity alone, while (30, 2,
     * 9.8) gives about 31.6; the tests use the first as no shake and the second as a shake.
     */
    void shake(float x) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, 2f, 9.8f}).build());
        // 10 ms of looper time lets the listener's posted work run before the test looks for
        // dialogs.
        idle(10);
    }

    /**
     * Moves the paused main looper's clock forward, running every task posted to fall due within
     * that time.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Gives null when no fragment with that tag is added.
     */
    DialogFragment dialog(String tag) {
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void shakeOpensTheCounterThenTheRedEnvelope() {
        openPage();
        shake(1f);
        assertNull(dialog("BasicRedEnvelopeFront"));

        shake(30f);
        DialogFragment counter = dialog("BasicRedEnvelopeFront");
        assertEquals("3", ((TextView) counter.getView().findViewById(R.id.progress_red_envelope_times)).getText().toString());
        // The red bag page is not started at once; the counter stays on screen until the 2000 ms
        // below have passed.
        assertNull(shadowOf(host).getNextStartedActivity());

        idle(2000);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ShakeRedBagActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("gold", next.getStringExtra("type"));
        // Once the red bag page has started, the counter dialog is gone.
        assertNull(dialog("BasicRedEnvelopeFront"));

        host.bottomNavigation.tabFirst.performClick(); // the walk tab leads back
        assertEquals(0, host.viewPager.getCurrentItem());
        assertFalse(host.shakeFragment.getUserVisibleHint());
    }

    @Test
    public void dailyCapShowsOnceReachedAndItsTimerStopsWithIt() {
        // With today's total already at the daily cap, a shake gives the ceiling dialog instead of
        // the counter.
        AppPreferences.setOneDayTotalRedEnvelopes(RedBagCounter.DAILY_CAP);
        openPage();
        shake(30f);
        assertNull(dialog("BasicRedEnvelopeFront"));
        RedEnvelopeCeilingDialog cap = (RedEnvelopeCeilingDialog) dialog("RedEnvelopeCeiling");
        // After one second of looper time the countdown has been written at least once.
        idle(1000);
        assertTrue(((TextView) cap.getView().findViewById(R.id.countdown)).length() > 0);

        cap.getView().findViewById(R.id.come_again_tomorrow).performClick();
        idle(100);
        assertNull(dialog("RedEnvelopeCeiling"));
        // A whole day of looper time runs any countdown callback still queued after the dialog
        // closed; there is no assertion here, so the test fails only if one of them throws.
        idle(Duration.ofDays(1).toMillis());
    }

    @Test
    public void firstVisitGivesTheBigEnvelopeThenTheGuideThenTheNextEnvelope() {
        AppPreferences.setTheFirstBigRedEnvelope(true);
        openPage();
        DialogFragment big = dialog("FirstRedEnvelope");
        assertEquals("88.88", ((TextView) big.getView().findViewById(R.id.number_of_gold_coins)).getText().toString());
        // After 6.5 s the big envelope has closed itself, and its 88.88 has been added to the
        // withdrawable amount.
        idle(6500);
        assertNull(dialog("FirstRedEnvelope"));
        assertEquals("88.88", RedBagCounter.getInstance().getWithdrawableAmount().toString());
        // The guidance dialog follows the big envelope; confirming it leads straight to the
        // counter for the next envelope.
        dialog("Guidance").getView().findViewById(R.id.tv_ok).performClick();
        idle(100);
        assertEquals("3", ((TextView) dialog("BasicRedEnvelopeFront").getView().findViewById(R.id.progress_red_envelope_times)).getText().toString());
    }

    @Test
    public void everyThirdEnvelopeIsCashThatWaitsUntilReceived() throws Exception {
        // Two envelopes already counted today make the next one the third, which this test expects
        // to be cash (type redEnvelope).
        AppPreferences.setOneDayTotalRedEnvelopes(2);
        RedBagCounter.getInstance().markFinished();
        openPage();
        host.findViewById(R.id.image_shake_receive_cash).performClick();
        idle(2100);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("redEnvelope", next.getStringExtra("type"));
        ShakeRedBagActivity bag = Robolectric.buildActivity(ShakeRedBagActivity.class, next).setup().get();
        bag.findViewById(R.id.iv_open).performClick();
        RedBagTest.watchAd(bag);
        idle(100);
        DialogFragment cash = (DialogFragment) bag.getSupportFragmentManager().findFragmentByTag("CashResult");
        assertEquals("1.11", ((TextView) cash.getView().findViewById(R.id.tv_result_amount)).getText().toString());
        // Closing the result finishes the red bag page but leaves the cash pending, not yet in the
        // balance.
        cash.getView().findViewById(R.id.tv_fentun).performClick();
        assertTrue(bag.isFinishing());
        assertEquals(1, RedBagCounter.getInstance().getPendingCashCount());

        host.shakeFragment.lastClickTime3 = 0; // its 1 s debounce is in real time
        host.findViewById(R.id.img_cash_red_icon).performClick();
        idle(100);
        dialog("CashProgressBar").getView().findViewById(R.id.receive_cash).performClick();
        idle(100);
        // 89.99 is the pending 1.11 added to 88.88; receiving it also empties the pending count.
        assertEquals("89.99元", ((TextView) host.findViewById(R.id.tv_bottom_cash_count)).getText().toString());
        assertEquals(0, RedBagCounter.getInstance().getPendingCashCount());
    }

    @Test
    public void endedCampaignShowsAnAdThenStartsOverWithANewBigEnvelope() throws Exception {
        // A first-envelope time three days back puts the campaign past its end when the page
        // opens.
        AppPreferences.setFirstRedEnvelopeTime(System.currentTimeMillis() - Duration.ofDays(3).toMillis());
        openPage();
        home.pause().saveInstanceState(new Bundle()).stop(); // the ad covers home
        RedBagTest.watchAd(host);
        // Home comes back after the ad, and the ended-campaign dialog is looked up only once home
        // is resumed.
        home.start().resume();
        idle(100);
        dialog("ActivityEnds").getView().findViewById(R.id.open_new_red_envelope).performClick();
        idle(100);
        // Starting over sets the day index for now back to 0 and shows the first big envelope
        // again.
        assertEquals(0, RedBagCounter.getInstance().getDayIndex(System.currentTimeMillis()));
        assertTrue(dialog("FirstRedEnvelope").isAdded());
    }

    @Test
    public void withdrawingTheCashIsRefusedWhileBelowTheAmount() {
        openPage();
        host.findViewById(R.id.rl_cash_layout).performClick();
        // idle() runs only tasks that are due now, without moving the clock; that is enough for
        // the withdrawal dialog to be added.
        shadowOf(Looper.getMainLooper()).idle();
        dialog("CashWithdrawal").getView().findViewById(R.id.tv_withdraw_now).performClick();
        // The refusal is not immediate: only after 1.1 s of looper time is the withdrawal dialog
        // closed and the insufficient-cash dialog open.
        idle(1100);
        assertNull(dialog("CashWithdrawal"));
        assertTrue(dialog("InsufficientCash").isAdded());
    }
}
