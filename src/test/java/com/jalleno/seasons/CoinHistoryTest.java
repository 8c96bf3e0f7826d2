/*
 * Fills the local CoinDataManager ledger with 25 entries, shows MyCoinDetailFragment in
 * HomeTestSupport.Host and checks the first page of its list. The server total stays 0 because
 * nothing was earned there; the history rows come from the local ledger.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.jalleno.seasons.bean.GetMoneyHistoryBean;
import com.jalleno.seasons.bean.response.GetCoinDataResponse;
import com.jalleno.seasons.mvp.view.fragment.MyCoinDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The coin detail page: the server's totals and the local history of what was earned, newest first, 20 a page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoinHistoryTest {
    @Before
    public void start() throws Exception {
        HomeTestSupport.start();
        HomeTestSupport.login("history-device");
    }

    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    @Test
    public void listsWhatWasEarned() throws Exception {
        CoinDataManager ledger = CoinDataManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // Entry i earns i coins, so the last one added, 任务25 with 25 coins, is the newest.
        for (int i = 1; i <= 25; i++) ledger.addCoin("任务" + i, i);
        MyCoinDetailFragment page = MyCoinDetailFragment.newInstance();
        HomeTestSupport.Host.page = page;
        Robolectric.buildActivity(HomeTestSupport.Host.class).setup();
        // The total arriving marks the page load as done.
        HomeTestSupport.waitUntil(() -> "0".contentEquals(page.totalCoinText.getText()));

        // a date header, then the 20 newest records
        assertEquals(21, page.adapter.getItemCount());
        // Position 0 is the header, so position 1 is the newest entry.
        GetCoinDataResponse.DateBean newest = (GetCoinDataResponse.DateBean) ((GetMoneyHistoryBean<?>) page.adapter.getItem(1)).getData();
        assertEquals("任务25", newest.reason);
        assertEquals(25, newest.goldcoinNumberChange);
        // Position 20 holds the 20th newest entry: 25 minus 19 is entry 6, which leaves entries 1
        // to 5 for a later page.
        GetCoinDataResponse.DateBean last = (GetCoinDataResponse.DateBean) ((GetMoneyHistoryBean<?>) page.adapter.getItem(20)).getData();
        assertEquals("任务6", last.reason);
    }
}
