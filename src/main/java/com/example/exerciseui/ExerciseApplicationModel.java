/*
 * Holds one process-wide location tracking setup: a trace client, a trace keyed by service id and
 * name, a private settings store and a real-time location request. getInstance creates the single
 * instance with the first caller's context. init must run before queryLocation does anything,
 * because queryLocation returns early while no client exists. queryLocation chooses between a
 * latest-point query on the recorded track and a real-time location query, depending on permission
 * and on two stored started flags, which init clears.
 */
package com.example.exerciseui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.ProcessOption;
import com.jalleno.seasons.PermissionHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class ExerciseApplicationModel {

    public static ExerciseApplicationModel instance = null;

    public static ExerciseApplicationModel getInstance(Context context) {
        // Double-checked creation: later calls return the existing instance and ignore their
        // context argument.
        if (instance == null) {
            synchronized (ExerciseApplicationModel.class) {
                if(instance == null){
                    instance = new ExerciseApplicationModel(context);
                }
            }
        }
        return instance;
    }

    public Context context;
    public Context getContext()
    {
        return context;
    }

    public long serviceId = 234859;

    public static int sNotifyCount = 0;
    public static int sRequestCount = 0;

    public int gatherInterval;

    public int getGatherInterval() {
        return gatherInterval;
    }

    public int packInterval = 0;

    public int getPackInterval() {
        return packInterval;
    }


    /**
     * Source of request tags; incrementAndGet makes the first tag 1 and keeps tags distinct across
     * threads.
     */
    public AtomicInteger requestTagCounter = new AtomicInteger();
    public boolean initialized = false;
    public SharedPreferences preferences = null;
    public LocRequest locRequest = null;

    public LBSTraceClient traceClient = null;
    public Trace trace = null;

    public String traceName = "myTrace";

    public boolean traceEnabled = false;

    public boolean gatherEnabled = false;

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void queryLocation(OnEntityListener entityListener, OnTrackListener trackListener) {
        // Covers both init never having run and the client constructor having thrown.
        if (traceClient == null) {
            return;
        }
        // Both flags must be stored and true; right after init removes them this is false, so the
        // real-time query is used until something stores both flags again.
        if (PermissionHelper.isGranted(context)
                && preferences.contains("is_trace_started")
                && preferences.contains("is_gather_started")
                && preferences.getBoolean("is_trace_started", false)
                && preferences.getBoolean("is_gather_started", false)) {

            LatestPointRequest request = new LatestPointRequest(nextRequestTag(), serviceId, traceName);


            ProcessOption processOption = new ProcessOption();
            // The latest-point query is sent with denoising on and a radius threshold of 100.
            processOption.setNeedDenoise(true);
            processOption.setRadiusThreshold(100);

            request.setProcessOption(processOption);

            traceClient.queryLatestPoint(request, trackListener);
        } else {
            traceClient.queryRealTimeLoc(locRequest, entityListener);
        }
    }

    public ExerciseApplicationModel(Context context) {
        this.context = context;
    }

    public int iconRes;
    public int titleRes;

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Sets up the trace client, the trace, its settings store and the location request, as
     * MotionTrackModel.init does. Only the first call does the work. Trace flags left from an
     * earlier process are dropped, so a new session starts its trace again.
     */
    public void init(int icon, int title) {
        // A failed client construction leaves traceClient null, so a later call repeats the whole
        // setup.
        if (traceClient != null) {
            return;
        }
        iconRes = icon;
        titleRes = title;
        gatherInterval = 5;
        packInterval = 30;
        LBSTraceClient.setAgreePrivacy(context, true);
        try {
            traceClient = new LBSTraceClient(context);
        } catch (Exception e) {
            // Construction errors are swallowed here; queryLocation then stays a no-op.
            traceClient = null;
        }
        trace = new Trace(serviceId, traceName);
        preferences = context.getSharedPreferences("exercise_track_conf", Context.MODE_PRIVATE);
        preferences.edit().remove("is_trace_started").remove("is_gather_started").apply();
        locRequest = new LocRequest(serviceId);
    }

    public int nextRequestTag() {
        return requestTagCounter.incrementAndGet();
    }
}
