// Stand-in for the Baidu LBS Trace SDK's com.baidu.trace.api.track.LatestPointRequest: asks for the
// latest gathered point of an entity of a trace service.
package com.baidu.trace.api.track;

import com.baidu.trace.model.ProcessOption;

public class LatestPointRequest {
    private final int tag;
    private final long serviceId;
    private final String entityName;
    private ProcessOption processOption;

    public LatestPointRequest(int tag, long serviceId, String entityName) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public void setProcessOption(ProcessOption processOption) {
        this.processOption = processOption;
    }

    public int getTag() {
        return tag;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }

    public ProcessOption getProcessOption() {
        return processOption;
    }
}
