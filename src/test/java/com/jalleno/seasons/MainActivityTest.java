/*
 * Drives the home screen end to end under Robolectric against the local server that
 * HomeTestSupport.start() brings up. One test follows a launch from LauncherActivity through
 * login, the config query, receiver registration and tab switches, then counts the coins after two
 * launches. The other test closes home in three ways: an event from another device, deleting the
 * account, and a proxy setting. Each test must call start() before building any activity, and the
 * @After stops the shared static server so the next test can start it again.
 */
package com.jalleno.seasons;

import static com.jalleno.seasons.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.jalleno.seasons.bean.event.OtherDeviceLoginEvent;
import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.mvp.view.fragment.MinePageFragment;
import com.jalleno.seasons.mvp.view.fragment.SettingFragment;
import com.jalleno.seasons.mvp.view.fragment.WalkPageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    /**
     * Looks the receiver up by identity among those the shadow application holds, so it turns
     * false as soon as unregisterReceiver has run.
     */
    private static boolean registered(Application app, BroadcastReceiver receiver) {
        return shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver == receiver);
    }

    @Test
    public void launcherOpensHomeWhichLogsInQueriesConfigSwitchesTabsAndRewardsTheFirstLaunchOnce() throws Exception {
        Application app = HomeTestSupport.start();
        AppPreferences.markAree();
        // The launcher is set up only to read the intent it starts; home is then built from that
        // intent so it receives what a real launch passes.
        Intent home = shadowOf(Robolectric.buildActivity(LauncherActivity.class).setup().get()).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, home).setup();
        MainActivity main = controller.get();
        // The config is fetched asynchronously; a non-null target-step config shows that its
        // response has been stored.
        waitUntil(() -> AppPreferences.getConfigResponse().getTargetStepCfg() != null);
        assertTrue(UserManager.getInstance().isLoggedIn());
        // homeWatcher is read from the class because it is static, unlike dateChangedReceiver,
        // which belongs to this instance.
        assertTrue(registered(app, main.dateChangedReceiver) && registered(app, MainActivity.homeWatcher));

        main.onWindowFocusChanged(true);
        assertTrue(main.getCurrentFragment() instanceof WalkPageFragment);
        // Tabs map to pager pages in order, so the second, third and fourth tabs give items 1, 2
        // and 3.
        main.bottomNavigation.tabSecond.performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        main.bottomNavigation.tabThird.performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        main.bottomNavigation.tabFourth.performClick();
        assertEquals(3, main.viewPager.getCurrentItem());
        assertTrue(main.getCurrentFragment() instanceof MinePageFragment);
        assertEquals(3, main.bottomNavigation.getCurrentTabPosition());
        // The target-step row on the mine page sends the pager back to page 0, the walk page.
        main.minePageFragment.mRlTargetStep.performClick();
        assertEquals(0, main.viewPager.getCurrentItem());

        controller.pause().stop().destroy();
        assertFalse(registered(app, main.dateChangedReceiver));
        // A second launch and teardown; 50 today-coins after both launches shows the first-launch
        // reward was paid once, not once per launch.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertEquals(50, CoinDataManager.getInstance(app).getTodayCoin());
    }

    @Test
    public void anotherDevicesLoginOrDeletingTheAccountClosesHomeAndAProxyFailsTheCheck() throws Exception {
        HomeTestSupport.start();
        AppPreferences.markAree();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Idling the main looper lets the posted event show the dialog before its cancel button is
        // looked up.
        EventBus2.getDefault().post(new OtherDeviceLoginEvent());
        shadowOf(Looper.getMainLooper()).idle();
        main.otherDeviceLoginDialog.getView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(main.isFinishing());
        controller.pause().stop().destroy();

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.minePageFragment.mRlSetting.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingFragment) main.currentFragment).deleteAccountLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment delete = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DelAccountFragment");
        delete.getView().findViewById(R.id.tvgoout).performClick();
        assertTrue(main.isFinishing());
        assertFalse(AppPreferences.isAree());
        controller.pause().stop().destroy();

        // With this property set, home finishes during setup; the finally clears it so later tests
        // do not go through the proxy check.
        System.setProperty("http.proxyHost", "10.0.0.1");
        try {
            ActivityController<MainActivity> proxied = Robolectric.buildActivity(MainActivity.class).setup();
            assertTrue(proxied.get().isFinishing());
            proxied.pause().stop().destroy();
        } finally {
            System.clearProperty("http.proxyHost");
        }
    }
}
