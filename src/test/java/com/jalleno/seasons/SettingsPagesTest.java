package com.jalleno.seasons;

import static com.jalleno.seasons.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.jalleno.seasons.bean.response.UserInfo;
import com.jalleno.seasons.mvp.view.fragment.SettingFragment;
import com.jalleno.seasons.mvp.view.fragment.UpdatePersonNameFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    @Test
    public void nicknameIsSavedOnTheServerAndAnEmptyOneCannotBeSent() throws Exception {
        HomeTestSupport.start();
        UserInfo user = HomeTestSupport.login("namer");
        UpdatePersonNameFragment page = UpdatePersonNameFragment.newInstance();
        HomeTestSupport.Host.page = page;
        ActivityController<HomeTestSupport.Host> controller = Robolectric.buildActivity(HomeTestSupport.Host.class).setup();
        HomeTestSupport.Host host = controller.get();
        assertEquals(user.getName(), page.tvUpdateName.getText().toString());
        assertTrue(page.tvBind.isEnabled());

        page.tvUpdateName.setText("");
        assertFalse(page.tvBind.isEnabled());

        page.tvUpdateName.setText("走路达人");
        page.tvBind.performClick();
        waitUntil(() -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("走路达人", UserManager.getInstance().getUserInfo().getName());
        assertEquals("走路达人", ApiManagerTest.login("namer").getName());
        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());
        controller.destroy();
    }

    @Test
    public void logOutForgetsTheUserAndClosesTheSettings() throws Exception {
        HomeTestSupport.start();
        UserInfo user = HomeTestSupport.login("leaver");
        user.roleId = 1;
        UserManager.getInstance().saveUserInfo(user);
        SettingFragment page = SettingFragment.newInstance();
        HomeTestSupport.Host.page = page;
        ActivityController<HomeTestSupport.Host> controller = Robolectric.buildActivity(HomeTestSupport.Host.class).setup();
        HomeTestSupport.Host host = controller.get();
        assertTrue(page.logoutLayout.isEnabled());

        page.logoutLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("outLoginDialogFragment");
        dialog.getView().findViewById(R.id.tv_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());
        controller.destroy();
    }
}
