/*
 * One callback receives each event batch as a JSON object.
 */
package com.jalleno.seasons;

import org.json.JSONObject;

/** Sees each batch of events before it is uploaded. */
public interface EventCallback {
    void onEvents(JSONObject events);
}
