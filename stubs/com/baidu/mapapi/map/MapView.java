// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapView: a plain View with no tiles. It draws
// its BaiduMap's lines and markers on a flat background, projected around the map status's centre, and
// passes touches to the map's touch listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing runs in the background, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing runs in the background, so there is nothing to pause. */
    public void onPause() {
    }

    /**
     * Only removes the overlays, and the map stays usable afterwards; the SDK's onDestroy releases
     * the map itself.
     */
    public void onDestroy() {
        map.clear();
    }

    /**
     * Touches reach the map's listener but never pan or zoom; the SDK's MapView changes the map
     * status on gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.dispatchTouch(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xF0, 0xE0));
        LatLng centre = map.getMapStatus().target;
        // Without a centre only the background is drawn; the SDK's map always has one.
        if (centre == null) {
            return;
        }
        // Metres per pixel at this zoom (256-pixel tiles), and metres per degree near the centre.
        double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(centre.latitude)) / Math.pow(2, map.getMapStatus().zoom);
        double metresPerDegreeLng = 111320 * Math.cos(Math.toRadians(centre.latitude));
        for (Overlay overlay : map.overlays) {
            if (overlay.getOptions() instanceof PolylineOptions) {
                PolylineOptions line = (PolylineOptions) overlay.getOptions();
                List<LatLng> points = line.getPoints();
                Path path = new Path();
                for (int i = 0; i < points.size(); i++) {
                    float x = x(points.get(i), centre, metresPerDegreeLng, metresPerPixel);
                    float y = y(points.get(i), centre, metresPerPixel);
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(line.getWidth());
                paint.setColor(line.getColor());
                canvas.drawPath(path, paint);
            } else if (overlay.getOptions() instanceof MarkerOptions) {
                MarkerOptions marker = (MarkerOptions) overlay.getOptions();
                if (marker.getPosition() == null) {
                    continue;
                }
                float x = x(marker.getPosition(), centre, metresPerDegreeLng, metresPerPixel);
                float y = y(marker.getPosition(), centre, metresPerPixel);
                // A marker without an icon becomes a blue dot here; the SDK refuses to add such a
                // marker.
                if (marker.getIcon() != null) {
                    canvas.drawBitmap(marker.getIcon().getBitmap(), x - marker.getIcon().getBitmap().getWidth() / 2f,
                            y - marker.getIcon().getBitmap().getHeight() / 2f, null);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.BLUE);
                    canvas.drawCircle(x, y, 12, paint);
                }
            }
        }
    }

    private float x(LatLng point, LatLng centre, double metresPerDegreeLng, double metresPerPixel) {
        return (float) (getWidth() / 2.0 + (point.longitude - centre.longitude) * metresPerDegreeLng / metresPerPixel);
    }

    private float y(LatLng point, LatLng centre, double metresPerPixel) {
        return (float) (getHeight() / 2.0 - (point.latitude - centre.latitude) * 110574 / metresPerPixel);
    }
}
