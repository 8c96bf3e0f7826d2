/*
 * An event that carries a show/hide flag and a screen position. It is used to place or remove the
 * earn page's hand guide.
 */
package com.jalleno.seasons.bean.event;

/** Shows (at a screen point) or hides the earn page's hand guide. */
public class ShowMakeMoneyFiggerGuideEvent {
    public final boolean show;
    /**
     * Screen coordinates of the guide's point; they are set even when show is false.
     */
    public final int xPosition, yPosition;

    public ShowMakeMoneyFiggerGuideEvent(boolean show, int xPosition, int yPosition) {
        this.show = show;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
    }

    public boolean isShow() {
        return show;
    }

    public int getxPosition() {
        return xPosition;
    }

    public int getyPosition() {
        return yPosition;
    }
}
