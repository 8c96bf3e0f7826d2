/*
 * Callbacks the withdrawal presenter drives: the payout accounts to list, then either the server's
 * record of a done withdrawal or a failure message.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.response.CoinRecordResponse;
import com.jalleno.seasons.bean.response.GoldPayAccountResponse;

import java.util.List;

/** The view of {@link com.jalleno.seasons.mvp.presenter.AccountWithdrawalPresenter}. */
public interface AccountWithdrawalView extends MvpView {
    void showAccountList(List<GoldPayAccountResponse> goldPayAccountList);

    /** The server took the withdrawal. */
    void onWithdrawalDone(CoinRecordResponse response);

    /** The server refused it (over the balance, the second one today ...) or could not be reached. */
    void onWithdrawalFailed(String message);
}
