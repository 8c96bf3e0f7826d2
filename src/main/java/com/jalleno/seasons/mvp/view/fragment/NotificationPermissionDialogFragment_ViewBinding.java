/*
 * Wires NotificationPermissionDialogFragment's views from its inflated layout and releases them on
 * unbind. The constructor finds each required view by id and assigns it to the target's public
 * field. The cancel and positive views also get debouncing click listeners that both call
 * target.onViewClicked, which tells them apart by id. The views that were given listeners are kept
 * here, so unbind can remove those listeners after nulling the target's fields.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationPermissionDialogFragment_ViewBinding implements Unbinder {
    public NotificationPermissionDialogFragment target;
    public View viewTvCancel;
    public View viewTvPositive;

    @UiThread
    public NotificationPermissionDialogFragment_ViewBinding(final NotificationPermissionDialogFragment target, View source) {
        this.target = target;
        // findRequiredView fails fast with the quoted description if the layout lacks this id,
        // rather than leaving the field null.
        View view = Utils.findRequiredView(source, 2131298389, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, 2131298389, "field 'tvCancel'", TextView.class);
        this.viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, 2131298651, "field 'tvPositive' and method 'onViewClicked'");
        target.tvPositive = Utils.castView(view2, 2131298651, "field 'tvPositive'", TextView.class);
        this.viewTvPositive = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTv = Utils.findRequiredViewAsType(source, 2131297786, "field 'llTv'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298822, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationPermissionDialogFragment target2 = this.target;
        // target doubles as the bound flag. The first call nulls it, so a repeated unbind throws
        // below instead of touching released views.
        if (target2 != null) {
            this.target = null;
            target2.tvCancel = null;
            target2.tvPositive = null;
            target2.llTv = null;
            target2.tvTitle = null;
            this.viewTvCancel.setOnClickListener(null);
            this.viewTvCancel = null;
            this.viewTvPositive.setOnClickListener(null);
            this.viewTvPositive = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
