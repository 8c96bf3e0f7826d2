/*
 * Adds coin-result fields to the gift dialog bean; coinDoubleAdId starts at 1, and getCoinAmount
 * returns the inherited coin, not totalCoin.
 */
package com.facecm.xy.bean;

/**
 * A coin result dialog: the coins won, whether a video may double them (and the ad id of that
 * video), and the dialog's texts.
 */
public class CoinResultAdBean extends GiftDialogAdBean {
    public boolean canDouble;
    public int coinDoubleAdId = 1;
    public int totalCoin;
    public String title;
    public int tipsRes;

    public int getCoinAmount() {
        return coin;
    }
}
