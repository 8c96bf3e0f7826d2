/*
 * Logs a device in against a CoinServer on a free port (0), then requests a red bag through
 * RedBagCoinModel. It checks that the 150 coins in the response reach the user's balance and
 * today's ledger. The model's stream does its work on an IO scheduler and delivers on the main
 * thread, so the test pumps the Robolectric main looper itself until the response arrives. The
 * server is stopped in finally even when an assertion fails.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evvemex.base.framework.BaseResponse;
import com.jalleno.seasons.bean.request.LoginRequest;
import com.jalleno.seasons.bean.request.RedBagCoinRequest;
import com.jalleno.seasons.bean.response.RedBagCoinResponse;
import com.jalleno.seasons.mvp.model.RedBagCoinModel;
import com.jalleno.server.CoinServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A red bag through the app's model, delivered on the main thread, kept by the user and the ledger. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedBagCoinModelTest {
    @Test
    public void redBagCoinsReachBalanceAndLedger() throws Exception {
        CoinServer server = CoinServer.start(0);
        try {
            // The base URL property is set before ApiManager.init(), the order this test relies on
            // to reach the local server.
            System.setProperty(ApiManager.BASE_URL_PROPERTY, server.getUrl());
            ApiManager.getInstance().init();
            AppUtils.init(RuntimeEnvironment.getApplication());
            LoginRequest login = new LoginRequest();
            login.setDeviceUuid("robolectric");
            ApiManagerTest.await(UserManager.getInstance().login(login));
            assertTrue(UserManager.getInstance().isLoggedIn());

            RedBagCoinRequest request = new RedBagCoinRequest();
            request.setUserUuid(UserSession.getUserId());
            request.setType(1);
            // A one-element array carries the response out of the lambda, which can only capture
            // effectively final locals.
            final Object[] got = new Object[1];
            new RedBagCoinModel(RuntimeEnvironment.getApplication()).requestRedBagCoin(request)
                    .schedule(IoScheduler.create()).schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                    .subscribe(response -> {
                        got[0] = response;
                        UserManager.getInstance().setCurrentCoinNum(response.getData().getCurrentCoin());
                        CoinDataManager.getInstance(RuntimeEnvironment.getApplication()).addCoin("红包", response.getData().getNo());
                    });
            // Polls for up to 200 × 20 ms, four seconds in all; the main-thread delivery runs only
            // when the looper is idled here.
            for (int i = 0; i < 200 && got[0] == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            @SuppressWarnings("unchecked")
            RedBagCoinResponse bag = ((BaseResponse<RedBagCoinResponse>) got[0]).getData();
            assertEquals(150, bag.getNo());
            // The balance is set from the response's currentCoin rather than added to, so it
            // equals 150 because the server reports that total.
            assertEquals(150, UserManager.getInstance().getCoinCount());
            assertEquals(150, CoinDataManager.getInstance(RuntimeEnvironment.getApplication()).getTodayCoin());
        } finally {
            server.stop();
        }
    }
}
