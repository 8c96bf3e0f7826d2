/*
 * Contract for objects that report whether they are active and can be dismissed at once.
 */
package com.jalleno.seasons;

public interface Dismissable {

    boolean isActive();
    void dismissNow();
}
