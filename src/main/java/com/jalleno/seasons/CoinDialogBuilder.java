/*
 * Collects a coin dialog's settings fluently, most of them into one CoinResultAdBean. build then
 * makes a new CoinDialog from them, while update pours them into an existing dialog. The type
 * fixes both the dialog type and the bean's sceneId. CoinDialog is the concrete dialog, and its ad
 * source is a CoinResultDialog over that same bean.
 */
package com.jalleno.seasons;

import android.app.Activity;

import com.facecm.xy.bean.CoinResultAdBean;
import com.zentetec.common.ad.scene.inapp.base.IDialogAdBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the coin result dialog of one type (100 card, 101 card gift, 106 quiz gift, 107 sign-in,
 * 110 task, ...): the coins, whether a video may double them and by how much, the tracking scene
 * and the callback that hears the video's reward.
 */
public class CoinDialogBuilder {
    public final Activity activity;
    public final int type;
    public final CoinResultAdBean bean = new CoinResultAdBean();
    public boolean cancelable = true;
    public InAppAdDialog.DialogCallback callback;
    public Map<String, String> statsParams = new HashMap<>();
    public int adReward;
    public int adGift;
    public int current;
    public int signCount;
    public int activeCoin;
    public int activeCoinPage;

    public CoinDialogBuilder(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
        // The scene id is the type's number as text; for example, type 107 gives "107".
        bean.sceneId = String.valueOf(type);
    }

    public CoinDialogBuilder setCoin(int coin) {
        bean.coin = coin;
        return this;
    }

    public CoinDialogBuilder setTotalCoin(int totalCoin) {
        // A total also becomes the shown coin amount, and a later setCoin changes only the amount.
        // For example, setTotalCoin(300) then setCoin(100) shows 100 with a total of 300.
        bean.totalCoin = totalCoin;
        return setCoin(totalCoin);
    }

    /** Whether a rewarded video may double the coins. */
    public CoinDialogBuilder setCanDouble(boolean canDouble) {
        bean.canDouble = canDouble;
        return this;
    }

    public CoinDialogBuilder setMultiple(int multiple) {
        bean.coinMultiple = multiple;
        return this;
    }

    /** Tracking scene and position of the dialog's ad (e.g. "coinResultBottom", "checkin"). */
    public CoinDialogBuilder setTrackParams(String scene, String position) {
        bean.scene = scene;
        bean.position = position;
        return this;
    }

    public CoinDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CoinDialogBuilder setCallback(InAppAdDialog.DialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public CoinDialogBuilder setTitle(String title) {
        bean.title = title;
        return this;
    }

    public CoinDialogBuilder setTipsRes(int tipsRes) {
        bean.tipsRes = tipsRes;
        return this;
    }

    public CoinDialogBuilder setAdReward(int adReward) {
        this.adReward = adReward;
        return this;
    }

    public CoinDialogBuilder setAdGift(int adGift) {
        this.adGift = adGift;
        return this;
    }

    public CoinDialogBuilder setCurrent(int current) {
        this.current = current;
        return this;
    }

    public CoinDialogBuilder setStatsParams(Map<String, String> params) {
        // A null map keeps the current one, so statsParams is never null.
        if (params != null) {
            statsParams = params;
        }
        return this;
    }

    public CoinDialogBuilder setSignCount(int signCount) {
        this.signCount = signCount;
        return this;
    }

    public CoinDialogBuilder setActiveCoin(int activeCoin) {
        this.activeCoin = activeCoin;
        return this;
    }

    public CoinDialogBuilder setActiveCoinPage(int activeCoinPage) {
        this.activeCoinPage = activeCoinPage;
        return this;
    }

    public InAppAdDialog build() {
        CoinDialog dialog = new CoinDialog(activity, bean, type);
        // Cancelable stays true unless setCancelable(false) was called.
        dialog.setCancelable(cancelable);
        // The callback is passed on even when it is null.
        dialog.setDialogListener(callback);
        return dialog;
    }

    /** Puts this builder's coins and texts into an already built dialog of the same kind. */
    public InAppAdDialog update(InAppAdDialog dialog) {
        dialog.setDialogType(type);
        dialog.setCancelable(cancelable);
        // Unlike build, update keeps the dialog's existing listener when no callback was given.
        if (callback != null) {
            dialog.setDialogListener(callback);
        }
        dialog.updateAdBean(bean);
        return dialog;
    }

    /** The coin dialog: an in-app ad dialog whose content is a {@link CoinResultDialog}. */
    public static class CoinDialog extends InAppAdDialog {
        public CoinDialog(Activity activity, CoinResultAdBean bean, int type) {
            // Every coin dialog uses the coin_reward_dialog style, whatever its type.
            super(activity, R.style.coin_reward_dialog, bean, type);
        }

        @Override
        public AdSource createAdSource(IDialogAdBean adBean) {
            // The cast expects the dialog's ad bean to be a CoinResultAdBean, as the one passed by
            // the constructor is.
            return new CoinResultDialog((CoinResultAdBean) adBean, this);
        }
    }
}
