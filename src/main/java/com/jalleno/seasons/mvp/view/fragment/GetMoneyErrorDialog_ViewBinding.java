/*
 * Binds the ad container and divider line of GetMoneyErrorDialog into its fields and sends clicks
 * on the close, cancel and confirm views to its onViewClick. Each click view is kept in a field so
 * that unbind can remove its listener. unbind also nulls the two bound fields, which is why the
 * dialog checks mLine for null in its ad callbacks. A second unbind throws.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class GetMoneyErrorDialog_ViewBinding implements Unbinder {
  public GetMoneyErrorDialog target;

  public View closeView;

  public View cancelView;

  public View confirmView;

  @UiThread
  public GetMoneyErrorDialog_ViewBinding(final GetMoneyErrorDialog target, View source) {
    this.target = target;

    View view;
    // The container must be a ViewGroup or this lookup fails, because the ad loader receives it
    // through getAdContainerView.
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", ViewGroup.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    closeView = view;
    // All three listeners pass the clicked view on, and onViewClick tells them apart by id.
    // Debouncing ignores a quick second tap, so a double tap on confirm does not call the confirm
    // listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneyErrorDialog target = this.target;
    // target is cleared first, so calling unbind again throws instead of clearing listeners a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainer = null;
    target.mLine = null;

    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
