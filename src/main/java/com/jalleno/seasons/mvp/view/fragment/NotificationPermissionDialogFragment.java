/*
 * Shows a dialog with cancel and positive buttons. Either button records through AppPreferences
 * that the dialog was shown and then dismisses it. The positive button first opens the
 * notification settings screen.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.ScreenNavigator;
import com.jalleno.seasons.AppPreferences;
import com.evvemex.base.framework.BaseDialogFragment;

public class NotificationPermissionDialogFragment extends BaseDialogFragment {
    @BindView(2131297786)
    public LinearLayout llTv;
    @BindView(2131298389)
    public TextView tvCancel;
    @BindView(2131298651)
    public TextView tvPositive;
    @BindView(2131298822)
    public TextView tvTitle;

    public static NotificationPermissionDialogFragment newInstance() {
        return new NotificationPermissionDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131493047;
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

    /**
     * Both ids share this handler and branch on the clicked id. dismissAllowingStateLoss is used
     * so that dismissing after the host has saved its state does not throw.
     */
    @OnClick({2131298389, 2131298651})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != 2131298389) {
            if (id == 2131298651) {
                ScreenNavigator.openNotificationSettings(getActivity());
                AppPreferences.setShowNotificationDialog(true);
                dismissAllowingStateLoss();
            }
        } else {
            AppPreferences.setShowNotificationDialog(true);
            dismissAllowingStateLoss();
        }
    }
}
