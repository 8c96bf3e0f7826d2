/*
 * Tests the walk tab in three ways. The first hosts WalkPageFragment alone in HomeTestSupport.Host
 * for a logged-in user, feeds step-counter readings through HomeTestSupport.sensor, and checks the
 * steps shown, the coin bubbles and the single StepCountBean row kept for the day. The second
 * launches home the way the app does and taps the floating red bag once the server's config turns
 * it on. The third checks the new-user reward that opens on first launch, which pays after its tip
 * dialog and a reward video. The tests advance the looper by POLL_MS before expecting new readings
 * or the bag to show.
 */
package com.jalleno.seasons;

import static com.jalleno.seasons.HomeTestSupport.sensor;
import static com.jalleno.seasons.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;

import com.jalleno.seasons.bean.db.StepCountBean;
import com.jalleno.seasons.mvp.model.StepCountModel;
import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.mvp.view.dialog.RedBagDialog;
import com.jalleno.seasons.mvp.view.fragment.NewRewardFragment;
import com.jalleno.seasons.mvp.view.fragment.ReceiveRedEnvelopeTipDialog;
import com.jalleno.seasons.mvp.view.fragment.WalkPageFragment;
import com.jalleno.seasons.widget.SuspendRedBagView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalkPageFragmentTest {
    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    @Test
    public void sensorStepsShowAreKeptOneRowADayAndBubblesPayCoins() throws Exception {
        HomeTestSupport.start();
        HomeTestSupport.login("walker");
        // The first reading is the day's starting point: with 1000 then 3500, the page shows 2500
        // steps.
        sensor(1000);
        sensor(3500);
        WalkPageFragment page = WalkPageFragment.newInstance();
        HomeTestSupport.Host.page = page;
        ActivityController<HomeTestSupport.Host> host = Robolectric.buildActivity(HomeTestSupport.Host.class).setup();

        // 2500 steps give two bubbles, the first worth 10 coins.
        waitUntil(() -> page.llBubbles.getChildCount() == 2);
        assertEquals("2500", page.tvTodayStep.getText().toString());
        assertEquals("目标 5000 步", page.tvTargetStep.getText().toString());
        assertEquals("10金币", ((android.widget.TextView) page.llBubbles.getChildAt(0)).getText().toString());

        // Collecting a bubble removes it and pays 10, counted both in the total and in today's
        // coins.
        page.llBubbles.getChildAt(0).performClick();
        waitUntil(() -> page.llBubbles.getChildCount() == 1);
        assertEquals("+10金币", ShadowToast.getTextOfLatestToast());
        assertEquals(10, UserManager.getInstance().getCoinCount());
        assertEquals(10, CoinDataManager.getInstance(page.getContext()).getTodayCoin());

        sensor(4100);
        // After one poll, the new reading of 4100 less the first 1000 gives 3100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WalkPageFragment.POLL_MS));
        assertEquals("3100", page.tvTodayStep.getText().toString());
        List<StepCountBean> rows = StepCountModel.getInstance(page.getContext()).loadAll();
        // The day's row is updated to 3100 in place; no second row is added.
        assertEquals(1, rows.size());
        assertEquals(3100, rows.get(0).getCount());
        host.destroy();
    }

    @Test
    public void theFloatingBagTheConfigOpensLeadsToTheRedBagDialogWhichPays() throws Exception {
        HomeTestSupport.start();
        AppPreferences.markAree();
        Intent home = shadowOf(Robolectric.buildActivity(LauncherActivity.class).setup().get()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The bag is shown only after the server's config has turned it on and the next poll has
        // run.
        waitUntil(() -> AppPreferences.getConfigResponse().isSuspendRedBagOpen());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WalkPageFragment.POLL_MS));
        SuspendRedBagView bag = main.walkPageFragment.suspendRedBag;
        assertEquals(View.VISIBLE, bag.getVisibility());
        // The view is drawn into an off-screen bitmap before the touch, which is placed at the
        // center of bagRect.
        bag.draw(new Canvas(Bitmap.createBitmap(bag.getWidth(), bag.getHeight(), Bitmap.Config.ARGB_8888)));
        // A single ACTION_DOWN inside the bag is enough to start RedBagDialog.
        bag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bag.bagRect.centerX(), bag.bagRect.centerY(), 0));

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RedBagDialog.class.getName(), started.getComponent().getClassName());
        RedBagDialog dialog = Robolectric.buildActivity(RedBagDialog.class, started).setup().get();
        int before = UserManager.getInstance().getCoinCount();
        // Clears the click guards so that the open click is not dropped as a repeat of an earlier
        // one.
        RedBagTest.resetClickGuards();
        dialog.findViewById(R.id.iv_redbag_open2).performClick();
        RedBagTest.watchAd(dialog);
        // Opening the bag and watching its ad pays 1000 coins.
        waitUntil(() -> UserManager.getInstance().getCoinCount() == before + 1000);
    }

    @Test
    public void walkPageOffersTheNewUserRewardPaidAfterTheTipAndTheVideo() throws Exception {
        HomeTestSupport.start();
        AppPreferences.markAree();
        AdManager.config.setDisabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> UserManager.getInstance().isLoggedIn());
        FragmentManager fragments = main.getSupportFragmentManager();
        NewRewardFragment reward = (NewRewardFragment) fragments.findFragmentByTag("NewRewardFragment");
        // The static flag says the new-user reward is on screen as soon as the activity comes up.
        assertTrue(WalkPageFragment.isNewRewardShowing);

        reward.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the reward's button adds the tip dialog, tagged with its class name.
        assertNotNull(fragments.findFragmentByTag(ReceiveRedEnvelopeTipDialog.class.getName()));
        waitUntil(() -> fragments.findFragmentByTag(ReceiveRedEnvelopeTipDialog.class.getName()) == null); // closes after 2 s, the video follows
        TaskRewardTest.watchVideo(main);
        // The reward pays 5000 coins and closes its own dialog; after that, the app no longer
        // counts the user as new.
        waitUntil(() -> UserManager.getInstance().getCoinCount() == 5000 && reward.getDialog() == null);
        assertFalse(AppPreferences.isNewReward());
    }
}
