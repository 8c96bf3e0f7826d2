/*
 * Partial profile update: both fields start null, so only what a setter touched is sent as a
 * change.
 */
package com.jalleno.seasons.bean.request;

/** Changes the user's daily step target and/or name; unset fields stay as they are. */
public class UpdateRequest extends BaseRequest {
    /**
     * Boxed so that null can stand for unchanged; the int passed to the setter is autoboxed into
     * it.
     */
    public Integer targetStepNumber;
    public String name;

    public void setTargetStepNumber(int targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }

    public void setName(String name) {
        this.name = name;
    }
}
