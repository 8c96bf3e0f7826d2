// Stand-in for the Baidu LBS Trace SDK's com.baidu.trace.LBSTraceClient. Instead of Baidu's service it
// gathers fixes from Android's LocationManager while a trace runs and keeps them in this process, per
// service id and entity name; the queries answer from those points and from the last known location.
// Fixes come no faster than the gather interval (setInterval, 5 s by default), as LocationManager
// throttles them. Results go to the listeners on the main thread, as the SDK does. Status codes used: 0 success;
// startTrace 10001 no trace, 10006 already started; stopTrace 11004 not started; startGather 12001 no
// provider or no permission, 12002 trace not started, 12003 already gathering; stopGather 13003 not
// gathering; queryLatestPoint 3003 no point; queryRealTimeLoc 1 no fix or no permission.
package com.baidu.trace;

import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnCustomAttributeListener;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.Point;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TraceLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LBSTraceClient {
    private static final int NOTIFICATION_ID = 0x7ace;
    private static boolean agreePrivacy;
    /** The gathered fixes of each trace, keyed by "serviceId/entityName". */
    private static final Map<String, List<Location>> TRACKS = new HashMap<>();

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String provider = LocationManager.GPS_PROVIDER;
    private int gatherInterval = 5;
    private Trace startedTrace;
    private LocationListener gatherListener;
    private LocationListener realTimeListener;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /** Throws, as the SDK does, when the privacy agreement has not been given. */
    public LBSTraceClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("LBSTraceClient.setAgreePrivacy(context, true) must be called first");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Points carry no custom attributes here: nothing is uploaded. */
    public void setOnCustomAttributeListener(OnCustomAttributeListener listener) {
    }

    public void setLocationMode(LocationMode mode) {
        // High_Accuracy uses GPS alone here, while the SDK's high-accuracy mode combines GPS with
        // network positioning.
        provider = mode == LocationMode.Battery_Saving ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        regather();
    }

    /** Gather interval in seconds; points are kept locally, so nothing is packed. */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = Math.max(1, gatherInterval);
        regather();
    }

    /**
     * Answers only through onStartTraceCallback; the SDK also reports binding its service through
     * onBindServiceCallback.
     */
    public void startTrace(Trace trace, final OnTraceListener listener) {
        if (trace == null) {
            reply(listener, 0, 10001, "trace is null");
        } else if (startedTrace != null) {
            reply(listener, 0, 10006, "trace already started");
        } else {
            startedTrace = trace;
            if (trace.getNotification() != null) {
                notificationManager().notify(NOTIFICATION_ID, trace.getNotification());
            }
            reply(listener, 0, 0, "success");
        }
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        if (startedTrace == null) {
            reply(listener, 1, 11004, "trace not started");
            return;
        }
        stopGathering();
        startedTrace = null;
        notificationManager().cancel(NOTIFICATION_ID);
        reply(listener, 1, 0, "success");
    }

    public void startGather(OnTraceListener listener) {
        if (startedTrace == null) {
            reply(listener, 2, 12002, "trace not started");
        } else if (gatherListener != null) {
            reply(listener, 2, 12003, "already gathering");
        } else {
            final List<Location> track = track(startedTrace.getServiceId(), startedTrace.getEntityName());
            gatherListener = new SimpleListener() {
                @Override
                public void onLocationChanged(Location location) {
                    track.add(new Location(location));
                }
            };
            if (requestUpdates(gatherListener)) {
                reply(listener, 2, 0, "success");
            } else {
                gatherListener = null;
                reply(listener, 2, 12001, "no location provider or permission");
            }
        }
    }

    public void stopGather(OnTraceListener listener) {
        if (gatherListener == null) {
            reply(listener, 3, 13003, "not gathering");
            return;
        }
        stopGathering();
        reply(listener, 3, 0, "success");
    }

    public void queryLatestPoint(final LatestPointRequest request, final OnTrackListener listener) {
        Location latest = null;
        // Only fixes gathered in this process are searched, so an entity tracked on another device
        // gives 3003, whereas the SDK asks Baidu's server.
        List<Location> track = track(request.getServiceId(), request.getEntityName());
        ProcessOption option = request.getProcessOption();
        for (int i = track.size() - 1; i >= 0 && latest == null; i--) {
            Location fix = track.get(i);
            boolean noisy = option != null && option.isNeedDenoise() && option.getRadiusThreshold() > 0
                    && fix.hasAccuracy() && fix.getAccuracy() > option.getRadiusThreshold();
            if (!noisy) {
                latest = fix;
            }
        }
        final LatestPointResponse response = latest == null
                ? new LatestPointResponse(request.getTag(), 3003, null)
                : new LatestPointResponse(request.getTag(), 0, new Point(
                        new LatLng(latest.getLatitude(), latest.getLongitude()), latest.getTime() / 1000));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLatestPointCallback(response);
            }
        });
    }

    /** Answers with the last known fix, or with the next fix when there is none yet. */
    public void queryRealTimeLoc(LocRequest request, final OnEntityListener listener) {
        Location last = null;
        try {
            last = locationManager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            deliver(listener, null);
            return;
        }
        if (last != null) {
            deliver(listener, last);
            return;
        }
        stopRealTimeLoc();
        realTimeListener = new SimpleListener() {
            @Override
            public void onLocationChanged(Location location) {
                stopRealTimeLoc();
                listener.onReceiveLocation(toTraceLocation(location));
            }
        };
        if (!requestUpdates(realTimeListener)) {
            realTimeListener = null;
            deliver(listener, null);
        }
    }

    public void stopRealTimeLoc() {
        if (realTimeListener != null) {
            locationManager.removeUpdates(realTimeListener);
            realTimeListener = null;
        }
    }

    private void deliver(final OnEntityListener listener, Location location) {
        final TraceLocation traceLocation = toTraceLocation(location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveLocation(traceLocation);
            }
        });
    }

    /**
     * Coordinates, here and in queryLatestPoint, are Android's WGS84 values, not converted to the
     * BD09 coordinates the SDK returns by default.
     */
    private static TraceLocation toTraceLocation(Location location) {
        return location == null ? new TraceLocation(1, 0, 0, 0)
                : new TraceLocation(0, location.getLatitude(), location.getLongitude(), location.getTime());
    }

    private boolean requestUpdates(LocationListener listener) {
        try {
            locationManager.requestLocationUpdates(provider, gatherInterval * 1000L, 0f, listener, Looper.getMainLooper());
            return true;
        } catch (SecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private void regather() {
        if (gatherListener != null) {
            locationManager.removeUpdates(gatherListener);
            requestUpdates(gatherListener);
        }
    }

    private void stopGathering() {
        if (gatherListener != null) {
            locationManager.removeUpdates(gatherListener);
            gatherListener = null;
        }
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static List<Location> track(long serviceId, String entityName) {
        synchronized (TRACKS) {
            String key = serviceId + "/" + entityName;
            List<Location> track = TRACKS.get(key);
            if (track == null) {
                track = new ArrayList<>();
                TRACKS.put(key, track);
            }
            return track;
        }
    }

    /** kind 0 start trace, 1 stop trace, 2 start gather, 3 stop gather. */
    private void reply(final OnTraceListener listener, final int kind, final int status, final String message) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                switch (kind) {
                    case 0:
                        listener.onStartTraceCallback(status, message);
                        break;
                    case 1:
                        listener.onStopTraceCallback(status, message);
                        break;
                    case 2:
                        listener.onStartGatherCallback(status, message);
                        break;
                    default:
                        listener.onStopGatherCallback(status, message);
                        break;
                }
            }
        });
    }

    private abstract static class SimpleListener implements LocationListener {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
