// Stand-in for the Baidu LBS Trace SDK's com.baidu.trace.api.track.LatestPointResponse: status 0 with the
// latest point, or a non-zero status and no point.
package com.baidu.trace.api.track;

import com.baidu.trace.model.Point;

public class LatestPointResponse {
    private final int tag;
    private final int status;
    private final Point latestPoint;

    public LatestPointResponse(int tag, int status, Point latestPoint) {
        this.tag = tag;
        this.status = status;
        this.latestPoint = latestPoint;
    }

    public int getTag() {
        return tag;
    }

    public int getStatus() {
        return status;
    }

    public Point getLatestPoint() {
        return latestPoint;
    }
}
