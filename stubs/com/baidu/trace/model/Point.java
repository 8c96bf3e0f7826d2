// Stand-in for the Baidu LBS Trace SDK's com.baidu.trace.model.Point: a gathered trace point, its
// coordinate and its location time in seconds.
package com.baidu.trace.model;

public class Point {
    private final LatLng location;
    private final long locTime;

    public Point(LatLng location, long locTime) {
        this.location = location;
        this.locTime = locTime;
    }

    public LatLng getLocation() {
        return location;
    }

    /** Location time in seconds since the epoch. */
    public long getLocTime() {
        return locTime;
    }
}
