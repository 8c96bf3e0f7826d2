/*
 * Routes clicks on tv_click to AnswerRedBagFragment.onViewClicked and detaches that listener on
 * unbind.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class AnswerRedBagFragment_ViewBinding implements Unbinder {
  public AnswerRedBagFragment target;

  public View viewClick;

  @UiThread
  public AnswerRedBagFragment_ViewBinding(final AnswerRedBagFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_click, "method 'onViewClicked'");
    viewClick = view;
    // The debouncing listener drops a click that arrives right after another, so quick repeat taps
    // post one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerRedBagFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching the listener drops the anonymous class that holds the fragment, so the view no
    // longer references it.
    viewClick.setOnClickListener(null);
    viewClick = null;
  }
}
