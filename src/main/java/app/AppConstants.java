/*
 * Holds the build-time flag TEST_MODE, a constant fixed at false.
 */
package app;

/**
 * Build constants of the app.
 */
public class AppConstants {
    public static final boolean TEST_MODE = false;
}
