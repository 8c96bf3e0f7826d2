/*
 * A read-only contract for ad dialog data; it holds no state and leaves each value to the
 * implementing class.
 */
package com.zentetec.common.ad.scene.inapp.base;

/** Data of an in-app ad dialog: its scene and position, the coins it shows and its ad switch. */
public interface IDialogAdBean {
    boolean isAdDisabled();

    String getScene();

    String getPosition();

    int getCoin();

    int getCoinMultiple();

    String getFrom();

    String getSceneId();

    String getAdSwitch();
}
