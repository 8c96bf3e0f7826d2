/*
 * Connects the two buttons of a DelAccountFragment to its onViewClick method through Butter Knife,
 * and unbind detaches them again. The button views are held in fields only so that unbind can
 * reach them.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class DelAccountFragment_ViewBinding implements Unbinder {
  private DelAccountFragment target;

  private View view2131296382;

  private View view2131296375;

  @UiThread
  public DelAccountFragment_ViewBinding(final DelAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout. Both listeners pass
    // on the clicked view, so onViewClick chooses the action by view id.
    view = Utils.findRequiredView(source, R.id.tvgoout, "method 'onViewClick'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContinueLogin, "method 'onViewClick'");
    view2131296375 = view;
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
    DelAccountFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the view fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
