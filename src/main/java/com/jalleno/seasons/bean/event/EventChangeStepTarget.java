/*
 * An immutable event carrying the new daily step target to the pages that show it.
 */
package com.jalleno.seasons.bean.event;

/** The daily step target was changed to {@link #targetSteps}. */
public class EventChangeStepTarget {
    public final int targetSteps;

    public EventChangeStepTarget(int targetSteps) {
        this.targetSteps = targetSteps;
    }

    public int getTargetSteps() {
        return targetSteps;
    }
}
