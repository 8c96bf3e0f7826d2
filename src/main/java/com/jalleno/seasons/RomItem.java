/*
 * Getters and setters over public fields. featureItems starts as an empty FeatureList, so a
 * RomItem never given features still has a list rather than null.
 */
package com.jalleno.seasons;

/** One ROM of the match config: id, name and the system features that identify it. */
public class RomItem {
    public int romId;
    public String romName;
    public FeatureList featureItems = new FeatureList();

    public int getRomId() {
        return romId;
    }

    public void setRomId(int romId) {
        this.romId = romId;
    }

    public String getRomName() {
        return romName;
    }

    public void setRomName(String romName) {
        this.romName = romName;
    }

    public FeatureList getFeatureItems() {
        return featureItems;
    }

    public void setFeatureItems(FeatureList featureItems) {
        this.featureItems = featureItems;
    }
}
