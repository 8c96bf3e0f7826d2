package com.jalleno.seasons;

import static com.jalleno.seasons.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.jalleno.seasons.bean.request.BoundPhoneRequest;
import com.jalleno.seasons.bean.request.SendMessageRequest;
import com.jalleno.seasons.mvp.view.fragment.GetMoneyFragment;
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

/** The coin pages as the home screen joins them. */
@RunWith(RobolectricTestRunner.class)
public class CoinTabsTest {
    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    @Test
    public void centreTabShowsTheEarnPageWithBalanceAndSignIn() throws Exception {
        HomeTestSupport.start();
        AppPreferences.markAree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> UserManager.getInstance().isLoggedIn());
        main.onWindowFocusChanged(true);
        main.bottomNavigation.tabCenter.performClick();
        assertEquals(4, main.viewPager.getCurrentItem());
        assertTrue(main.getCurrentFragment() instanceof MakeMoneyPageFragment);
        MakeMoneyPageFragment earn = main.makeMoneyFragment;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); // the page loads 100 ms after it shows
        waitUntil(() -> UserManager.getInstance().getCoinCount() == 100);
        waitUntil(() -> "100".contentEquals(earn.tvMyCoinValue.getText()));
        assertEquals("≈ 0.01元", earn.tvMyCoinToMoney.getText().toString());
        waitUntil(() -> earn.signAdapter.checkedDays == 1);
        assertTrue(earn.tvSignCount.getText().toString().contains("已连续签到1天"));
        assertEquals(SingInRedBagActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void minePageShowsCoinsAndTheirMoneyAndOpensTheWithdrawAndSignDetailPages() throws Exception {
        Application app = HomeTestSupport.start();
        String uuid = HomeTestSupport.login("mine-device").getUserUuid();
        SendMessageRequest sms = new SendMessageRequest();
        sms.setPhone("13900139000");
        sms.setUserUuid(uuid);
        ApiManagerTest.await(ApiManager.getApiService().request(sms));
        BoundPhoneRequest bind = new BoundPhoneRequest();
        bind.setPhone("13900139000");
        bind.setUserUuid(uuid);
        bind.setCode(HomeTestSupport.server.lastSmsCode(uuid, "13900139000"));
        ApiManagerTest.await(ApiManager.getApiService().request(bind));
        HomeTestSupport.login("mine-device");
        HomeTestSupport.earn3000(uuid);
        CoinDataManager.getInstance(app).addCoin("任务", 3000);

        MinePageFragment mine = new MinePageFragment();
        HomeTestSupport.Host.page = mine;
        Robolectric.buildActivity(HomeTestSupport.Host.class).setup();
        mine.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("3000", mine.tvValueMyGold.getText().toString());
        assertEquals("¥ 0.3", mine.tvValueMoney.getText().toString());
        mine.mRlGetMoney.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mine.getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GetMoneyFragment));
        mine.mCheckInNotice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignDetailFragment detail = (SignDetailFragment) mine.getActivity().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SignDetailFragment).findFirst().get();
        waitUntil(() -> "1".contentEquals(detail.tvSignCount.getText())); // signed in there: 100 coins
        assertEquals(3100, UserManager.getInstance().getCoinCount());
    }
}
