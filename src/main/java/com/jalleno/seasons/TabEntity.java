/*
 * Builds a tab from a name and an icon address by filling its parent's fields.
 */
package com.jalleno.seasons;

/** An ad as a tab of the ad tab strip. */
public class TabEntity extends TabItem {
    public TabEntity(String name, String iconUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
    }
}
