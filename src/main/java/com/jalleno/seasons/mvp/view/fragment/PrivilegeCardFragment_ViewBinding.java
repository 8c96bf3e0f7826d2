/*
 * Connects a PrivilegeCardFragment to its layout. It binds one text field and gives two views
 * click listeners that forward to the fragment's onClick. Both clicked views are kept in fields so
 * unbind can remove their listeners and drop the references.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class PrivilegeCardFragment_ViewBinding implements Unbinder {
  public PrivilegeCardFragment target;

  public View firstClickView;

  public View secondClickView;

  @UiThread
  public PrivilegeCardFragment_ViewBinding(final PrivilegeCardFragment target, View source) {
    this.target = target;

    View view;
    target.mTvProbability = Utils.findRequiredViewAsType(source, R.id.tv_probability, "field 'mTvProbability'", TextView.class);
    // Both click targets call the same onClick, so the fragment must tell them apart by the view
    // it is passed. The debouncing listener ignores a click that comes too soon after another.
    view = Utils.findRequiredView(source, 2131296587, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296869, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.mTvProbability = null;

      // The listeners capture target, so leaving them attached would keep the fragment reachable
      // from these views.
      firstClickView.setOnClickListener(null);
      firstClickView = null;
      secondClickView.setOnClickListener(null);
      secondClickView = null;
  }
}
