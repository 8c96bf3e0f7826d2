/*
 * Parses text into a JSONObject and returns null instead of throwing.
 */
package com.jalleno.seasons;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
    /** The JSON object in the text, null when it is empty or not an object. */
    public static JSONObject parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            // Text that is not an object, such as "[1]" or "abc", throws JSONException and gives
            // null.
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
