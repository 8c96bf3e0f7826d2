/*
 * Runs BindPhoneFragment inside HomeTestSupport.Host after a login. The test enters a phone
 * number, sends the code, reads that code back from the server and binds it. It then checks that
 * both UserManager and a fresh login see the bound phone.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalleno.seasons.mvp.view.fragment.BindPhoneFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Bind phone: the code is sent and counted down, the code bound makes the account an authenticated one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindPhoneTest {
    @Before
    public void start() throws Exception {
        HomeTestSupport.start();
        HomeTestSupport.login("phone-device");
    }

    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    @Test
    public void sendsCodeCountsDownAndBinds() throws Exception {
        BindPhoneFragment page = BindPhoneFragment.newInstance();
        // Host shows this static page, so it must be set before the activity is built.
        HomeTestSupport.Host.page = page;
        Robolectric.buildActivity(HomeTestSupport.Host.class).setup();
        String uuid = UserManager.getInstance().getUserInfo().getUserUuid();
        assertFalse(UserManager.getInstance().isAuthenticated());

        page.etPhone.setText("13800138000");
        page.tvSendCode.performClick();
        // After sending, the button shows a 60-second countdown and stays disabled while it runs.
        HomeTestSupport.waitUntil(() -> "60秒后重发".contentEquals(page.tvSendCode.getText()));
        assertFalse(page.tvSendCode.isEnabled());

        // The code comes from the server's record for this user and number.
        page.etCode.setText(HomeTestSupport.server.lastSmsCode(uuid, "13800138000"));
        page.tvBind.performClick();
        HomeTestSupport.waitUntil(() -> UserManager.getInstance().isAuthenticated());
        assertEquals("13800138000", UserManager.getInstance().getUserInfo().getPhone());
        // A new login from the same device no longer reports role id 2.
        assertTrue(ApiManagerTest.login("phone-device").getRoleId() != 2);
    }
}
