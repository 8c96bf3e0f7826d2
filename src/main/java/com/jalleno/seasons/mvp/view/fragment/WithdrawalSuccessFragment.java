/*
 * Shows a fixed one-button alert confirming that a withdrawal request was submitted and should
 * arrive within 1-3 working days.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/** A dialog: 提现申请已提交. */
public class WithdrawalSuccessFragment extends DialogFragment {
    /**
     * Each call adds a new instance, using the class name as its tag.
     */
    public static void show(FragmentManager manager) {
        new WithdrawalSuccessFragment().show(manager, "WithdrawalSuccessFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Building the alert in onCreateDialog lets DialogFragment manage its lifecycle; the null
        // button listener only dismisses.
        return new AlertDialog.Builder(getActivity())
                .setTitle("提现申请已提交")
                .setMessage("提现申请已提交，预计1-3个工作日内到账。")
                .setPositiveButton("知道了", null)
                .create();
    }
}
