/*
 * Immutable message carrying one bubble's id, type, reward multiple, origin and info bean from
 * where it is tapped to the walk page, which turns it into the server claim.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.response.BubbleInfoBean;

/**
 * Claims a step bubble for coins ({@code multiple} 2 after a doubling video); the walk page turns it
 * into the server claim. {@code source} 0 is the home screen's guide.
 */
public class BubbleClickEvent {
    public final int bubbleId;
    public final int bubbleTypeId;
    public final int multiple;
    public final int source;
    public final BubbleInfoBean bubbleInfo;

    public BubbleClickEvent(int bubbleId, int bubbleTypeId, int multiple, int source, BubbleInfoBean bubbleInfo) {
        this.bubbleId = bubbleId;
        this.bubbleTypeId = bubbleTypeId;
        this.multiple = multiple;
        this.source = source;
        this.bubbleInfo = bubbleInfo;
    }
}
