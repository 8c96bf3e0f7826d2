/*
 * Shows a fixed one-button alert that explains withdrawals: 10000 coins for 1 yuan, one withdrawal
 * a day, and payment within 1-3 working days.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/** A dialog: 提现说明. */
public class WithdrawalExplainFragment extends DialogFragment {
    /**
     * Creates a new dialog on every call, under the tag WithdrawalExplainFragment.
     */
    public static void show(FragmentManager manager) {
        new WithdrawalExplainFragment().show(manager, "WithdrawalExplainFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The button's null listener means a tap only dismisses the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle("提现说明")
                .setMessage("10000金币可兑换1元，每天只能提现一次，提现申请提交后1-3个工作日内到账。")
                .setPositiveButton("知道了", null)
                .create();
    }
}
