/*
 * A delayed runnable that plays the card of a scratch-card page through that page's presenter.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.mvp.view.fragment.ScrapCardFragment;

/** Runs after the mask is scratched off: the page's card is played on the server. */
public class DelayedCardAction implements Runnable {
    public final ScrapCardFragment fragment;

    public DelayedCardAction(ScrapCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Skipped when the fragment is no longer added by the time the delay ends, so a closed
        // page plays nothing.
        if (fragment.isAdded()) {
            ScrapCardFragment.getPresenter(fragment).playCard(ScrapCardFragment.getCardBean(fragment));
        }
    }
}
