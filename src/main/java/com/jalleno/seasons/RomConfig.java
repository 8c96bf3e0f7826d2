/*
 * Holds a version number plus ROM entries keyed by id in a LinkedHashMap, which keeps entries in
 * the order they were put. setRomItems replaces the whole map.
 */
package com.jalleno.seasons;

import java.util.LinkedHashMap;

/** The ROM match config: its version and the known ROMs by id. */
public class RomConfig {
    public int version;
    public LinkedHashMap<Integer, RomItem> romItems = new LinkedHashMap<>();

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public LinkedHashMap<Integer, RomItem> getRomItems() {
        return romItems;
    }

    public void setRomItems(LinkedHashMap<Integer, RomItem> romItems) {
        this.romItems = romItems;
    }
}
