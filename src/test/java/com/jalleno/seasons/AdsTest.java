/*
 * Exercises in-app ads with local fakes. A coin dialog with a doubling option starts a reward
 * video whose countdown must run out before closing pays double, and closing early pays nothing.
 * With ads switched off, the dialog pays double without a video and no bottom ad loads. Host gives
 * AdPresenter3 its container and records the show and close callbacks. The exit-ad screen plays a
 * video, leaves the app after a fallback time and posts its player options on EventBus.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalleno.seasons.mvp.view.activity.ExitAppAdActivity;
import com.to.tosdk.activity.view.ToRewardAdActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsTest {
    /**
     * Filled by the dialog callback and by onOptions; each test gets a fresh list because JUnit
     * builds a new instance each time.
     */
    public final List<String> actions = new ArrayList<>();

    /** A page hosting a bottom ad. */
    public static class Host extends Activity implements AdCallback {
        /**
         * The only view of Host, handed out as the ad container so tests can count the children
         * the presenter adds.
         */
        public FrameLayout container;
        public boolean shown;
        public boolean closed;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            container = new FrameLayout(this);
            setContentView(container);
        }

        @Override
        public ViewGroup getAdContainerView() {
            return container;
        }

        @Override
        public Context getContext() {
            return this;
        }

        @Override
        public void onAdShow() {
            shown = true;
        }

        @Override
        public void onAdClose() {
            closed = true;
        }
    }

    /**
     * Running the same reset after each test as well leaves the shared ad switch, cache and
     * records enabled and empty for any later test class.
     */
    @Before
    @After
    public void setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        PrefsManager.instance = null;
        AdManager.config.setDisabled(false);
        AdCache.getInstance().clear();
        AdManager.RECORDS.clear();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Builds the dialog for type 107 with 100 coins and doubling allowed at multiple 2; idling 100
     * ms after show gives its posted work time to run before the test reads it.
     */
    private InAppAdDialog showCoinDialog(Activity activity) {
        InAppAdDialog dialog = new CoinDialogBuilder(activity, 107).setCoin(100).setCanDouble(true).setMultiple(2)
                .setTrackParams("coinResultBottom", "checkin")
                .setCallback(new InAppAdDialog.DialogCallback() {
                    @Override
                    public void onAdAction(int action, int dialogType, int coin, boolean success) {
                        // Each action is logged as action/dialogType/coin/success, so
                        // "1/107/200/true" is action 1 for dialog 107 paying 200 coins with
                        // success.
                        actions.add(action + "/" + dialogType + "/" + coin + "/" + success);
                    }
                }).build();
        dialog.show();
        idle(100);
        return dialog;
    }

    @Test
    public void coinDialogDoubleVideoCountsDownAndDoublesTheCoins() {
        Activity activity = Robolectric.setupActivity(AppCompatActivity.class);
        InAppAdDialog dialog = showCoinDialog(activity);
        TextView count = dialog.findViewById(R.id.countText);
        assertEquals("100", count.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ad_dialog_ad_container).getVisibility());

        dialog.findViewById(R.id.coin_double_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToRewardAdActivity.class.getName(), started.getComponent().getClassName());
        ToRewardAdActivity page = Robolectric.buildActivity(ToRewardAdActivity.class, started).setup().get();
        // Firing onPrepared by hand starts the countdown, which then shows 18 seconds with the
        // close icon hidden.
        shadowOf(page.videoView).getOnPreparedListener().onPrepared(null);
        assertEquals("18s", page.countDownText.getText().toString());
        assertEquals(View.GONE, page.closeIcon.getVisibility());
        // 10.5 s later the text reads 8s (18 − 10). After 8 s more, 18.5 s in all, the close icon
        // appears, and still no reward is paid until it is tapped.
        idle(10500);
        assertEquals("8s", page.countDownText.getText().toString());
        idle(8000);
        assertEquals(View.VISIBLE, page.closeIcon.getVisibility());
        assertTrue(actions.isEmpty());

        page.closeIcon.performClick();
        // 100 coins times multiple 2 gives 200, reported once with success true when the page
        // closes.
        assertEquals("[1/107/200/true]", actions.toString());
        assertTrue(page.isFinishing());
        // The dialog's count shows the doubled coins only after a further second of looper time.
        idle(1000);
        assertEquals("200", count.getText().toString());
    }

    @Test
    public void videoClosedEarlyPaysNothing() {
        Activity activity = Robolectric.setupActivity(AppCompatActivity.class);
        InAppAdDialog dialog = showCoinDialog(activity);
        dialog.findViewById(R.id.coin_double_button).performClick();
        ToRewardAdActivity page = Robolectric.buildActivity(ToRewardAdActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // onPrepared is never fired here and only 5 s pass, so the close icon ends the video with
        // no action logged and no change to the coins.
        idle(5000);
        page.closeIcon.performClick();
        assertTrue(actions.isEmpty());
        assertEquals("100", ((TextView) dialog.findViewById(R.id.countText)).getText().toString());
    }

    @Test
    public void adSwitchOffShowsNoAdAndTheCoinFlowGoesOn() {
        AdManager.config.setDisabled(true);
        Activity activity = Robolectric.setupActivity(AppCompatActivity.class);
        InAppAdDialog dialog = showCoinDialog(activity);
        assertEquals(View.GONE, dialog.findViewById(R.id.ad_dialog_ad_container).getVisibility());
        dialog.findViewById(R.id.coin_double_button).performClick();
        // With ads disabled, the double button starts no activity and reports the doubled 200 at
        // once.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("[1/107/200/true]", actions.toString());

        Host host = Robolectric.setupActivity(Host.class);
        // The presenter is set up the same way as in bottomAdShowsInItsContainerAndGoesWhenClosed,
        // so only the ad switch differs between the two.
        AdPresenter3 presenter = new AdPresenter3(host, 120, 131072L, "cashresultad", null, null, "pageBottom", "getCash");
        presenter.setAdCallback(host);
        presenter.loadAd(host, 360, 352);
        idle(1000);
        // Even after a second of looper time, nothing is added to the container.
        assertEquals(0, host.container.getChildCount());
    }

    @Test
    public void bottomAdShowsInItsContainerAndGoesWhenClosed() {
        Host host = Robolectric.setupActivity(Host.class);
        AdPresenter3 presenter = new AdPresenter3(host, 120, 131072L, "cashresultad", null, null, "pageBottom", "getCash");
        presenter.setAdCallback(host);
        presenter.loadAd(host, 360, 352);
        // The ad view is added after a delay instead of during loadAd, so the container stays
        // empty until the looper has run 100 ms.
        assertEquals(0, host.container.getChildCount());
        idle(100);
        assertEquals(1, host.container.getChildCount());
        assertEquals(View.VISIBLE, host.container.getVisibility());
        assertTrue(host.shown);

        // The ad's own close button removes it, hides the container and calls onAdClose on the
        // host.
        host.container.findViewById(R.id.ad_close).performClick();
        assertEquals(0, host.container.getChildCount());
        assertEquals(View.GONE, host.container.getVisibility());
        assertTrue(host.closed);

        // Teardown order: cancel any pending load, remove the view, then destroy, after which
        // getView returns null.
        presenter.cancelLoad();
        presenter.removeAdView();
        presenter.destroy();
        assertNull(presenter.getView());
    }

    /**
     * Receives the player options the exit-ad flow posts on EventBus; only autoPlay is recorded.
     */
    @Subscribe
    public void onOptions(OptionsBuilder options) {
        actions.add("autoPlay=" + options.autoPlay);
    }

    @Test
    public void exitAdPlaysThenLeavesTheAppAfterItsFallbackTime() {
        EventBus.getDefault().register(this);
        try {
            ActivityController<ExitAppAdActivity> controller = Robolectric.buildActivity(ExitAppAdActivity.class).setup();
            ExitAppAdActivity exit = controller.get();
            // Setting up the exit screen starts the reward-video page straight away, and that
            // start is captured here.
            Intent started = shadowOf(exit).getNextStartedActivity();
            ToRewardAdActivity page = Robolectric.buildActivity(ToRewardAdActivity.class, started).setup().get();
            shadowOf(page.videoView).getOnPreparedListener().onPrepared(null);
            // The exit screen is still open after 7 s and finished by 8.5 s, so its fallback time
            // lies in between.
            idle(7000);
            assertTrue(!exit.isFinishing());
            idle(1500);
            assertTrue(exit.isFinishing());
            assertEquals("[autoPlay=true]", actions.toString());
            // Destroying the exit screen and letting 10 s pass must post no further options, and
            // the video page still closes on its own icon.
            controller.pause().stop().destroy();
            idle(10000);
            page.closeIcon.performClick();
            assertTrue(page.isFinishing());
            assertEquals("[autoPlay=true]", actions.toString());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void exitWithAdsOffLeavesAtOnce() {
        AdManager.config.setDisabled(true);
        ExitAppAdActivity exit = Robolectric.buildActivity(ExitAppAdActivity.class).setup().get();
        // With ads disabled, no video page is started and the exit screen finishes during setup.
        assertNull(shadowOf(exit).getNextStartedActivity());
        assertTrue(exit.isFinishing());
    }
}
