package com.jalleno.seasons;

import static com.jalleno.seasons.DebrisCollectionTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;

import com.jalleno.seasons.bean.PlayGuideStrategyBeanManager;
import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.mvp.view.fragment.TurntableFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayGuideTest {
    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    @Test
    public void theGuideOffersTheWheelFromItsConfigAndItsEventOpensTheWheelOverTheHomeScreen() throws Exception {
        HomeTestSupport.start();
        HomeTestSupport.login("guided");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayGuideStrategyBeanManager guide = PlayGuideStrategyBeanManager.getInstance();
        guide.playList = null;
        guide.popupShowing = false; // a popup an earlier test left open
        guide.initCounts();
        assertEquals(2, guide.playList.size());

        assertEquals("play_wheel", guide.showPlayPopup(main, "playback", null, null));
        AlertDialog popup = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        popup.findViewById(R.id.play_now).performClick();
        runUntil(() -> main.currentFragment instanceof TurntableFragment && main.currentFragment.isVisible());
        Fragment wheel = main.currentFragment;
        assertTrue(main.getCurrentFragment().isHidden()); // the page under it
        assertEquals(PlayGuideStrategyBeanManager.SceneBType.WHEEL, PlayGuideStrategyBeanManager.sceneType);
        runUntil(() -> "今日剩余抽奖次数：20".equals(((TurntableFragment) wheel).tvCount.getText().toString()));
    }
}
