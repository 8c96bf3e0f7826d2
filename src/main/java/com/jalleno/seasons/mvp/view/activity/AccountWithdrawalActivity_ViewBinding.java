/*
 * Connects AccountWithdrawalActivity to its layout. The constructor finds the recycler view and
 * four clickable views, and routes every click to the activity's single onViewClicked handler. It
 * keeps each clickable view in a field so that unbind can remove the listeners and drop all
 * references. unbind may run only once.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class AccountWithdrawalActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value is how a second unbind is detected.
     */
    public AccountWithdrawalActivity target;

    /**
     * Kept only so that unbind can reach the same views and clear their listeners.
     */
    public View view2131296837;
    public View view2131296996;
    public View view2131298490;
    public View view2131298961;

    @UiThread
    public AccountWithdrawalActivity_ViewBinding(final AccountWithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception mentioning "field 'rcWithdrawal'" if the layout lacks this id or the
        // view is not a RecyclerView.
        target.rcWithdrawal = Utils.findRequiredViewAsType(source, R.id.rc_withdrawal, "field 'rcWithdrawal'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131296837 = view;
        // Each listener is a ButterKnife debouncing listener, so rapid repeat taps are collapsed
        // before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views call the same handler, which tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        view2131296996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onViewClicked'");
        view2131298490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view2131298961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first, so a second unbind throws instead of touching views that
        // were already released.
        AccountWithdrawalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the activity's reference to the recycler view so it does not outlive the binding.
        target.rcWithdrawal = null;

        // Removing each listener releases the anonymous class that holds the activity.
        view2131296837.setOnClickListener(null);
        view2131296837 = null;
        view2131296996.setOnClickListener(null);
        view2131296996 = null;
        view2131298490.setOnClickListener(null);
        view2131298490 = null;
        view2131298961.setOnClickListener(null);
        view2131298961 = null;
    }
}
