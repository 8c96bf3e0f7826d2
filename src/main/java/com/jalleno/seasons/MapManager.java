/*
 * Keeps one map view with its BaiduMap, plus the two overlays it owns on it: the track polyline
 * and the position marker. Each overlay is removed before it is redrawn, so at most one of each
 * exists. Screens call init or an alias first; before that and after release, the draw calls
 * return early because baiduMap is null. The coordinate helpers are static and need no instance.
 */
package com.jalleno.seasons;

import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.TraceLocation;

import java.util.List;

/**
 * Drives the map of a tracking screen: the line of the track, the marker of the current position and
 * the centre, and turns trace coordinates into map coordinates. The tracking screens share one
 * instance (getInstance) or make their own (create); each calls it by its own names, listed at the end.
 */
public class MapManager {
    /**
     * Applied on every recentre, so any zoom the user set is reset each time updateMarker runs.
     */
    private static final float ZOOM = 18f;
    private static MapManager instance;

    private MapView mapView;
    private BaiduMap baiduMap;
    private Overlay trackLine;
    private Overlay marker;

    public static synchronized MapManager getInstance() {
        if (instance == null) {
            instance = new MapManager();
        }
        return instance;
    }

    public static MapManager create() {
        return new MapManager();
    }

    public void init(MapView view) {
        mapView = view;
        baiduMap = view.getMap();
        // Overlay references from an earlier view are dropped, not removed, so the new map starts
        // with no known line or marker.
        trackLine = null;
        marker = null;
        // If LastLocation reports a known fix, the new map opens centred and marked there.
        if (LastLocation.isKnown()) {
            updateMarker(new LatLng(LastLocation.latitude, LastLocation.longitude), true);
        }
    }

    /** The view holding the map, whose height the screens change. */
    public ViewGroup getMapLayout() {
        // Precondition: init has run and the map view's parent is a ViewGroup.
        return (ViewGroup) mapView.getParent();
    }

    public BaiduMap getBaiduMap() {
        return baiduMap;
    }

    /** A trace point in map coordinates (both are WGS-84 here), or null for none. */
    public static LatLng toMapLatLng(com.baidu.trace.model.LatLng point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** A real-time location in map coordinates, or null when it holds no fix. */
    public static LatLng toLatLng(TraceLocation location) {
        // Only status 0 is accepted, and coordinates outside ±90 latitude or ±180 longitude are
        // rejected, e.g. a latitude of 91 returns null.
        if (location == null || location.getStatus() != 0
                || Math.abs(location.getLatitude()) > 90 || Math.abs(location.getLongitude()) > 180) {
            return null;
        }
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /** Redraws the track line through the points (it needs two). */
    public void drawTrack(List<LatLng> points) {
        if (baiduMap == null) {
            return;
        }
        // Removing the old line first keeps a single polyline; a null list or a single point
        // leaves the map with no track at all.
        if (trackLine != null) {
            trackLine.remove();
            trackLine = null;
        }
        if (points != null && points.size() > 1) {
            trackLine = baiduMap.addOverlay(new PolylineOptions().points(points).width(10).color(0xAA00A0FF));
        }
    }

    /** Centres the map on the point and, when showMarker is set, puts the position marker there. */
    public void updateMarker(LatLng point, boolean showMarker) {
        // A null point changes nothing and leaves the current marker in place.
        if (baiduMap == null || point == null) {
            return;
        }
        if (marker != null) {
            marker.remove();
            marker = null;
        }
        // With showMarker false the old marker has still been removed, so the map is only
        // recentred and shows no marker.
        if (showMarker) {
            marker = baiduMap.addOverlay(new MarkerOptions().position(point).icon(SdkManager.locationMarker));
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(point).zoom(ZOOM).build()));
    }

    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /** Frees the map when its screen closes; the shared instance keeps no view afterwards. */
    public void release() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Cleared even when no view was set, so after release the shared instance acts like a new
        // one until init runs again; trackModel and motionTrackModel are kept.
        mapView = null;
        baiduMap = null;
        trackLine = null;
        marker = null;
    }

    // The same calls under the names the other tracking screens use.

    public void attachMapView(MapView view) {
        // Each alias below only forwards, so changes in behaviour belong in the method it calls.
        init(view);
    }

    public void setMapView(MapView view) {
        init(view);
    }

    /** The trace model of the screen (Movement3Activity's name); kept for the screen, the map needs nothing of it. */
    public Object trackModel;

    /**
     * Only stores the model; no map call reads it.
     */
    public void setAppModel(Object model) {
        trackModel = model;
    }

    public ViewGroup getContainer() {
        return getMapLayout();
    }

    public BaiduMap getMapView() {
        return getBaiduMap();
    }

    public LatLng convertTracePoint(com.baidu.trace.model.LatLng point) {
        return toMapLatLng(point);
    }

    public LatLng convertLatLng(com.baidu.trace.model.LatLng point) {
        return toMapLatLng(point);
    }

    public LatLng convertTraceLocation(TraceLocation location) {
        return toLatLng(location);
    }

    public LatLng convertLocation(TraceLocation location) {
        return toLatLng(location);
    }

    public void drawPath(List<LatLng> points) {
        drawTrack(points);
    }

    public void moveTo(LatLng point, boolean showMarker) {
        updateMarker(point, showMarker);
    }

    public void updateMapLocation(LatLng point, boolean showMarker) {
        updateMarker(point, showMarker);
    }

    public void resume() {
        onResume();
    }

    public void pause() {
        onPause();
    }

    public void destroy() {
        release();
    }

    public void onDestroy() {
        release();
    }

    /** MotionActivity's trace model, kept for the screen; the map needs nothing of it. */
    public com.example.ui.sdktrace.MotionTrackModel motionTrackModel;

    /**
     * Stored apart from trackModel; setting one leaves the other untouched.
     */
    public void bindTrackModel(com.example.ui.sdktrace.MotionTrackModel model) {
        motionTrackModel = model;
    }
}
