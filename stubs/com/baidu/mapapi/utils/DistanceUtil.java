// Stand-in for the Baidu Map SDK's com.baidu.mapapi.utils.DistanceUtil: the distance in metres between
// two coordinates, computed with android.location.Location.distanceBetween (-1 when one is missing).
package com.baidu.mapapi.utils;

import android.location.Location;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
    public static double getDistance(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return -1;
        }
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }
}
