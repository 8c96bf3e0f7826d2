/*
 * The two calls the withdrawal page makes to its presenter: load the grades, then submit the
 * chosen amount and grade.
 */
package com.jalleno.seasons;

/** The account-withdrawal presenter: loads the withdrawal grades and submits one. */
public interface WithdrawalContract {
    void loadAccountList();

    void submitWithdrawal(String amount, String grade);
}
