package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.jalleno.seasons.mvp.view.fragment.DebrisCollectionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void nineFoundFragmentsAreExchangedForCoins() throws Exception {
        HomeTestSupport.start();
        HomeTestSupport.login("collector");
        AppPreferences.setDebrisTimes(9);
        DebrisCollectionFragment page = DebrisCollectionFragment.newInstance();
        HomeTestSupport.Host.page = page;
        Robolectric.buildActivity(HomeTestSupport.Host.class).setup();
        runUntil(() -> "已集碎片 0/9".equals(page.mTvProgress.getText().toString()));

        for (int found = 1; found <= 9; found++) {
            if (found == 6) {
                HomeTestSupport.server.advanceDays(1); // the server gives five a day
            }
            page.getView().findViewById(R.id.mTvClickGo).performClick();
            String progress = "已集碎片 " + found + "/9";
            runUntil(() -> progress.equals(page.mTvProgress.getText().toString()));
        }
        assertEquals(9, page.mPresenter.store.getFragmentIds().size());
        assertEquals(1, AppPreferences.getDebrisTimes()); // the day's free draw came first

        page.getView().findViewById(R.id.mTvClickGo).performClick();
        runUntil(() -> "已集碎片 0/9".equals(page.mTvProgress.getText().toString()));
        assertEquals("碎片兑换成功 +5000金币", ShadowToast.getTextOfLatestToast());
        assertEquals(5000, UserManager.getInstance().getCoinCount());
        assertTrue(page.mPresenter.store.getFragmentIds().isEmpty());
    }
}
