// Stand-in for ByteDance GroMore mediation SDK (com.bytedance.msdk): the price facts of the ad shown.
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    public String requestId;
    public String platformId;
    public String ritId;
    public String preEcpm;

    public GMAdEcpmInfo(String requestId, String platformId, String ritId, String preEcpm) {
        this.requestId = requestId;
        this.platformId = platformId;
        this.ritId = ritId;
        this.preEcpm = preEcpm;
    }

    public String getRequestId() { return requestId; }

    public String getAdNetworkPlatformId() { return platformId; }

    public String getAdNetworkRitId() { return ritId; }

    public String getCustomAdNetworkPlatformName() { return platformId; }

    /** Price in cents per thousand shows. */
    public String getPreEcpm() { return preEcpm; }

    public int getReqBiddingType() { return 1; }
}
