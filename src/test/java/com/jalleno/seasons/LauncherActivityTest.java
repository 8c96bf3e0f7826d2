/*
 * Runs the launcher against the manifest's MyApplication. On a first start the agreement dialog
 * shows; agreeing works only with the box ticked, and it initializes the application, starts the
 * home page and finishes the launcher. Disagreeing leads to an exit page that closes the app
 * without agreeing. A later start skips the dialog, and the foreground event is counted across a
 * launcher-to-home handoff. The last test checks the tables and the copied questions database that
 * the application sets up.
 */
package com.jalleno.seasons;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import com.jalleno.seasons.mvp.view.activity.MainActivity;
import com.jalleno.seasons.mvp.view.fragment.DisagreeFragment;
import com.jalleno.seasons.mvp.view.fragment.UserAgreementPrivacyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private static final String HOME = MainActivity.class.getName();

    /** ButterKnife re-enables clicks through a post on the clicked view, which a dismissed dialog never runs. */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        // Setting the static flag by reflection reopens clicks for every view at once, before each
        // test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void firstStartAsksAgreementAndAgreeingStartsComponentsAndHome() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        UserAgreementPrivacyFragment agreement = (UserAgreementPrivacyFragment)
                activity.getSupportFragmentManager().findFragmentByTag("agreement");
        assertTrue(agreement.getDialog().isShowing());

        // With the box unchecked, the agree text stores no agreement.
        agreement.tvAgreement.performClick();
        idle();
        assertFalse("an unchecked box does not agree", AppPreferences.isAree());

        agreement.mCbCheck.setChecked(true);
        agreement.tvAgreement.performClick();
        idle();
        assertTrue(AppPreferences.isAree());
        assertTrue(((MyApplication) activity.getApplication()).isInitialized());
        assertEquals(HOME, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterStartSkipsAgreement() {
        AppPreferences.markAree();
        ActivityTracker.instance = null;
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity activity = launcher.get();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("agreement"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HOME, next.getComponent().getClassName());

        // The app comes to the front once at start and once back from the background, not on the
        // way from the launcher to home.
        launcher.pause();
        // Home is set up before the launcher stops, so the shown-activity count goes 1→2→1 and
        // never reaches 0. Stopping the launcher first would reach 0 and log a third appForeground
        // when home starts.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next).setup();
        launcher.stop();
        // Stopping home brings the count to 0, so starting it again logs the second event.
        home.pause().stop();
        home.start().resume();
        // Counts the log lines Robolectric captured under the tag EventTracker2 that begin with
        // appForeground.
        long foreground = ShadowLog.getLogsForTag("EventTracker2").stream()
                .filter(log -> log.msg.startsWith("appForeground")).count();
        assertEquals(2, foreground);
    }

    @Test
    public void disagreeingThenExitingClosesTheApp() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        UserAgreementPrivacyFragment agreement = (UserAgreementPrivacyFragment)
                activity.getSupportFragmentManager().findFragmentByTag("agreement");
        // Disagreeing swaps in DisagreeFragment, which is found by its tag once the looper has
        // run.
        agreement.tvDisAgreement.performClick();
        idle();
        Fragment disagree = activity.getSupportFragmentManager().findFragmentByTag("DisagreeFragment");
        assertTrue(disagree instanceof DisagreeFragment);

        disagree.getView().findViewById(R.id.exit).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(AppPreferences.isAree());
        // Exiting stores no agreement and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void applicationCreatesStepDatabaseAndCopiesQuestions() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The DaoSession's raw database is the platform SQLiteDatabase, so plain SQL can run on
        // it.
        SQLiteDatabase db = (SQLiteDatabase) app.getDaoSession().getDatabase().getRawDatabase();
        // sqlite_master lists the schema, and each of the three bound names matches at most one
        // table, so a count of 3 means all three tables exist.
        try (Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN (?, ?, ?)",
                new String[]{"STEP_COUNT_BEAN", "HEALTHY_DIET_BEAN", "COIN_RECORD_BEAN"})) {
            assertEquals(3, tables.getCount());
        }
        // Opened read-only from the app's database directory; a positive row count shows that the
        // questions table holds rows after the copy.
        SQLiteDatabase questions = SQLiteDatabase.openDatabase(app.getDatabasePath("questions.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = questions.rawQuery("SELECT COUNT(*) FROM questions", null)) {
            rows.moveToFirst();
            assertTrue(rows.getInt(0) > 0);
        } finally {
            questions.close();
        }
    }
}
