/*
 * Binds OtherDeviceLoginDialogFragment's title, content, cancel, positive and container views from
 * the inflated layout, and releases them on unbind. The cancel and positive views each get a
 * debouncing listener that forwards to target.onViewClicked, which branches on the view id. The
 * binding keeps those two views so unbind can detach their listeners. Every lookup is required, so
 * a layout missing any of these ids fails during construction.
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

public class OtherDeviceLoginDialogFragment_ViewBinding implements Unbinder {
    public OtherDeviceLoginDialogFragment target;
    public View viewTvCancel;
    public View viewTvPositive;

    @UiThread
    public OtherDeviceLoginDialogFragment_ViewBinding(final OtherDeviceLoginDialogFragment target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298822, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, 2131298425, "field 'tvContent'", TextView.class);
        // The view is looked up once and used for both the field and the listener, so the cast and
        // the click wiring refer to the same widget.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherDeviceLoginDialogFragment target2 = this.target;
        // Nulling target first marks the binding as cleared, so a later unbind reaches the
        // IllegalStateException.
        if (target2 != null) {
            this.target = null;
            target2.tvTitle = null;
            target2.tvContent = null;
            target2.tvCancel = null;
            target2.tvPositive = null;
            target2.llTv = null;
            this.viewTvCancel.setOnClickListener(null);
            this.viewTvCancel = null;
            this.viewTvPositive.setOnClickListener(null);
            this.viewTvPositive = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
