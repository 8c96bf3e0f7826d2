// Stand-in for the Baidu LBS Trace SDK's com.baidu.trace.api.track.OnTrackListener: receives the answer
// to a latest-point query.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    public void onLatestPointCallback(LatestPointResponse response) {
    }
}
