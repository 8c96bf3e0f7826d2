// Stand-in for the Baidu LBS Trace SDK's com.baidu.trace.model.OnCustomAttributeListener: custom
// attributes attached to gathered points.
package com.baidu.trace.model;

import java.util.Map;

public interface OnCustomAttributeListener {
    Map<String, String> onTrackAttributeCallback();

    Map<String, String> onTrackAttributeCallback(long locTime);
}
