/*
 * Shows a non-cancelable rules dialog that closes through one button in its layout. showRules
 * creates the dialog and shows it under the tag "rules", and initView wires the closing button.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class QuestionTaskRulesFragment extends BaseDialogFragment {

    public static void showRules(FragmentManager fragmentManager){
        DialogFragment questionTaskRulesFragment = new QuestionTaskRulesFragment();
        // Because the dialog is not cancelable, back presses and outside touches do not close it,
        // and the button below is the way out.
        questionTaskRulesFragment.setCancelable(false);
        questionTaskRulesFragment.show(fragmentManager,"rules");
        // Reports the same show to VdsAgent, using the same manager and tag as the call above.
        VdsAgent.showDialogFragment(questionTaskRulesFragment, fragmentManager, "rules");
    }

    @Override
    public void initView(View view) {
        view.findViewById(2131298314).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Dismisses without throwing even if the fragment's state was already saved.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return 2131493136;
    }
}
