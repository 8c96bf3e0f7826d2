package com.jalleno.seasons;

/**
 * The app's ad settings: the install channel the ad SDKs report.
 */
public class AdManager {

    public static class Holder {
        public static final AdManager INSTANCE = new AdManager();
    }

    public String channel;

    public static AdManager getInstance() {
        return Holder.INSTANCE;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
