package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalleno.seasons.mvp.view.dialog.RedBagDialog;
import com.jalleno.seasons.mvp.view.fragment.RedBagResultFragment;
import com.jalleno.server.CoinServer;
import com.tencent.mmkv.MMKV;
import com.to.tosdk.activity.view.ToRewardAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Red packets: open page, then the ad, then the result page with the coins the server paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedBagTest {
    CoinServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = CoinServer.start(0);
        System.setProperty(ApiManager.BASE_URL_PROPERTY, server.getUrl());
        ApiManager.getInstance().init();
        AppUtils.init(app);
        MMKV.initialize(app);
        PrefsManager.instance = null;
        AdManager.config.setDisabled(false);
        UserManager.getInstance().saveUserInfo(ApiManagerTest.login("redbag-device"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Plays the full-screen ad the screen started and closes it once it can be closed. */
    static void watchAd(Activity screen) {
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ToRewardAdActivity.class.getName(), started.getComponent().getClassName());
        ToRewardAdActivity ad = Robolectric.buildActivity(ToRewardAdActivity.class, started).setup().get();
        idle(6000);
        ad.closeIcon.performClick();
    }

    @Test
    public void openedRedPacketEndsOnTheResultWithTheServersCoins() throws Exception {
        int before = UserManager.getInstance().getCoinCount();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedBagDialog.class).putExtra("type", 6);
        RedBagDialog screen = Robolectric.buildActivity(RedBagDialog.class, intent).setup().get();

        screen.findViewById(2131298040).performClick();
        watchAd(screen);
        idle(100);
        RedBagResultFragment result = (RedBagResultFragment) screen.getSupportFragmentManager().getFragments().get(1);
        waitUntil(() -> ((TextView) result.getView().findViewById(2131298679)).length() > 0);
        int after = UserManager.getInstance().getCoinCount();
        assertEquals((after - before) + "金币", ((TextView) result.getView().findViewById(2131298679)).getText().toString());
        assertTrue(after > before);

        result.getView().findViewById(2131298524).performClick();
        assertTrue(screen.isFinishing());
    }
}
