// Stand-in for the Baidu LBS Trace SDK's com.baidu.trace.model.LatLng: a coordinate of a trace point.
package com.baidu.trace.model;

public class LatLng {
    public double latitude;
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
