/*
 * Hosts GetMoneyFragment alone for a device that has earned 3000 coins through HomeTestSupport,
 * and taps withdrawal tiers by their amount in fen. A tier above the balance shows
 * GetMoneyErrorDialog at once. A tier within the balance starts the reward ad, and only after the
 * ad closes is the payout made, leaving a balance of 0 and showing GetMoneySuccessDialog.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalleno.seasons.mvp.view.fragment.GetMoneyErrorDialog;
import com.jalleno.seasons.mvp.view.fragment.GetMoneyFragment;
import com.jalleno.seasons.mvp.view.fragment.GetMoneySuccessDialog;
import com.to.tosdk.activity.view.ToRewardAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** The withdraw page: a tier within the balance is paid out (after the ad), one above it shows the error dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WithdrawTest {
    @Before
    public void start() throws Exception {
        HomeTestSupport.start();
        HomeTestSupport.earn3000(HomeTestSupport.login("withdraw-device").getUserUuid());
    }

    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    /** Taps the tier of {@code fen} and the cash button. */
    static void cash(GetMoneyFragment page, int fen) {
        // Idling the looper and laying the list out at 1080 by 1920 gives it view holders to
        // click; without the layout, findViewHolderForAdapterPosition would give null.
        RecyclerView list = page.rewardList;
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Every tier whose amount matches is clicked; with no match, nothing is selected before
        // the cash button is tapped.
        for (int i = 0; i < page.rewardAdapter.getItemCount(); i++)
            if (page.rewardAdapter.getItem(i).getAmount() == fen) list.findViewHolderForAdapterPosition(i).itemView.performClick();
        page.cashLayout.performClick();
    }

    @Test
    public void withinBalancePaysAboveShowsError() throws Exception {
        GetMoneyFragment page = GetMoneyFragment.newInstance();
        HomeTestSupport.Host.page = page;
        Activity host = Robolectric.buildActivity(HomeTestSupport.Host.class).setup().get();
        // The page lists five tiers once the server's data has arrived.
        HomeTestSupport.waitUntil(() -> page.rewardAdapter != null && page.rewardAdapter.getItemCount() == 5);
        assertEquals("3000", page.balanceText.getText().toString());

        cash(page, 500); // 5 yuan = 50000 coins: more than the balance
        assertTrue(ShadowDialog.getLatestDialog() instanceof GetMoneyErrorDialog);
        ShadowDialog.getLatestDialog().dismiss();

        cash(page, 30); // 0.3 yuan = 3000 coins: after the ad
        Intent ad = shadowOf(host).getNextStartedActivity();
        ToRewardAdActivity adPage = Robolectric.buildActivity(ToRewardAdActivity.class, ad).setup().get();
        adPage.closeIcon.performClick();
        HomeTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GetMoneySuccessDialog);
        assertEquals(0, UserManager.getInstance().getCoinCount());
        assertEquals("0", page.balanceText.getText().toString());
        // A successful withdrawal records its time.
        assertTrue(AppPreferences.getLastGetMoneyTime() > 0);
    }
}
