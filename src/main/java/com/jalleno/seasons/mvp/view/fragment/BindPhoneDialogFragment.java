/*
 * Full-screen prompt asking the user to bind a phone number, with a cancel button and a confirm
 * button. Cancel just closes it. Confirm opens BindPhoneFragment in the host activity, records a
 * userBind event with EventTracker2 and then closes. The style is set in onCreate, and taps
 * outside the dialog do not close it.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class BindPhoneDialogFragment extends BaseMvpDialogFragment {

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_tv)
    public LinearLayout llTv;
    public Unbinder unbinder;

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bind_phone_layout;
    }

    @Override
    public void initView(View rootView) {
        // Relies on getDialog() already being non-null when initView runs.
        getDialog().setCanceledOnTouchOutside(false);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, where dismiss would throw.
                dismissAllowingStateLoss();
            }
        });

        // Casts the host to BaseMvpActivity, so any other host throws ClassCastException. It then
        // opens BindPhoneFragment over the page on screen, tracks the event and closes.
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((BaseMvpActivity)getActivity()).startFragment(((BaseMvpActivity)getActivity()).currentFragment, BindPhoneFragment.newInstance());
                EventTracker2.track("userBind");
                dismissAllowingStateLoss();
            }
        });
    }


    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenTransparentDialog);
    }

    @Override
    public void onDestroyView() {
        // Unbinds only when a binder has been stored in unbinder, and does so before the base
        // class destroys the view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
