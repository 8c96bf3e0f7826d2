/*
 * Tests two flows from home's mine tab against the HomeTestSupport server. Renaming the user from
 * the profile page must reach both the server and the mine header. Logging out from settings must
 * forget the user and leave home open on the mine tab. mineTab logs a device in, saves the user
 * with roleId 1 and builds home before the fourth tab is clicked; each page opened by a click is
 * read from currentFragment after idling the main looper.
 */
package com.jalleno.seasons;

import static com.jalleno.seasons.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.jalleno.seasons.bean.response.UserInfo;
import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.mvp.view.fragment.PersonPageFragment;
import com.jalleno.seasons.mvp.view.fragment.SettingFragment;
import com.jalleno.seasons.mvp.view.fragment.UpdatePersonNameFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    /** Home opened for a logged-in account with a bound phone, showing the mine tab. */
    private static MainActivity mineTab(String device) throws Exception {
        HomeTestSupport.start();
        UserInfo user = HomeTestSupport.login(device);
        // The changed user is saved before home is built, so the pages read it from the start.
        user.roleId = 1;
        UserManager.getInstance().saveUserInfo(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.tabFourth.performClick();
        return main;
    }

    @Test
    public void nicknameChangedFromTheProfileIsSavedOnTheServerAndShownInTheHeader() throws Exception {
        MainActivity main = mineTab("namer");
        main.minePageFragment.mRlUserInfo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PersonPageFragment person = (PersonPageFragment) main.currentFragment;
        assertEquals("v1.0.2", ((TextView) person.rlUpdateVersion.findViewById(R.id.tv_version)).getText().toString());
        person.rlUserName.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UpdatePersonNameFragment page = (UpdatePersonNameFragment) main.currentFragment;
        assertEquals(UserManager.getInstance().getUserInfo().getName(), page.tvUpdateName.getText().toString());
        // An empty name must disable the save button.
        page.tvUpdateName.setText("");
        assertFalse(page.tvBind.isEnabled());

        page.tvUpdateName.setText("走路达人");
        page.tvBind.performClick();
        // Saving finishes asynchronously, so the success toast is awaited before the header is
        // read.
        waitUntil(() -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("走路达人", main.minePageFragment.mTvToLogin.getText().toString());
        // Logging the same device in again returns the new name, which shows the server kept it.
        assertEquals("走路达人", ApiManagerTest.login("namer").getName());
        // One back-stack entry remains after saving.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void logOutFromTheMineTabsSettingsForgetsTheUserAndReturnsToTheMineTab() throws Exception {
        MainActivity main = mineTab("leaver");
        main.minePageFragment.mRlSetting.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment page = (SettingFragment) main.currentFragment;
        // The logout row starts enabled for this logged-in user.
        assertTrue(page.logoutLayout.isEnabled());

        page.logoutLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is found by its tag and accepted with its positive button.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("outLoginDialogFragment");
        dialog.getView().findViewById(R.id.tv_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Logout clears the back stack but keeps home alive on pager item 3, the mine tab.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(main.isFinishing());
        assertEquals(3, main.viewPager.getCurrentItem());
    }
}
