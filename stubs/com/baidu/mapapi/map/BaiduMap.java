// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BaiduMap: keeps the overlays (lines, markers)
// and the status (centre, zoom) that its MapView draws, reports touches on the map, and snapshots the
// view into a Bitmap.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView mapView;
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private OnMapTouchListener touchListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(this, options);
        overlays.add(overlay);
        mapView.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        mapView.invalidate();
    }

    public void clear() {
        overlays.clear();
        mapView.invalidate();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
        mapView.invalidate();
    }

    /** Moves at once: a plain view has nothing to animate. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    void dispatchTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }

    /** Draws the map view into a bitmap and hands it over on the main thread. */
    public void snapshot(final SnapshotReadyCallback callback) {
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mapView.getWidth()), Math.max(1, mapView.getHeight()),
                Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(bitmap));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSnapshotReady(bitmap);
            }
        });
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }
}
