/*
 * Binds a new-user red bag fragment's open button and ad container from its inflated view, and
 * undoes that binding once. The constructor looks up both required views by id, stores them on the
 * target and routes the open button's clicks through a debouncing listener to onViewClicked;
 * unbind clears those references and the listener.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewUserRedBagFragment_ViewBinding implements Unbinder {
    public NewUserRedBagFragment target;
    public View viewIvOpen;

    @UiThread
    public NewUserRedBagFragment_ViewBinding(final NewUserRedBagFragment target, View source) {
        this.target = target;
        // One lookup serves both the field and the click binding, so the same View is cast, kept
        // in viewIvOpen and given the listener.
        View view = Utils.findRequiredView(source, 2131296953, "field 'iv_open' and method 'onViewClicked'");
        target.iv_open = Utils.castView(view, 2131296953, "field 'iv_open'", ImageView.class);
        this.viewIvOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFlAdContainer = Utils.findRequiredViewAsType(source, 2131296582, "field 'mFlAdContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewUserRedBagFragment target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.iv_open = null;
            target2.mFlAdContainer = null;
            this.viewIvOpen.setOnClickListener(null);
            this.viewIvOpen = null;
            return;
        }
        // A second unbind call lands here, because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
