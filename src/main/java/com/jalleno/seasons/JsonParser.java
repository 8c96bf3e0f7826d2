/*
 * Base for parsers that turn a JSONObject into a config object, plus JsonData, a base for those
 * objects that keeps the JSON they came from.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/** Reads a config object of type T from JSON. */
public abstract class JsonParser<T> {
    public abstract T parse(@NonNull JSONObject json);

    /** Base of the parsed config objects; keeps the JSON it was loaded from. */
    public static class JsonData {
        public JSONObject json;

        public void load(@NonNull JSONObject json) {
            // Keeps the same object, not a copy, so later changes to it show here.
            this.json = json;
        }
    }
}
