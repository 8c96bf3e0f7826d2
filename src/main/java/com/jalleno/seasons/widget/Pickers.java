/*
 * Serializable row value for the picker. The picker draws and matches showContent through
 * String.valueOf; the id string and the charge and macCoin ints are carried along but not read by
 * the picker.
 */
package com.jalleno.seasons.widget;

import java.io.Serializable;

public class Pickers implements Serializable {
    public int showContent;
    public String showId;
    public int charge;
    public int macCoin;


    public Pickers(int showContent, String showId, int charge, int macCoin) {
        this.showContent = showContent;
        this.showId = showId;
        this.charge = charge;
        this.macCoin = macCoin;
    }

    public int getCharge() {
        return charge;
    }

    public int getMacCoin() {
        return macCoin;
    }

    public int getShowConetnt() {
        return showContent;
    }

    public String getShowId() {
        return showId;
    }
}
