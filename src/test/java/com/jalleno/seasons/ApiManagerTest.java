/*
 * Checks ApiManager against a CoinServer on a free local port, one server per test. Before each
 * test the server's URL goes into the base URL property ahead of ApiManager.init, so the services
 * built there call this server. await turns any call into a blocking one that returns either the
 * value or the error, and login builds on it. The tests cover unwrapped replies, state the server
 * keeps across calls, and the codes carried by ApiException, including a network failure once the
 * server is down.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evvemex.base.framework.BaseResponse;
import com.evvemex.base.http.Exception.ApiException;
import com.jalleno.seasons.bean.request.AppTaskRequest;
import com.jalleno.seasons.bean.request.GoldPayRequest;
import com.jalleno.seasons.bean.request.LoginRequest;
import com.jalleno.seasons.bean.request.StepBubbleRequest;
import com.jalleno.seasons.bean.request.UpdateRequest;
import com.jalleno.seasons.bean.request.UserSignRequest;
import com.jalleno.seasons.bean.response.AppTaskResponse;
import com.jalleno.seasons.bean.response.UserInfo;
import com.jalleno.server.CoinServer;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The network layer against the coin server replacement on 127.0.0.1. */
public class ApiManagerTest {
    private CoinServer server;
    private final ApiManager.ApiService api = ApiManager.getApiService();

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take any free port, and getUrl reports the one it got.
        server = CoinServer.start(0);
        System.setProperty(ApiManager.BASE_URL_PROPERTY, server.getUrl());
        // Must come after the property is set so the services point at this server.
        ApiManager.getInstance().init();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Subscribes on the IO scheduler and waits: the value, or the error. */
    static Object await(ApiCall<?> call) throws InterruptedException {
        // out carries either the value or the Throwable, so callers cast to whichever they expect;
        // the latch lets the test thread wait for the IO thread.
        final Object[] out = new Object[1];
        final CountDownLatch done = new CountDownLatch(1);
        call.schedule(IoScheduler.create()).subscribe(v -> { out[0] = v; done.countDown(); },
                e -> { out[0] = e; done.countDown(); });
        // Fails the test if neither a value nor an error arrives within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return out[0];
    }

    static UserInfo login(String device) throws InterruptedException {
        LoginRequest login = new LoginRequest();
        login.setDeviceUuid(device);
        return (UserInfo) await(ApiManager.getApiService().request(login));
    }

    @Test
    public void replyIsUnwrappedAndStateKept() throws Exception {
        UserInfo user = login("device-1");
        assertNotNull(user.getUserUuid());
        // A second login with the same device gets the same account.
        assertEquals(user.getUserUuid(), login("device-1").getUserUuid());

        UpdateRequest update = new UpdateRequest();
        update.setUserUuid(user.getUserUuid());
        update.setTargetStepNumber(8000);
        assertEquals(8000, ((UserInfo) await(api.request(update))).getTargetStepNumber());

        AppTaskRequest tasks = new AppTaskRequest();
        tasks.setUserUuid(user.getUserUuid());
        tasks.setTaskList(Collections.singletonList(new AppTaskRequest.TaskList(90004, 2)));
        // Task 90004 with count 2 pays 200, and since these are the account's first coins the
        // balance is also 200.
        AppTaskResponse paid = (AppTaskResponse) await(api.request(tasks));
        assertEquals(200, paid.getObtainCoin());
        assertEquals(200, paid.getCurrentCoin());

        GoldPayRequest pay = new GoldPayRequest();
        pay.setUserUuid(user.getUserUuid());
        pay.setGrade("1");
        pay.setAmount("30");
        // A payout of grade 1, amount 30, with 200 coins held is refused: code 403 and its message
        // arrive as an ApiException.
        ApiException refused = (ApiException) await(api.request(pay));
        assertEquals("403", refused.getCode());
        assertEquals("金币不足", refused.getDisplayMessage());
    }

    @Test
    public void errorCodesBecomeApiException() throws Exception {
        UserSignRequest sign = new UserSignRequest();
        sign.setUserUuid(login("device-2").getUserUuid());
        // The first sign-in of the day pays 100; a second one is refused with 403.
        assertEquals(100, ((com.jalleno.seasons.bean.response.UserSignResponse) await(api.userSign(sign))).getObtainCoin());
        assertEquals("403", ((ApiException) await(api.userSign(sign))).getCode());

        StepBubbleRequest steps = new StepBubbleRequest();
        steps.setUserUuid("nobody");
        // An unknown user gets 401, while the real user's 2500 steps get code 200, with the reply
        // arriving as a whole BaseResponse.
        assertEquals("401", ((ApiException) await(ApiManager.getInstance().stepBubbleSubmit(steps))).getCode());
        steps.setUserUuid(sign.getUserUuid());
        steps.setStepNum(2500);
        assertEquals("200", ((BaseResponse<?>) await(ApiManager.getInstance().stepBubbleSubmit(steps))).getCode());

        // With the server gone, the failed connection surfaces as NETWORK_ERROR.
        server.stop();
        assertEquals(ApiException.NETWORK_ERROR, ((ApiException) await(api.userSign(sign))).getCode());
    }
}
