// Stand-in for the Baidu LBS Trace SDK's com.baidu.trace.api.fence.MonitoredAction: entering or leaving
// a fence.
package com.baidu.trace.api.fence;

public enum MonitoredAction {
    enter,
    exit
}
