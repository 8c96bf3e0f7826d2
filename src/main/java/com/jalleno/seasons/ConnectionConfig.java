/*
 * Stores the three connection values exactly as given, in fields named title, subtitle and
 * description. A Properties object starts empty and is changed through getProperties.
 */
package com.jalleno.seasons;

import java.util.Properties;

/**
 * Where a pooled connection goes: the JDBC address (title), user (subtitle), password
 * (description) and any further driver properties.
 */
public class ConnectionConfig {
    public String title;
    public String subtitle;
    public String description;
    /**
     * Never null, since it is created with the object.
     */
    public Properties properties = new Properties();

    public ConnectionConfig(String url, String user, String password) {
        this.title = url;
        this.subtitle = user;
        this.description = password;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public Properties getProperties() {
        return properties;
    }
}
