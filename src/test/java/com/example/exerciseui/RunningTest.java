/*
 * Runs the running and brisk-walking pages under Robolectric. The first test starts a run from the
 * exercise main screen, feeds it simulated GPS fixes, lets twenty minutes pass on the paused
 * looper and ends it. It then checks the distance and pace shown, the result dialog, the stored
 * day record, the totals and the record list. The second test ends a 90-second walk and checks
 * that the quit dialog turns it down. Rx io and computation work runs on the calling thread during
 * the run test, and the plugins are reset after each test.
 */
package com.example.exerciseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import com.example.exerciseui.activity.RunningActivity;
import com.example.exerciseui.dialog.QuitDialog;
import com.example.exerciseui.dialog.TrajectoryResultDialog;
import com.example.exerciseui.fragment.RunningPageFragment;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.jalleno.seasons.AppPrefs;
import com.jalleno.seasons.RunningBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class RunningTest extends ExerciseTestBase {

    /**
     * The fix carries the current wall clock and elapsed clock so it reads as fresh, and the
     * ten-second idle after it lets the page take it in before the next fix.
     */
    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    /**
     * Returns null if no activity start has been seen after 100 polls, which is about two seconds
     * of real sleep.
     */
    private Intent countdownToRun(ExerciseMainActivity main) throws InterruptedException {
        click(main.sportsFragment.sportRunLayout);
        click(top(main, RunningPageFragment.class).sportImage);
        Intent start = null;
        for (int i = 0; i < 100 && start == null; i++) { // the countdown animation loads off the main thread
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            start = shadowOf(main).getNextStartedActivity();
        }
        return start;
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset(); // the trampoline would hang later tests' polling
    }

    @Test
    public void trackedRunIsStoredListedAndEarnsAMedal() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The trampoline runs io and computation work on the thread that subscribes, so the page's
        // background work finishes within the looper idles below.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        ExerciseMainActivity main = startMain();
        Intent start = countdownToRun(main);
        assertEquals(RunningActivity.class.getName(), start.getComponent().getClassName());

        RunningActivity run = Robolectric.buildActivity(RunningActivity.class, start).setup().get();
        idle();
        assertEquals("跑步中", run.titleText.getText().toString());
        fix(31.2300, 121.4700);
        fix(31.2390, 121.4700); // 1 km north
        fix(31.2345, 121.4700); // 0.5 km back south: the path counts, not the straight line
        // Twenty simulated minutes pass after the last fix, so the pace divides 20 minutes by the
        // path length. Its 0.36-minute fraction is 21.6 seconds, shown rounded as 22.
        ShadowLooper.idleMainLooper(20, TimeUnit.MINUTES);
        // The two legs of about 1.0 km and 0.5 km add to roughly 1.497 km, shown to two places as
        // 1.50.
        assertEquals("1.50", run.kmText.getText().toString());
        assertEquals("13'22\"", run.speedText.getText().toString()); // 20 min over 1.497 km: 13.36 min

        // Calls the end button's completion listener directly instead of holding the button down,
        // and this opens the trajectory result dialog.
        run.endClickView.clickListener.onComplete();
        idle();
        TrajectoryResultDialog dialog = (TrajectoryResultDialog) run.getSupportFragmentManager().findFragmentByTag("TrackDialog");
        assertEquals("D1", ((TextView) dialog.getView().findViewById(R.id.tv_medal_name)).getText().toString());
        click(dialog.getView().findViewById(R.id.img_trajectory_result_close));
        assertTrue(run.isFinishing());

        // sportSeconds covers the twenty idle minutes plus the ten seconds idled after each fix,
        // so it is at least 1200. The stored running time, the calories at 0.15 per second and the
        // stored total all follow from it.
        int seconds = run.sportSeconds;
        assertTrue(seconds >= 1200);
        RunningBean today = today();
        assertEquals(seconds, today.getRunningTime());
        assertEquals(1.5, today.getRunningKm(), 0.01);
        assertEquals(seconds * 0.15, today.getTotalCalories(), 0.01);
        assertTrue(today.isAcquireMedal());
        assertEquals(seconds, AppPrefs.getRunningTotalTime());
        assertEquals(1, AppPrefs.getSportMedal().getMedalNumber());
        MovementDataBean movement = today.getMovementDataBeanList().get(0);
        assertEquals(1, movement.getSportType());
        assertTrue(new java.io.File(movement.getImagePath()).exists());

        // Tab index 1 shows the record list, which now holds the one stored day.
        tab(main, 1);
        assertEquals(1, main.recordFragment.dataAdapter.getItemCount());
    }

    @Test
    public void walkShorterThanTwoMinutesIsNotRecorded() throws Exception {
        // sportType 2 opens the page straight into a walk, skipping the main screen and the
        // countdown.
        Intent intent = new Intent(app, RunningActivity.class).putExtra("sportType", 2);
        RunningActivity walk = Robolectric.buildActivity(RunningActivity.class, intent).setup().get();
        // Ninety seconds stays under the two-minute floor that the quit tip names.
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS);
        // The calorie line is elapsed seconds times 0.08 with two decimals, so 90 s gives
        // 7.20kcal; String.format uses the default locale here.
        assertEquals(String.format("%.2fkcal", walk.elapsedSeconds * 0.08), walk.kcalText.getText().toString());
        holdThenCancel(walk.endClickView); // the end button's timer stops
        assertEquals(0, walk.endClickView.counter.get());
        walk.endClickView.clickListener.onComplete();
        idle();
        QuitDialog quit = (QuitDialog) walk.getSupportFragmentManager().findFragmentByTag("QuitDialog");
        assertEquals("运动时间满两分钟会为您记录噢", quit.tipView.getText().toString());
        click(quit.quitButton);
        assertTrue(walk.isFinishing());
        // Quitting stores no brisk-walking time for today.
        assertEquals(0, today().getBriskWalkingTime());
    }
}
