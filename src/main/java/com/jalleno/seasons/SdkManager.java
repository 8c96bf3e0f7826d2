/*
 * Draws the current-position marker once into a 36 px bitmap and keeps it, wrapped as a Baidu map
 * BitmapDescriptor, in a static field. init() does nothing while the marker exists. release()
 * recycles the marker and sets it to null, so a later init() builds it again. Read locationMarker
 * only after init().
 */
package com.jalleno.seasons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;

/**
 * The map pictures the tracking screens share: built by init() when a tracking screen opens and
 * freed by release() when it closes.
 */
public class SdkManager {
    /** The marker of the current position; null outside init()..release(). */
    public static BitmapDescriptor locationMarker;

    public static void init() {
        if (locationMarker != null) {
            return;
        }
        // A white disc of radius 18 fills the 36 x 36 bitmap. The blue disc of radius 13 on the
        // same centre leaves a 5 px white ring around it.
        Bitmap bitmap = Bitmap.createBitmap(36, 36, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(18, 18, 18, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawCircle(18, 18, 13, paint);
        locationMarker = BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static void release() {
        if (locationMarker != null) {
            locationMarker.recycle();
            locationMarker = null;
        }
    }
}
