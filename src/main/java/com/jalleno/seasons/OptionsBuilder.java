/*
 * Each setter stores one flag or code and returns the same object, so a result is built in one
 * chained call.
 */
package com.jalleno.seasons;

/**
 * Result of the exit/retention flow, posted on EventBus2: finish the app (autoPlay), stay
 * (cancelable), or switch to the tab in requestCode (-1: none).
 */
public class OptionsBuilder {
    public boolean autoPlay;
    public boolean cancelable;
    /**
     * -1 is the default, so a result built without setRequestCode asks for no tab switch.
     */
    public int requestCode = -1;

    public OptionsBuilder setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public OptionsBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public OptionsBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
