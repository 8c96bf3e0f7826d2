/*
 * Follows the lucky wheel from the idiom tab's entrance. HomeTestSupport.openGame opens home,
 * where the entrance shows the top prize, its cash value and 20 draws left, and the test waits
 * until TurntableFragment is current and visible. Each spin goes to the test server, and the test
 * compares the page, the toast, UserManager and CoinDataManager with the server's own coin total.
 * After five spins the first chest opens, leading to RedBagDialog and then to the chest's gift
 * dialog. Back on the idiom tab, the entrance shows the lower count. runUntil polls, since the
 * server's replies arrive later.
 */
package com.jalleno.seasons;

import static com.jalleno.seasons.DebrisCollectionTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.response.GetCoinDataResponse;
import com.jalleno.seasons.bean.response.UserInfo;
import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.mvp.view.dialog.RedBagDialog;
import com.jalleno.seasons.mvp.view.fragment.TurntableFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TurntableTest {
    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    /**
     * Asks the server for the user's total coins, so the test checks the client against what the
     * server recorded rather than against a fixed amount.
     */
    static int serverCoins(UserInfo user) throws Exception {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setUserUuid(user.getUserUuid());
        return ((GetCoinDataResponse) ApiManagerTest.await(ApiManager.getApiService().getCoinData(request))).getTotalCoin();
    }

    @Test
    public void theIdiomTabsEntranceOpensTheWheelWhoseSpinsPayWhatTheServerDrewAndTheReachedChestOpens() throws Exception {
        HomeTestSupport.start();
        MainActivity main = HomeTestSupport.openGame(HomeTestSupport.home(), false);
        UserInfo user = UserManager.getInstance().getUserInfo();
        View entrance = main.idiomFragment.getView();
        assertEquals("最高500金币", ((TextView) entrance.findViewById(R.id.tv_max_coin)).getText().toString());
        assertEquals("≈0.05元", ((TextView) entrance.findViewById(R.id.tv_withdraw)).getText().toString());
        assertEquals("今日剩余抽奖次数：20", ((TextView) entrance.findViewById(R.id.tv_idiom_coins_des)).getText().toString());
        // Opening the entrance records today's date in the yyyy-MM-dd form that DateUtil.format
        // gives.
        assertEquals(DateUtil.format("yyyy-MM-dd"), AppPreferences.getClickPlayEntranceTime());
        runUntil(() -> main.currentFragment instanceof TurntableFragment && main.currentFragment.isVisible());
        TurntableFragment page = (TurntableFragment) main.currentFragment;
        runUntil(() -> "今日剩余抽奖次数：20".equals(page.tvCount.getText().toString()));

        // Read before the first spin, because the first launch has already added to today's coins.
        int today = CoinDataManager.getInstance(page.getContext()).getTodayCoin(); // the first launch paid too
        page.rlStart.performClick();
        runUntil(() -> "今日剩余抽奖次数：19".equals(page.tvCount.getText().toString()));
        // Taken as the first spin's prize; the assertions below hold only if the server's total
        // was 0 before this spin.
        int paid = serverCoins(user);
        assertTrue(paid > 0);
        assertEquals("恭喜获得" + paid + "金币", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(paid), page.tvMyCoinNumber.getText().toString());
        assertEquals(paid, UserManager.getInstance().getCoinCount());
        // Today's coins grow by exactly the prize.
        assertEquals(today + paid, CoinDataManager.getInstance(page.getContext()).getTodayCoin());

        // Four more spins take the count from 19 down to 15, five spins in all.
        for (int left = 18; left >= 15; left--) {
            page.rlStart.performClick();
            String count = "今日剩余抽奖次数：" + left;
            runUntil(() -> count.equals(page.tvCount.getText().toString()));
        }
        assertEquals(serverCoins(user), UserManager.getInstance().getCoinCount()); // the 5th draw paid the first chest too
        // The first reward icon is the chest reached at five draws; it has a listener before its
        // click and none after, so it opens only once.
        View chest = page.mTurntableProgressView.rewardIcons.get(0);
        assertTrue(chest.hasOnClickListeners());
        chest.performClick();
        assertEquals("宝箱已开启，100金币已到账", ShadowToast.getTextOfLatestToast());
        assertTrue(AppPreferences.isTurntableRedBagClicked(0));
        assertTrue(!chest.hasOnClickListeners());
        Intent bag = shadowOf(main).getNextStartedActivity();
        assertEquals(RedBagDialog.class.getName(), bag.getComponent().getClassName());
        // The chest's bag is started as RedBagDialog with type 6 in its extras.
        assertEquals(6, bag.getIntExtra("type", 0));
        RedBagDialog dialog = Robolectric.buildActivity(RedBagDialog.class, bag).setup().get();
        // Clears the click guards so that the open click is not dropped as a repeat.
        RedBagTest.resetClickGuards();
        dialog.findViewById(2131298040).performClick(); // a chest's bag opens from its third look
        RedBagTest.watchAd(dialog);
        runUntil(() -> dialog.findViewById(2131298524) != null);
        dialog.findViewById(2131298524).performClick(); // the red bag's end opens the chest's gift dialog
        // The gift dialog belongs to the turntable page, not to RedBagDialog, and shows the
        // chest's 100 coins.
        assertEquals("+100金币", ((TextView) page.mGiftDialog.findViewById(R.id.tv_gift_coin)).getText().toString());
        runUntil(() -> ((TurntableGiftAd) page.mGiftDialog.adSource).giftView.getVisibility() == View.VISIBLE); // with its ad
        page.mGiftDialog.onBackPressed();
        assertFalse(page.mGiftDialog.isShowing());
        main.onBackPressed(); // back on the idiom tab, its entrance counts the draws spun
        runUntil(() -> main.idiomFragment.isVisible());
        // 20 draws a day less the 5 spun leaves 15, which the entrance shows once it is visible
        // again.
        assertEquals("今日剩余抽奖次数：15", ((TextView) entrance.findViewById(R.id.tv_idiom_coins_des)).getText().toString());
    }
}
