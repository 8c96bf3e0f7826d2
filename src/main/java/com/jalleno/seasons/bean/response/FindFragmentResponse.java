/*
 * Answer after a debris fragment is found: which fragment it was, how many of totalCount are
 * collected, and completed once the set is whole.
 */
package com.jalleno.seasons.bean.response;

/** A found debris fragment and the collection state. */
public class FindFragmentResponse {
    public int fragmentId;
    public int collectedCount;
    public int totalCount;
    public boolean completed;

    public int getFragmentId() {
        return fragmentId;
    }

    public int getCollectedCount() {
        return collectedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isCompleted() {
        return completed;
    }
}
