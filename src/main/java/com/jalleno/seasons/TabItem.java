/*
 * Plain holder whose getters expose the two public fields.
 */
package com.jalleno.seasons;

/** One tab of the ad tab strip: its icon and name. */
public class TabItem {
    public String iconUrl;
    public String name;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }
}
