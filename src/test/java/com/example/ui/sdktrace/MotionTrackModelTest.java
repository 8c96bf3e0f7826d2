/*
 * Tests the track model's location queries against simulated GPS fixes. Two anonymous listeners
 * collect whatever the model answers into one list, and query clears that list, asks the model and
 * takes the first answer. Before tracking starts the answer is a real-time TraceLocation. After
 * startTrace, startGather and the stored flags, it is the latest point of the track. With no
 * active network, the real-time location answers even while tracking. initModel clears the
 * singleton first, so each test gets a model built from the current preferences.
 */
package com.example.ui.sdktrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.TraceLocation;
import com.jalleno.seasons.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotionTrackModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds TraceLocation and LatestPointResponse objects alike; query returns the first one and
     * the test casts it to the type it expects.
     */
    private final List<Object> answers = new ArrayList<>();
    private final OnEntityListener entityListener = new OnEntityListener() {
        @Override
        public void onReceiveLocation(TraceLocation location) {
            answers.add(location);
        }
    };
    private final OnTrackListener trackListener = new OnTrackListener() {
        @Override
        public void onLatestPointCallback(LatestPointResponse response) {
            answers.add(response);
        }
    };

    @Test
    public void fedFixesReachTheListenersThroughQueryLocation() {
        // commit writes the flags synchronously, so they are in place before init reads the
        // preferences.
        app.getSharedPreferences("track_conf", Context.MODE_PRIVATE).edit()
                .putBoolean("is_trace_started", true).putBoolean("is_gather_started", true).commit();
        MotionTrackModel model = initModel();
        // Flags left by an earlier run are dropped, so the first query asks for the real-time location.
        assertFalse(model.prefs.contains("is_trace_started"));
        feed(39.9000, 116.4000);
        TraceLocation realTime = (TraceLocation) query(model);
        assertEquals(0, realTime.getStatus());
        assertEquals(39.9, realTime.getLatitude(), 1e-9);

        startTracking(model);
        // Starting the trace posts a notification on the "trace" channel, the first one the
        // notification manager holds.
        assertEquals("trace", shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0).getChannelId());
        // Six seconds is one more than the interval, so at least one gather tick has passed before
        // the next fix.
        idle(6); // fixes come no faster than the 5 s gather interval
        feed(39.9010, 116.4000);
        LatestPointResponse latest = (LatestPointResponse) query(model);
        assertEquals(0, latest.getStatus());
        LatLng end = new LatLng(latest.getLatestPoint().getLocation().getLatitude(),
                latest.getLatestPoint().getLocation().getLongitude());
        // 0.001 degrees of latitude is about 111 m; the latest point must lie 111 m from the first
        // fix, within 1 m.
        assertEquals(111, DistanceUtil.getDistance(new LatLng(39.9, 116.4), end), 1);
    }

    @Test
    public void withoutNetworkTheRealTimeLocationAnswersWhileTracking() {
        MotionTrackModel model = initModel();
        startTracking(model);
        // A null active network makes the connectivity manager report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        feed(31.2300, 121.4700);
        assertEquals(31.23, ((TraceLocation) query(model)).getLatitude(), 1e-9);
    }

    private MotionTrackModel initModel() {
        MotionTrackModel.instance = null;
        MotionTrackModel model = MotionTrackModel.getInstance(app);
        model.init(R.mipmap.ic_launcher, R.string.app_name);
        return model;
    }

    /** What a tracking screen does: start the trace and the gathering, and store both flags. */
    private static void startTracking(MotionTrackModel model) {
        // The null arguments pass no listeners to the trace client.
        model.traceClient.startTrace(model.trace, null);
        model.traceClient.startGather(null);
        // apply updates the in-memory preferences at once, so queryLocation sees both flags
        // straight away even though the disk write comes later.
        model.prefs.edit().putBoolean("is_trace_started", true).putBoolean("is_gather_started", true).apply();
    }

    private Object query(MotionTrackModel model) {
        answers.clear();
        model.queryLocation(entityListener, trackListener);
        // idle(0) runs only the tasks already due, which deliver the answer; answers.get(0) throws
        // if no listener was called.
        idle(0);
        return answers.get(0);
    }

    private void feed(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Each fix gets a 10 m accuracy, and both clocks are set so the fix counts as current.
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle(0);
    }

    private static void idle(int seconds) {
        // idleFor advances the paused main looper's clock by the given time and runs every task
        // that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
