/*
 * Narrows Callback2 to its own type without adding any members.
 */
package com.jalleno.seasons;

public interface StepCallback extends Callback2 {
}
