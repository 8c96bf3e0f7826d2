/*
 * Binds the toolbar title TextView into GetMoneyExplanationFragment and forwards clicks on the
 * return bar item to its onClick. The listener passes the clicked view on, so onClick can switch
 * on its id. unbind nulls the title, removes the listener and throws if it has already run.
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

public class GetMoneyExplanationFragment_ViewBinding implements Unbinder {
  public GetMoneyExplanationFragment target;

  public View returnView;

  @UiThread
  public GetMoneyExplanationFragment_ViewBinding(final GetMoneyExplanationFragment target,
      View source) {
    this.target = target;

    View view;
    // This fails at once if the title view is missing or is not a TextView, before any click
    // wiring is done.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bar_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneyExplanationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
