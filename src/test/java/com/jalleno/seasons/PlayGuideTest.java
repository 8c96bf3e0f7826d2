/*
 * Follows the play guide from the lucky wheel to the scratch cards and then to the quiz, using the
 * singleton PlayGuideStrategyBeanManager, whose state outlives a single test. playNow asks the
 * guide for its popup from a given game, checks which game it offers and accepts it. After each
 * step the test checks that the right page is visible.
 */
package com.jalleno.seasons;

import static com.jalleno.seasons.DebrisCollectionTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.jalleno.seasons.bean.PlayGuideStrategyBeanManager;
import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.mvp.view.fragment.ScrapCardListFragment;
import com.jalleno.seasons.mvp.view.fragment.TurntableFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayGuideTest {
    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    /** The guide's popup, offered from the given game, is answered with "去玩". */
    static void playNow(MainActivity main, String from, String offered) {
        // showPlayPopup returns the key of the game it offers; checking it first means a wrong
        // offer fails here rather than on the page that follows.
        assertEquals(offered, PlayGuideStrategyBeanManager.getInstance().showPlayPopup(main, "playinside", from, null));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.play_now).performClick();
    }

    @Test
    public void theGuideLeadsFromTheWheelToTheCardsAndFromTheCardsToTheQuizWhichClosesTheGamePages() throws Exception {
        HomeTestSupport.start();
        MainActivity main = HomeTestSupport.openGame(HomeTestSupport.home(), false);
        PlayGuideStrategyBeanManager guide = PlayGuideStrategyBeanManager.getInstance();
        // Clearing playList makes initCounts build it again, here with two entries.
        guide.playList = null;
        guide.popupShowing = false; // a popup an earlier test left open
        guide.initCounts();
        assertEquals(2, guide.playList.size());
        runUntil(() -> main.currentFragment instanceof TurntableFragment && main.currentFragment.isVisible());
        TurntableFragment wheel = (TurntableFragment) main.currentFragment;
        // The count dropping from 20 to 19 proves the spin was registered before the guide is
        // asked for its popup.
        runUntil(() -> "今日剩余抽奖次数：20".equals(wheel.tvCount.getText().toString()));
        wheel.rlStart.performClick(); // the wheel counts as played
        runUntil(() -> "今日剩余抽奖次数：19".equals(wheel.tvCount.getText().toString()));

        playNow(main, "play_wheel", "play_card");
        runUntil(() -> main.currentFragment instanceof ScrapCardListFragment && main.currentFragment.isVisible());
        assertEquals(PlayGuideStrategyBeanManager.SceneBType.CARD, PlayGuideStrategyBeanManager.sceneType);
        playNow(main, "play_card", "play_quiz");
        // Accepting the quiz empties the back stack, so the game pages are gone and the pager's
        // item 1 shows the idiom fragment.
        runUntil(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.idiomFragment.isVisible());
    }
}
