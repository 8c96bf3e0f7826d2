/*
 * Runs the withdrawal page against the local test server from HomeTestSupport, with a logged-in
 * user who has earned coins. submit lays out the grade list, taps the grade whose amount matches
 * and presses submit. The 500 grade is answered with an insufficient-coins toast, and the 30 grade
 * opens the success page and leaves zero coins.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import com.jalleno.seasons.mvp.view.activity.AccountWithdrawalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** The account withdrawal sends the grade picked: one past the balance is refused, one within it paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountWithdrawalTest {
    @Before
    public void start() throws Exception {
        HomeTestSupport.start();
        // The uuid of the user just logged in is the one credited by earn3000, so the page sees
        // the earned balance.
        HomeTestSupport.earn3000(HomeTestSupport.login("account-device").getUserUuid());
    }

    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    static void submit(AccountWithdrawalActivity page, String fen) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out the list gives it view holders; without this,
        // findViewHolderForAdapterPosition returns null for every position.
        page.rcWithdrawal.measure(1080, 1920);
        page.rcWithdrawal.layout(0, 0, 1080, 1920);
        // Only the grade whose amount equals fen is clicked; when none matches, submit is pressed
        // with the selection left as it was.
        for (int i = 0; i < page.adapter.getItemCount(); i++)
            if (page.adapter.data.get(i).getAmount().equals(fen)) page.rcWithdrawal.findViewHolderForAdapterPosition(i).itemView.performClick();
        page.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void sendsTheGradePicked() throws Exception {
        AccountWithdrawalActivity page = Robolectric.buildActivity(AccountWithdrawalActivity.class).setup().get();
        // The five grades arrive from the server asynchronously, so the test waits for them before
        // reading the first label.
        HomeTestSupport.waitUntil(() -> page.adapter.getItemCount() == 5);
        assertEquals("0.3元", page.adapter.data.get(0).getLabel());

        submit(page, "500");
        HomeTestSupport.waitUntil(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        submit(page, "30");
        HomeTestSupport.waitUntil(() -> page.getSupportFragmentManager().findFragmentByTag("WithdrawalSuccessFragment") != null);
        // After the 30 grade is paid, the balance falls from its earned amount to 0.
        assertEquals(0, UserManager.getInstance().getCoinCount());
    }
}
