// Stand-in for the Baidu LBS Trace SDK's com.baidu.trace.api.entity.OnEntityListener: receives the
// answer to a real-time location query.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.TraceLocation;

public abstract class OnEntityListener {
    public void onReceiveLocation(TraceLocation location) {
    }
}
