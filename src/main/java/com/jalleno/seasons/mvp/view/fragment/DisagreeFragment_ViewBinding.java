/*
 * Wires the exit and agree buttons of DisagreeFragment's layout to its onViewClick method and
 * detaches them in unbind. Both are ButterKnife debouncing listeners, so a rapid repeat click is
 * dropped. The two views are held in fields only so that unbind can remove their listeners.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class DisagreeFragment_ViewBinding implements Unbinder {
  public DisagreeFragment target;

  public View exitView;

  public View agreeView;

  @UiThread
  public DisagreeFragment_ViewBinding(final DisagreeFragment target, View source) {
    this.target = target;

    View view;
    // This throws if the layout lacks the view, and the description string names the handler in
    // the error message.
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "method 'onViewClick'");
    agreeView = view;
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
    DisagreeFragment target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    exitView.setOnClickListener(null);
    exitView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
