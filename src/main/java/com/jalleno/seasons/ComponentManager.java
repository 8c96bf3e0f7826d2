/*
 * Holds one lazily created shared instance whose started flag records that start was called;
 * calling start again leaves it true.
 */
package com.jalleno.seasons;

/**
 * Starts the app's deferred components once the user has agreed to the privacy policy.
 */
public class ComponentManager {
    public static ComponentManager instance;

    public boolean started;

    public static synchronized ComponentManager getInstance() {
        if (instance == null) {
            instance = new ComponentManager();
        }
        return instance;
    }

    public void start() {
        started = true;
    }
}
