/*
 * A process-wide debug flag, held in a static field and set through setDebug.
 */
package com.ui.config;

/**
 * Debug switch of the UI library.
 */
public class ProcessConfig {
    public static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
