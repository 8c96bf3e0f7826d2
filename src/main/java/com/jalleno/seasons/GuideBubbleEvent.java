/*
 * An immutable message telling the home screen whether to show its bubble guide, and over which
 * bubble.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.response.BubbleInfoBean;

/** Shows (or hides) the home screen's bubble guide over a step bubble; no bubble yet shows "?". */
public class GuideBubbleEvent {
    public final boolean show;
    /**
     * May be null, which is the case the class comment calls no bubble yet.
     */
    public final BubbleInfoBean bubbleInfo;

    public GuideBubbleEvent(boolean show, BubbleInfoBean bubbleInfo) {
        this.show = show;
        this.bubbleInfo = bubbleInfo;
    }

    public boolean isShow() {
        return show;
    }

    public BubbleInfoBean getBubbleInfo() {
        return bubbleInfo;
    }
}
