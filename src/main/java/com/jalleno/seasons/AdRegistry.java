/*
 * AdManager implements it, and findRecord returns null for a null or unrecorded ad.
 */
package com.jalleno.seasons;

/** Finds the record of a full-screen ad on show. */
public interface AdRegistry {
    AdRecord findRecord(AdInfo ad);
}
