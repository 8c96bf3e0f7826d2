/*
 * Runs a whole outdoor run. Location permissions are granted, and the first list item's start
 * button launches a countdown that in turn starts the run screen. Two simulated GPS fixes about 1
 * km apart are fed, then thirty minutes of looper time pass. Ending with the long-press button and
 * the tip dialog stores today's time, distance and calories, which the records tab then shows as
 * text and in its bar chart.
 */
package com.example.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.sqlBean.CleanStepModel;
import com.example.ui.activity.MotionActivity;
import com.example.ui.activity.StepCleanMainActivity;
import com.example.ui.dialog.MotionTimeTipDialog;
import com.example.ui.fragment.RecordStepFragment;
import com.example.ui.view.LongEndView;
import com.jalleno.seasons.CleanStepBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class WorkoutTest extends UiTestBase {

    /**
     * Each fix carries the current wall clock and elapsed-realtime clock so it counts as fresh;
     * ten seconds of looper time then let the run screen handle it.
     */
    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void runAfterCountdownIsStoredAndCharted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.FOREGROUND_SERVICE);
        StepCleanMainActivity main = startMain();
        click(main.motionFragment.listRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_motion_start));
        Intent start = null;
        // Polls up to 100 times, sleeping 20 ms of real time for the background work and idling
        // 100 ms of looper time, until the next activity start shows up.
        for (int i = 0; i < 100 && start == null; i++) { // the countdown animation loads off the main thread
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            start = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(MotionActivity.class.getName(), start.getComponent().getClassName());

        ActivityController<MotionActivity> controller = Robolectric.buildActivity(MotionActivity.class, start).setup();
        MotionActivity run = controller.get();
        idle();
        fix(31.2300, 121.4700);
        // 0.009 degrees of latitude at about 111 km per degree gives roughly 1.0 km, shown as
        // "1.00km".
        fix(31.2390, 121.4700); // 1 km north
        // Thirty minutes is 1800 seconds, which is the lower bound checked later on the stored
        // running time.
        ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES);
        assertEquals("1.00km", ((TextView) run.findViewById(R.id.tv_campaign_km_value)).getText().toString());

        ((LongEndView) run.findViewById(R.id.img_long_onclick_end)).clickListener.onLongPressComplete();
        idle();
        // The long-press listener was called directly, so no gesture needs simulating; the tip
        // dialog it opens is found by its fragment tag.
        MotionTimeTipDialog dialog = (MotionTimeTipDialog) run.getSupportFragmentManager().findFragmentByTag("MotionTimeTipDialog");
        click(dialog.endButton);
        assertTrue(run.isFinishing());

        CleanStepBean today = CleanStepModel.getInstance(app).loadAllSteps().get(0);
        assertTrue(today.getRunningTime() >= 1800);
        assertEquals(1.0, today.getRunningKm(), 0.01);
        // The calorie total is checked, within 0.01, against the value the code produces for this
        // 1 km, 30 minute run.
        assertEquals(207, today.getTotalCalories(), 0.01);

        tab(main, 2);
        RecordStepFragment records = main.recordStepFragment;
        assertEquals("1.00", records.tvStepKmValue.getText().toString());
        // The same 30 minutes give the y value 30 of the first bar.
        assertEquals("30分钟", records.tvMotionTime.getText().toString());
        assertEquals(30f, records.barChart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
    }
}
