/*
 * Opens MainActivity against the coin server and walks its coin pages: the earn page on the centre
 * tab and the mine page on the fourth tab. Each test starts the server itself, and stop relies on
 * that. The first test signs in by opening the earn page. The second prepares a bound phone and
 * 3000 coins through the API before the activity starts. waitUntil polls because replies land from
 * other threads, while idleFor advances the main looper past posted delays.
 */
package com.jalleno.seasons;

import static com.jalleno.seasons.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.jalleno.seasons.bean.request.BoundPhoneRequest;
import com.jalleno.seasons.bean.request.SendMessageRequest;
import com.jalleno.seasons.mvp.view.fragment.GetMoneyExplanationFragment;
import com.jalleno.seasons.mvp.view.fragment.GetMoneyFragment;
import com.jalleno.seasons.mvp.view.fragment.MakeMoneyStrategyFragment;
import com.jalleno.seasons.mvp.view.fragment.MyCoinDetailFragment;
import com.jalleno.seasons.mvp.view.fragment.MinePageFragment;
import com.jalleno.seasons.mvp.view.fragment.SignDetailFragment;
import com.jalleno.seasons.mvp.view.activity.SingInRedBagActivity;

import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.mvp.view.fragment.MakeMoneyPageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The coin pages as the home screen joins them. */
@RunWith(RobolectricTestRunner.class)
public class CoinTabsTest {
    /**
     * Stops the server that each test started.
     */
    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    @Test
    public void centreTabShowsTheEarnPageWithBalanceAndSignIn() throws Exception {
        HomeTestSupport.start();
        AppPreferences.markAree();
        // Started without an intent, unlike the launcher route in the quiz test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> UserManager.getInstance().isLoggedIn());
        // Window focus is given by hand before any tab is used.
        main.onWindowFocusChanged(true);
        main.bottomNavigation.tabCenter.performClick();
        // The centre tab maps to page 4 of the view pager.
        assertEquals(4, main.viewPager.getCurrentItem());
        assertTrue(main.getCurrentFragment() instanceof MakeMoneyPageFragment);
        MakeMoneyPageFragment earn = main.makeMoneyFragment;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); // the page loads 100 ms after it shows
        // Showing the earn page signs in the new user, which pays 100 coins.
        waitUntil(() -> UserManager.getInstance().getCoinCount() == 100);
        waitUntil(() -> "100".contentEquals(earn.tvMyCoinValue.getText()));
        // 100 coins show as about 0.01 yuan, which is 10000 coins to the yuan and also gives ¥ 0.3
        // for the 3000 coins below.
        assertEquals("≈ 0.01元", earn.tvMyCoinToMoney.getText().toString());
        waitUntil(() -> earn.signAdapter.checkedDays == 1);
        assertTrue(earn.tvSignCount.getText().toString().contains("已连续签到1天"));
        // The first sign-in also opens the sign-in red bag page.
        assertEquals(SingInRedBagActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fourthTabIsTheMinePageWithCoinsMoneyTiersAndItsRows() throws Exception {
        Application app = HomeTestSupport.start();
        String uuid = HomeTestSupport.login("mine-device").getUserUuid();
        // The phone is bound through the API, with the SMS code read from the server, so the page
        // itself needs no phone step.
        SendMessageRequest sms = new SendMessageRequest();
        sms.setPhone("13900139000");
        sms.setUserUuid(uuid);
        ApiManagerTest.await(ApiManager.getApiService().request(sms));
        BoundPhoneRequest bind = new BoundPhoneRequest();
        bind.setPhone("13900139000");
        bind.setUserUuid(uuid);
        bind.setCode(HomeTestSupport.server.lastSmsCode(uuid, "13900139000"));
        ApiManagerTest.await(ApiManager.getApiService().request(bind));
        // Logging in again refreshes the session with the bound account.
        HomeTestSupport.login("mine-device");
        HomeTestSupport.earn3000(uuid);
        // Both the server balance and the local ledger get 3000.
        CoinDataManager.getInstance(app).addCoin("任务", 3000);

        List<Class<?>> opened = new ArrayList<>();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onWindowFocusChanged(true);
        main.bottomNavigation.tabFourth.performClick();
        MinePageFragment mine = main.minePageFragment;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("3000", mine.tvValueMyGold.getText().toString());
        assertEquals("¥ 0.3", mine.tvValueMoney.getText().toString());
        // Waits until the withdrawal tiers have loaded.
        waitUntil(() -> mine.getMoneyAdapter.getItemCount() > 0);
        // Each row opens a page on the back stack, and popping it at once returns to the mine page
        // before the next click.
        for (View row : new View[]{mine.mRlMyCoin, mine.mRlMoneyStrategy, mine.mTvGetMoneyExplanation, mine.mRlGetMoney}) {
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            opened.add(main.currentFragment.getClass());
            main.getSupportFragmentManager().popBackStackImmediate();
        }
        assertEquals(Arrays.asList(MyCoinDetailFragment.class, MakeMoneyStrategyFragment.class,
                GetMoneyExplanationFragment.class, GetMoneyFragment.class), opened);
        mine.mCheckInNotice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignDetailFragment detail = (SignDetailFragment) main.currentFragment;
        waitUntil(() -> "1".contentEquals(detail.tvSignCount.getText())); // signed in there: 100 coins
        // 3000 from before plus 100 for this sign-in.
        assertEquals(3100, UserManager.getInstance().getCoinCount());
    }
}
