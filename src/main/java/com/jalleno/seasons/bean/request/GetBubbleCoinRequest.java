/*
 * A request to claim one bubble's coins, naming the bubble and its type.
 */
package com.jalleno.seasons.bean.request;

/** Claims one step bubble; {@code multiple} 2 after a doubling video. */
public class GetBubbleCoinRequest extends BaseRequest {
    public int bubbleId;
    public int bubbleTypeId;
    /**
     * 1 by default, so a claim without a video is not doubled; setMultiple(2) doubles it.
     */
    public int multiple = 1;

    public void setBubbleId(int bubbleId) {
        this.bubbleId = bubbleId;
    }

    public void setBubbleTypeId(int bubbleTypeId) {
        this.bubbleTypeId = bubbleTypeId;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }
}
