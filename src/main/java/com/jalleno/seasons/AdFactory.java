/*
 * Builds the pages' ad presenters from one eagerly created shared instance. Every presenter gets
 * the context from AppUtils.getContext(), so callers never pass their own Context.
 */
package com.jalleno.seasons;

/** Makes the ad presenters of the pages: full-screen ads and red-bag page ads. */
public class AdFactory {
    private static final AdFactory INSTANCE = new AdFactory();

    public static AdFactory getInstance() {
        return INSTANCE;
    }

    /** A full-screen ad presenter; the page attaches itself as its view. */
    public AdPresenter createAdPresenter() {
        // Ad id 0 with the single tag "rewardVideo", so the presenter's getTag() reports
        // "rewardVideo".
        return new AdPresenter(AppUtils.getContext(), 0L, "rewardVideo");
    }

    /** The full-screen ad shown between a red bag and its result. */
    public AdPresenter createAd(long redBagId, String title, String desc) {
        // The tags are title then desc, so getTag() on this presenter returns the title.
        return new AdPresenter(AppUtils.getContext(), redBagId, title, desc);
    }

    public RedBagAdPresenter createRedBagPresenter(long redBagId, String pageName, String taskId) {
        return new RedBagAdPresenter(AppUtils.getContext(), redBagId, pageName, taskId);
    }
}
