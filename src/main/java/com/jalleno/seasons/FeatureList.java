/*
 * Holds a ROM's identifying features as a plain ArrayList of key, value and condition triples,
 * with no wrapper around the list.
 */
package com.jalleno.seasons;

import java.util.ArrayList;

/** The features that identify a ROM: each names a system property, a value and how they compare. */
public class FeatureList extends ArrayList<FeatureList.FeatureItem> {

    /**
     * Every field starts null and changes only through its setter or a direct write; nothing here
     * checks or compares the values.
     */
    public static class FeatureItem {
        public String key;
        public String value;
        public String condition;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }
    }
}
