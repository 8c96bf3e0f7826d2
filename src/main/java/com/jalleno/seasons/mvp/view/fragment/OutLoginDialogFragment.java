/*
 * Both buttons are wired in initListener. initView and initData have nothing to do because the
 * layout needs no filling.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.evvemex.base.framework.BaseDialogFragment;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.R;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.event.LogoutEvent;

/** Asks before logging out; confirming forgets the kept user and posts {@link LogoutEvent}. */
public class OutLoginDialogFragment extends BaseDialogFragment {

    public static DialogFragment newInstance() {
        return new OutLoginDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_out_login_dialog;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initListener(View view) {
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where a plain dismiss would throw.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tv_positive).setOnClickListener(v -> {
            // The stored user and config are cleared before the event is posted, so anything
            // reacting to LogoutEvent already finds them gone.
            UserManager.getInstance().saveUserInfo(null);
            AppPreferences.setConfigResponse(null);
            dismissAllowingStateLoss();
            EventBus2.getDefault().post(new LogoutEvent());
        });
    }

    @Override
    public void initData() {
    }
}
