/*
 * Carries dialog-ad values behind IDialogAdBean. The string fields start empty except adSwitch,
 * which starts null, coinMultiple starts at 1, and every getter returns its field as set.
 */
package com.facecm.xy.bean;

import com.jalleno.seasons.AdConfig;
import com.zentetec.common.ad.scene.inapp.base.IDialogAdBean;

/** A gift dialog with an ad: its scene, position and the coins of the gift. */
public class GiftDialogAdBean implements IDialogAdBean {
    public String scene = "";
    public String position = "";
    public String from = "";
    public String sceneId = "";
    public String adSwitch;
    public int coin;
    public int coinMultiple = 1;
    public boolean adDisabled;

    @Override
    public boolean isAdDisabled() {
        // The ad is off when this dialog disables it or the app-wide AdConfig switch is off;
        // either one is enough. The switch is read again on every call.
        return adDisabled || AdConfig.isDisabled();
    }

    @Override
    public String getScene() {
        return scene;
    }

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public int getCoin() {
        return coin;
    }

    @Override
    public int getCoinMultiple() {
        return coinMultiple;
    }

    @Override
    public String getFrom() {
        return from;
    }

    @Override
    public String getSceneId() {
        return sceneId;
    }

    @Override
    public String getAdSwitch() {
        return adSwitch;
    }
}
