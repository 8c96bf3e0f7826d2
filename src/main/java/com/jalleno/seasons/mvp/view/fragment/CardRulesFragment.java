/*
 * Rules dialog for the scratch cards: showRulesDialog shows a new instance under a fixed tag, and
 * its OK button dismisses it, allowing state loss.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evvemex.base.framework.BaseDialogFragment;
import com.jalleno.seasons.R;

/** The scratch-card rules. */
public class CardRulesFragment extends BaseDialogFragment {
    public static void showRulesDialog(FragmentManager manager) {
        // The fixed tag lets the dialog be found later through the manager's findFragmentByTag.
        new CardRulesFragment().show(manager, "CardRulesFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_card_rules;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initListener(View view) {
        view.findViewById(R.id.tv_card_rules_ok).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void initData() {
    }
}
