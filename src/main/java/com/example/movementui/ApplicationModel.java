/*
 * Keeps one shared trace client setup and uses it to ask for the device's position. getInstance
 * builds the single instance from the first context it receives; the constructor accepts the SDK
 * privacy agreement, creates the LBSTraceClient, plus a Trace and a LocRequest for a fixed service
 * id and entity name, and opens a private preferences file. queryLocation then chooses between a
 * latest-point track query and a real-time location query, based on permission and two stored
 * flags.
 */
package com.example.movementui;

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

public class ApplicationModel {
    public static int retryCount = 0;
    public static ApplicationModel instance = null;
    public static int pendingCount=0;

    //轨迹服务ID
    public long serviceId = 234706L;

    public  int traceStatus;

    public int latestSeq;

    /**
     * Source of request tags; incrementAndGet makes the first tag 1 and keeps tags distinct across
     * threads.
     */
    public AtomicInteger requestCounter = new AtomicInteger();

    public boolean initialized = false;

    public SharedPreferences preferences = null;

    public LocRequest locRequest = null;

    public LBSTraceClient traceClient = null;
    public Trace trace = null;
    public Context context;
    public String entityName = "myTrace";

    public boolean traceEnabled = false;
    public boolean gatherEnabled = false;


    public ApplicationModel(Context context) {
        this.context = context;
        // The client, the trace, the location request and the stored trace/gather flags that the
        // workout screen uses; a client that cannot be made leaves queryLocation doing nothing.
        LBSTraceClient.setAgreePrivacy(context, true);
        // The privacy agreement is set before the client is built; any exception from the client
        // constructor is swallowed and leaves traceClient null.
        try {
            traceClient = new LBSTraceClient(context);
        } catch (Exception e) {
            traceClient = null;
        }
        trace = new Trace(serviceId, entityName);
        locRequest = new LocRequest(serviceId);
        preferences = context.getSharedPreferences("track_conf", Context.MODE_PRIVATE);
    }

    public static ApplicationModel getInstance(Context context) {
        // Only the first call's context is kept; later calls return the same instance whatever
        // context they pass.
        if (instance == null) {
            synchronized (ApplicationModel.class) {
                if (instance == null) {
                    instance = new ApplicationModel(context);
                }
            }
        }
        return instance;
    }

    public int getTraceStatus() {
        return traceStatus;
    }
    public Context getContext(){
        return this.context;
    }

    public int nextRequestTag(){
        return  requestCounter.incrementAndGet();
    }
    public int getLatestSeq(){
        return this.latestSeq;
    }

    /**
     * 查询实时位置
     */

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void queryLocation(OnEntityListener locationListener, OnTrackListener trackListener) {
        if (null == traceClient) {
            return;
        }
        // The latest-point query runs only when permission is granted and both stored flags exist
        // and are true; a missing or false flag, or no permission, falls to the real-time query.
        // Each branch reports to its own listener only.
        if (PermissionHelper.isGranted(context) && preferences.contains("is_trace_started") && preferences.contains("is_gather_started")
                && preferences.getBoolean("is_trace_started", false) && preferences.getBoolean("is_gather_started", false)) {
            LatestPointRequest request = new LatestPointRequest(nextRequestTag(), serviceId, entityName);

            ProcessOption processOption = new ProcessOption();
            processOption.setNeedDenoise(true);
            // Asks the service to denoise the returned point with a radius threshold of 100.
            processOption.setRadiusThreshold(100);
            request.setProcessOption(processOption);

            traceClient.queryLatestPoint(request, trackListener);
        }else{
            traceClient.queryRealTimeLoc(locRequest,locationListener);
        }

    }
}
