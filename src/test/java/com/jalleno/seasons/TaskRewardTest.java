/*
 * Runs the earn tab against the test server. The video task's progress for the user is first set
 * to 9 on the server. The test then drives the tab's task rows by tapping their buttons, playing
 * the reward ad through watchVideo and moving the looper's clock. Rows are found by task name
 * among the recycler's laid-out children, and coin totals are read from UserManager and
 * CoinDataManager once waitUntil sees the server's reply.
 */
package com.jalleno.seasons;

import static com.jalleno.seasons.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalleno.seasons.bean.request.AppTaskRequest;
import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.mvp.view.fragment.MakeMoneyPageFragment;
import com.to.tosdk.activity.view.ToRewardAdActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

/** The earn tab's tasks: a video task pays after its reward video, up to its count a day; a trial task after its delay. */
@RunWith(RobolectricTestRunner.class)
public class TaskRewardTest {
    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    /**
     * Looks only at child views the RecyclerView has laid out, so a task scrolled out of view
     * gives null; rows without a name view are skipped.
     */
    static View row(MakeMoneyPageFragment earn, String name) {
        for (int i = 0; i < earn.recyclerTask.getChildCount(); i++) {
            View row = earn.recyclerTask.getChildAt(i);
            TextView text = row.findViewById(R.id.tv_task_name);
            if (text != null && name.contentEquals(text.getText())) return row;
        }
        return null;
    }

    /**
     * Needs the row to be laid out: a null from row ends in a NullPointerException here.
     */
    static String count(MakeMoneyPageFragment earn, String name) {
        return ((TextView) row(earn, name).findViewById(R.id.tv_task_count)).getText().toString();
    }

    /** Plays the reward video the screen started to its end and closes it. */
    static void watchVideo(Activity screen) throws Exception {
        // The ad page is built from the intent the screen started last, so the screen must have
        // started the ad before this call.
        ToRewardAdActivity ad = Robolectric.buildActivity(ToRewardAdActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Calls the video view's prepared listener directly, as if the video had loaded, and then
        // runs 19 s of looper time with playback going.
        shadowOf(ad.videoView).getOnPreparedListener().onPrepared(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        // Clears the click guards so that the close click is not dropped as a repeat of the task
        // button's click.
        RedBagTest.resetClickGuards();
        ad.closeIcon.performClick();
        RedBagTest.resetClickGuards(); // later tests' clicks are not taken as repeats of this one
    }

    @Test
    public void videoTaskPaysAfterItsVideoUpToItsCountAndTrialTaskAfterItsDelay() throws Exception {
        HomeTestSupport.start();
        AppPreferences.markAree();
        AdManager.config.setDisabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> UserManager.getInstance().isLoggedIn());
        AppTaskRequest nine = new AppTaskRequest(); // 9 of the 10 videos a day already watched: 900 coins
        nine.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        nine.setTaskList(Collections.singletonList(new AppTaskRequest.TaskList(90004, 9)));
        ApiManagerTest.await(ApiManager.getApiService().request(nine));
        main.bottomNavigation.tabCenter.performClick();
        MakeMoneyPageFragment earn = main.makeMoneyFragment;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // 1000 is the 900 set above plus 100 for today's sign-in.
        waitUntil(() -> UserManager.getInstance().getCoinCount() == 1000 && row(earn, "看视频领金币") != null); // + today's sign-in
        shadowOf(main).getNextStartedActivity(); // the sign-in red bag

        row(earn, "看视频领金币").findViewById(R.id.tv_task_button).performClick();
        watchVideo(main);
        waitUntil(() -> "10/10".equals(count(earn, "看视频领金币")));
        // One more video pays 100 and fills the count to 10/10, after which the button is
        // disabled.
        assertEquals(1100, UserManager.getInstance().getCoinCount());
        assertFalse(row(earn, "看视频领金币").findViewById(R.id.tv_task_button).isEnabled());

        row(earn, "看视频额外奖励").findViewById(R.id.tv_task_button).performClick(); // pays its own task
        watchVideo(main);
        waitUntil(() -> "1/10".equals(count(earn, "看视频额外奖励")));
        // The extra-reward video pays 50 and counts only toward its own task.
        assertEquals(1150, UserManager.getInstance().getCoinCount());
        assertEquals("10/10", count(earn, "看视频领金币"));

        row(earn, "试玩应用3分钟").findViewById(R.id.tv_task_button).performClick();
        // At 179 s the trial task still shows 0/3; one more second reaches its 180 s and it pays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(179));
        assertEquals("0/3", count(earn, "试玩应用3分钟"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> "1/3".equals(count(earn, "试玩应用3分钟")));
        // 1450 is 1150 plus 300 for the trial.
        assertEquals(1450, UserManager.getInstance().getCoinCount());
        // 600 is 50 + 100 for the sign-in + 100 + 50 + 300; the 900 recorded through the direct
        // server request is not counted in today's coins.
        assertEquals(600, CoinDataManager.getInstance(main).getTodayCoin()); // with the first launch's 50
    }
}
