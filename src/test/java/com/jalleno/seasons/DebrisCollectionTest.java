/*
 * Tests the debris collection page, reached from home through the wheel. One test checks how
 * spins, idiom answers and watched videos show as progress on its task rows, and how a reached
 * task adds a draw. The other checks how nine found pieces turn into coins. runUntil is the shared
 * wait: replies come from server threads while the main looper runs on virtual time, so it
 * advances the clock and sleeps in turns. open walks home, the wheel and the wheel's entrance in
 * order, because the tests reach the debris page that way.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.mvp.view.fragment.DebrisCollectionFragment;
import com.jalleno.seasons.mvp.view.fragment.TurntableFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebrisCollectionTest {
    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    /** Runs the main looper's clock on until the condition holds (replies come from other threads). */
    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 100 ms looper time plus a 10 ms real sleep, about 25 s of app time
        // and 2.5 s of waiting, before the final assert fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Home's entrance opens the wheel, spun {@code spins} times; the wheel's own entrance opens the debris page. */
    static DebrisCollectionFragment open(MainActivity main, int spins) throws InterruptedException {
        HomeTestSupport.openGame(main, false);
        runUntil(() -> main.currentFragment instanceof TurntableFragment && main.currentFragment.isVisible());
        TurntableFragment wheel = (TurntableFragment) main.currentFragment;
        // A new day starts with 20 draws on the wheel.
        runUntil(() -> "今日剩余抽奖次数：20".equals(wheel.tvCount.getText().toString()));
        // Counts the expected remaining draws down: spins 5 clicks for 19 to 15, and spins 0 does
        // not click at all.
        for (int left = 19; left >= 20 - spins; left--) {
            wheel.rlStart.performClick();
            String count = "今日剩余抽奖次数：" + left;
            runUntil(() -> count.equals(wheel.tvCount.getText().toString()));
        }
        HomeTestSupport.touch(wheel.rl_entrance, false);
        runUntil(() -> main.currentFragment instanceof DebrisCollectionFragment && main.currentFragment.isVisible());
        return (DebrisCollectionFragment) main.currentFragment;
    }

    /** A text of the debris task row at {@code position} (1001 video, 1002 wheel add, 1003 wheel, 1004 idiom). */
    static String task(DebrisCollectionFragment page, int position, int id) {
        View row = page.mRecyclerTimes.getLayoutManager().findViewByPosition(position);
        // Null while the row is not laid out, which runUntil treats as not there yet.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void spinsAnswersAndVideosShowOnTheDebrisTasksAndAReachedTaskAddsADraw() throws Exception {
        HomeTestSupport.start();
        MainActivity main = HomeTestSupport.home();
        View idiom = main.idiomFragment.getView();
        // Waits for the idiom guide to show before answering.
        runUntil(() -> idiom.findViewById(R.id.rl_game_tips).getVisibility() == View.VISIBLE);
        idiom.findViewById(R.id.tv_right_answer).performClick(); // the guide's word is right
        // The right answer pays 20 coins and counts once toward the idiom task.
        runUntil(() -> "20".equals(((TextView) idiom.findViewById(R.id.tv_coin_number)).getText().toString()));
        DebrisCollectionFragment page = open(main, 5);
        // Five spins fill the wheel task to 5/5.
        runUntil(() -> "5/5".equals(task(page, 2, R.id.tv_debris_task_progress)));
        assertEquals("已达成", task(page, 2, R.id.tv_debris_task_status));
        // The single idiom answer shows as 1/5.
        assertEquals("1/5", task(page, 3, R.id.tv_debris_task_progress));
        assertEquals("3/3", task(page, 1, R.id.tv_debris_task_progress)); // 转盘加次数 counts spins too
        assertEquals("已达成", task(page, 1, R.id.tv_debris_task_status));

        // Clicking a reached row trades it for a draw and resets its progress.
        page.mRecyclerTimes.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals(1, AppPreferences.getDebrisTimes());
        runUntil(() -> "0/3".equals(task(page, 1, R.id.tv_debris_task_progress)));
        page.mRecyclerTimes.getLayoutManager().findViewByPosition(2).performClick();
        assertEquals(2, AppPreferences.getDebrisTimes());
        runUntil(() -> "0/5".equals(task(page, 2, R.id.tv_debris_task_progress)));
        // Once progress is reset, the status goes back to the to-do label.
        assertEquals("去完成", task(page, 2, R.id.tv_debris_task_status));

        page.mRecyclerTimes.getLayoutManager().findViewByPosition(0).performClick(); // the video task
        RedBagTest.watchAd(main);
        // Finishing the ad adds the third draw and counts one watched video.
        runUntil(() -> AppPreferences.getDebrisTimes() == 3);
        assertEquals(1, AppPreferences.getDebrisWatchTimes());
    }

    @Test
    public void nineFoundFragmentsAreExchangedForCoins() throws Exception {
        HomeTestSupport.start();
        // Nine stored draws, enough for nine finds.
        AppPreferences.setDebrisTimes(9);
        DebrisCollectionFragment page = open(HomeTestSupport.home(), 0);
        runUntil(() -> "已集碎片 0/9".equals(page.mTvProgress.getText().toString()));

        // Each click draws once, and the test waits for the page to show the new count.
        for (int found = 1; found <= 9; found++) {
            if (found == 6) {
                HomeTestSupport.server.advanceDays(1); // the server gives five a day
            }
            page.getView().findViewById(R.id.mTvClickGo).performClick();
            String progress = "已集碎片 " + found + "/9";
            runUntil(() -> progress.equals(page.mTvProgress.getText().toString()));
        }
        assertEquals(9, page.mPresenter.store.getFragmentIds().size());
        // Nine finds against nine stored draws leave one, so one find came from the day's free
        // draw.
        assertEquals(1, AppPreferences.getDebrisTimes()); // the day's free draw came first

        // At 9/9 the same button exchanges the set: 5000 coins are paid, and both the progress and
        // the store are emptied.
        page.getView().findViewById(R.id.mTvClickGo).performClick();
        runUntil(() -> "已集碎片 0/9".equals(page.mTvProgress.getText().toString()));
        assertEquals("碎片兑换成功 +5000金币", ShadowToast.getTextOfLatestToast());
        assertEquals(5000, UserManager.getInstance().getCoinCount());
        assertTrue(page.mPresenter.store.getFragmentIds().isEmpty());
    }
}
