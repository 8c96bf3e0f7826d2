/*
 * Fills the coin reward dialog's slots with the coin icon, the background and a double button
 * built in code. It keeps that button's visibility in step with the bean's canDouble flag. A
 * reward both counts the text up to the new amount and removes the button.
 */
package com.jalleno.seasons;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facecm.xy.bean.CoinResultAdBean;
import com.zentetec.common.ad.scene.inapp.base.IDialogAdBean;

/**
 * The coin result dialog: the coins won and, when the coins may be doubled, a "watch a video to
 * double" button; a rewarded video counts the coins up to the doubled amount.
 */
public class CoinResultDialog extends CoinRewardDialog {
    public TextView doubleButton;

    public CoinResultDialog(CoinResultAdBean adBean, InAppAdDialog dialog) {
        super(adBean, dialog);
    }

    public CoinResultAdBean coinBean() {
        return (CoinResultAdBean) adBean;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ads_coin_icon;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.ads_coin_background;
    }

    @Override
    public View createContent() {
        doubleButton = new TextView(dialogView.getContext());
        doubleButton.setId(R.id.coin_double_button);
        doubleButton.setGravity(Gravity.CENTER);
        doubleButton.setText(R.string.ads_coin_double);
        doubleButton.setBackgroundResource(R.drawable.ads_double_button);
        coinDoubleButton = doubleButton;
        return doubleButton;
    }

    @Override
    public void updateViews() {
        // Relies on createContent having run first, since doubleButton is built there.
        super.updateViews();
        doubleButton.setVisibility(coinBean().canDouble ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAdBean(IDialogAdBean bean) {
        super.setAdBean(bean);
    }

    @Override
    public int getCoinDoubleAdId() {
        // Returns 0 when doubling is off, whatever coinDoubleAdId holds.
        return coinBean().canDouble ? coinBean().coinDoubleAdId : 0;
    }

    @Override
    public String getAdSwitchKey() {
        return "coinDouble";
    }

    @Override
    public void onReward(int amount) {
        // Counts from the old amount before storing the new one; for example, 50 doubled to 100
        // counts from 50 to 100. Hiding the button stops a second doubling from this dialog.
        animateCount(coinAmount, amount);
        coinAmount = amount;
        doubleButton.setVisibility(View.GONE);
    }

    @Override
    public void onCountUpdate(int value) {
        countText.setText(String.valueOf(value));
    }
}
