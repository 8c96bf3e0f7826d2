// Stand-in for Tencent TMSDK's ad entity (com.tmsdk.module.ad): one served video/app ad, with the
// SDK's short public field names. The stand-in SDK hands out ads made by newVideoAd.
package com.tmsdk.module.ad;

import com.jalleno.seasons.AdEntity;

public class StyleAdEntity extends AdEntity {
    /** video url */
    public String HQ;
    /** icon url */
    public String AU;
    /** title (app name) */
    public String My;
    /** description */
    public String dN;
    /** button text */
    public String vq;
    /** landing page / deep link; empty for an app download */
    public String fB;
    /** ad position id */
    public String tX;

    /** A video ad of the stand-in SDK for one position. */
    public static StyleAdEntity newVideoAd(String positionId) {
        StyleAdEntity ad = new StyleAdEntity();
        ad.HQ = "file:///android_asset/to_reward_video.mp4";
        ad.AU = "";
        ad.My = "步步有奖";
        ad.dN = "看完视频领取奖励";
        ad.vq = "查看详情";
        ad.fB = "";
        ad.tX = positionId;
        return ad;
    }
}
