/*
 * A Butter Knife binder for SurpriseRedBagFragment. The constructor finds iv_open, stores it in
 * the fragment and wires its clicks to onViewClicked, then binds the ad container field. unbind
 * nulls both fields and detaches the click listener.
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

public class SurpriseRedBagFragment_ViewBinding implements Unbinder {
  public SurpriseRedBagFragment target;

  /**
   * Kept separately from target so unbind can still detach the listener after the fragment fields
   * are cleared.
   */
  public View openView;

  @UiThread
  public SurpriseRedBagFragment_ViewBinding(final SurpriseRedBagFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the iv_open field and the click binding, so the same view is cast,
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    openView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that follows another too closely,
    // which limits rapid taps to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurpriseRedBagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_open = null;
    target.mFlAdContainer = null;

    // Detaching the listener drops the anonymous class's reference to the fragment. It must run
    // before openView is nulled.
    openView.setOnClickListener(null);
    openView = null;
  }
}
