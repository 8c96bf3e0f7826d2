/*
 * Declares one getter for the Context an implementer works in.
 */
package com.jalleno.seasons;

import android.content.Context;

/**
 * Anything that hands out the Context it works in (e.g. an adapter for its holders).
 */
public interface ContextHolder {
    Context getContext();
}
