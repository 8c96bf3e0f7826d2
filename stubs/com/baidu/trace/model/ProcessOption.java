// Stand-in for the Baidu LBS Trace SDK's com.baidu.trace.model.ProcessOption: how a track query filters
// points (with denoising on, points whose accuracy radius exceeds the threshold are dropped).
package com.baidu.trace.model;

public class ProcessOption {
    private boolean needDenoise;
    private int radiusThreshold;

    public void setNeedDenoise(boolean needDenoise) {
        this.needDenoise = needDenoise;
    }

    public void setRadiusThreshold(int radiusThreshold) {
        this.radiusThreshold = radiusThreshold;
    }

    public boolean isNeedDenoise() {
        return needDenoise;
    }

    public int getRadiusThreshold() {
        return radiusThreshold;
    }
}
