/*
 * Serves only as a namespace for the generic Callback. T is the caller's ad type, and
 * onInstallStart also carries the download id.
 */
package com.jalleno.seasons;

/** Listener of a served app ad's install steps; the ad presenter is one. */
public interface AdListener2 {

    /** Told of an app ad's install start, install finish and reward. */
    interface Callback<T> {
        void onInstallStart(long downloadId, T ad);

        void onInstallFinish(T ad);

        void onAdReward(T ad);
    }
}
