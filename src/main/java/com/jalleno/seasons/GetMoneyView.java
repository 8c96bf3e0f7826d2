/*
 * Callbacks that the withdraw page's presenter uses to report readiness and errors, and to show
 * tiers, balance and outcome dialogs.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.GetMoneyTimeBean;
import com.jalleno.seasons.bean.response.GetListBean;

import java.util.List;

/** The view of {@link com.jalleno.seasons.mvp.presenter.IGetMoneyPresenter} (the withdraw page). */
public interface GetMoneyView extends MvpView {
    void onReady();

    void onError(String response);

    void onToast(String message);

    /**
     * Takes an int, not text.
     */
    void setActionText(int txt);

    /** The withdrawal tiers (amounts in fen). */
    void showRewardList(List<GetListBean> data);

    /**
     * Removes the tier that has this amount.
     */
    void removeRewardByAmount(int amount);

    /** The balance in coins. */
    void showBalance(int balance);

    void showSuccessDialog();

    void showErrorDialog();

    void openProcessingPage(GetMoneyTimeBean entity);
}
