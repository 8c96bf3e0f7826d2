// Stand-in for ByteDance GroMore mediation SDK (com.bytedance.msdk): the request slot of a banner.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    public int bannerSize;
    public int width;
    public int height;
    public int refreshTime;
    public boolean allowShowCloseBtn;

    public static class Builder {
        private final GMAdSlotBanner slot = new GMAdSlotBanner();

        public Builder setBannerSize(int size) { slot.bannerSize = size; return this; }

        public Builder setImageAdSize(int width, int height) { slot.width = width; slot.height = height; return this; }

        public Builder setRefreshTime(int seconds) { slot.refreshTime = seconds; return this; }

        public Builder setAllowShowCloseBtn(boolean allow) { slot.allowShowCloseBtn = allow; return this; }

        public GMAdSlotBanner build() { return slot; }
    }
}
