// Stand-in for the Baidu LBS Trace SDK's com.baidu.trace.api.entity.LocRequest: a real-time location
// request of a trace service.
package com.baidu.trace.api.entity;

public class LocRequest {
    private final long serviceId;

    public LocRequest(long serviceId) {
        this.serviceId = serviceId;
    }

    public long getServiceId() {
        return serviceId;
    }
}
