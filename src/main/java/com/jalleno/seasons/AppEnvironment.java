/*
 * Holds one shared Config, reached through getInstance().getConfig() or the public field; its type
 * value is public and can be changed.
 */
package com.jalleno.seasons;

/** The app's setup: the type under which its remote settings are kept. */
public class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();
    public final Config config = new Config();

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /** The settings type of the coin app's dialogs (the screens read 120). */
        public int type = 120;

        public int getType() {
            return type;
        }
    }
}
