/*
 * Every method is a one-way command to the screen and none returns a value, so all decisions about
 * the campaign stay with the caller.
 */
package com.jalleno.seasons;

/** The shake campaign page as its presenter drives it. */
public interface RedEnvelopeView extends MvpView {
    /** Shows the counter before a red envelope of {@code type} ("gold" or "redEnvelope") opens. */
    void showFrontDialog(String type, boolean tips, boolean redPacketClick);

    void onNoticeText(String message);

    /** {@code isFirst}: the first big red envelope of a campaign is due; otherwise the next red envelope. */
    void onFirstRedEnvelopeResult(boolean isFirst);

    /** Today's red envelopes are all taken. */
    void showCeilingDialog();

    /** The campaign ended: an ad, then the activity-ended dialog. */
    void onAdRetry();
}
