// Stand-in for the Baidu LBS Trace SDK's com.baidu.trace.Trace: one trace (service id + entity name) and
// the notification shown while it runs.
package com.baidu.trace;

import android.app.Notification;

public class Trace {
    private final long serviceId;
    private final String entityName;
    private Notification notification;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    /** Nothing is uploaded here, so there is no object storage to switch on or off. */
    public void setNeedObjectStorage(boolean needObjectStorage) {
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }

    public Notification getNotification() {
        return notification;
    }
}
