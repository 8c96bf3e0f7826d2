// Stand-in for the Baidu LBS Trace SDK's com.baidu.trace.api.fence.FenceAlarmPushInfo: which fence was
// entered or left, and at which point.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.Point;

/**
 * LBSTraceClient never sends these; the SDK pushes fence alarms through
 * OnTraceListener.onPushCallback.
 */
public class FenceAlarmPushInfo {
    private final String fenceName;
    private final MonitoredAction monitoredAction;
    private final Point currentPoint;

    public FenceAlarmPushInfo(String fenceName, MonitoredAction monitoredAction, Point currentPoint) {
        this.fenceName = fenceName;
        this.monitoredAction = monitoredAction;
        this.currentPoint = currentPoint;
    }

    public String getFenceName() {
        return fenceName;
    }

    public MonitoredAction getMonitoredAction() {
        return monitoredAction;
    }

    public Point getCurrentPoint() {
        return currentPoint;
    }
}
