/*
 * Binds ShakeRedBagFragment's views from a layout. It assigns iv_open and mFlAdContainer and fails
 * if either id is missing or has the wrong view type. Debounced clicks on iv_open go to
 * onViewClicked. unbind clears both fields and the click listener.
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

import com.jalleno.seasons.R;

public class ShakeRedBagFragment_ViewBinding implements Unbinder {
  public ShakeRedBagFragment target;

  public View ivOpenView;

  @UiThread
  public ShakeRedBagFragment_ViewBinding(final ShakeRedBagFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the switch in onViewClicked sees the iv_open id.
        target.onViewClicked(p0);
      }
    });
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fragment's fields still be cleared after this.target is nulled. The
    // null target then makes a second unbind throw.
    ShakeRedBagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_open = null;
    target.mFlAdContainer = null;

    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
  }
}
