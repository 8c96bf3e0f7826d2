/*
 * Shows a two-button dialog that is tied to the EventBus2 bus. It registers when its view is
 * created and unregisters in onDestroy; between those points, an
 * OtherDeviceLoginDialogDismissEvent dismisses it on the main thread. The cancel button dismisses
 * the dialog and posts a CloseAppEvent. The positive button opens LoginActivity and leaves the
 * dialog showing.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.EventBus2;
import org.greenrobot.eventbus.Subscribe;
import com.jalleno.seasons.bean.event.CloseAppEvent;
import com.jalleno.seasons.bean.event.OtherDeviceLoginDialogDismissEvent;
import com.jalleno.seasons.mvp.view.activity.LoginActivity;
import com.evvemex.base.framework.BaseDialogFragment;

import org.greenrobot.eventbus.ThreadMode;

public class OtherDeviceLoginDialogFragment extends BaseDialogFragment {
    @BindView(2131297786)
    public LinearLayout llTv;
    @BindView(2131298389)
    public TextView tvCancel;
    @BindView(2131298425)
    public TextView tvContent;
    @BindView(2131298651)
    public TextView tvPositive;
    @BindView(2131298822)
    public TextView tvTitle;

    public static OtherDeviceLoginDialogFragment newInstance() {
        return new OtherDeviceLoginDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131493129;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The isRegistered check keeps a repeated onCreateView, when the view is rebuilt, from
        // registering the same subscriber twice.
        if (!EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().register(this);
        }
        // Outside touches cannot cancel the dialog, so it closes only through the cancel button or
        // the dismiss event.
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregistering in onDestroy rather than onDestroyView means the dismiss event can still
        // arrive after the view is gone. dismissAllowingStateLoss tolerates a host whose state has
        // already been saved.
        if (EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OtherDeviceLoginDialogDismissEvent event) {
        dismissAllowingStateLoss();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initListener(View view) {
    }

    @OnClick({2131298389, 2131298651})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != 2131298389) {
            if (id == 2131298651) {
                LoginActivity.start(getActivity());
            }
        } else {
            dismissAllowingStateLoss();
            EventBus2.getDefault().post(new CloseAppEvent());
        }
    }
}
