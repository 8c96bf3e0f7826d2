/*
 * The contract of one ad unit: loading by placement id, the bidding eCPM it is given or reports,
 * priority, teardown and its SDK name.
 */
package com.jalleno.seasons;

/** One ad unit of an ad SDK. */
public interface AdApi {
    void load(String placementId);

    void setMyEcpm(double ecpm);

    double getMyEcpm();

    String getPlacementId();

    void setPriority(String priority);

    void destroy();

    double getRealEcpm();

    String sdkName();
}
