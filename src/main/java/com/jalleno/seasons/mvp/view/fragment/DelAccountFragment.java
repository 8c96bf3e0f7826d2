/*
 * Shows a two-button dialog. One button calls AppPreferences.clearAree, closes the dialog and
 * posts an ExitEvent on EventBus2; the other button only closes the dialog. toggleDialog is the
 * way in, and it uses the class's simple name as the fragment tag.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.OnClick;

import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.ExitEvent;
import com.jalleno.seasons.R;
import com.evvemex.base.framework.BaseDialogFragment;

public class DelAccountFragment extends BaseDialogFragment {

    public static void toggleDialog(FragmentManager manager) {
        // If a fragment with this tag is already attached it is removed, otherwise a new dialog is
        // shown, so two calls in a row open the dialog and then close it.
        Fragment prev = manager.findFragmentByTag(DelAccountFragment.class.getSimpleName());
        if (prev != null) {
            manager.beginTransaction().remove(prev).commitAllowingStateLoss();
        } else {
            DialogFragment dialog = new DelAccountFragment();
            dialog.show(manager, DelAccountFragment.class.getSimpleName());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_del_account;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initListener(View rootView) {

    }

    @OnClick({R.id.tvgoout, R.id.tvContinueLogin})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvgoout:
                // Preferences are handled and the dialog is dismissed before the ExitEvent goes
                // out, so subscribers react after both steps.
                AppPreferences.clearAree();
                dismissAllowingStateLoss();
                EventBus2.getDefault().post(new ExitEvent());
                break;
            case R.id.tvContinueLogin:
                dismissAllowingStateLoss();
                break;
        }
    }
}
