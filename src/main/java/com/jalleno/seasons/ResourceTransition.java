package com.jalleno.seasons;

/** Animation applied when a loaded resource reaches its target (none is used: resources show at once). */
public interface ResourceTransition<R> {
}
