/*
 * Connects a RetailStyleOneFragment to its layout by giving two views debouncing click listeners.
 * Both listeners call onViewClicked with the tapped view. No fragment fields are bound, so the
 * binding keeps only the two views. unbind detaches both listeners and drops the views, and a
 * second unbind throws.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class RetailStyleOneFragment_ViewBinding implements Unbinder {
  public RetailStyleOneFragment target;

  public View viewClickedOne;

  public View viewClickedTwo;

  @UiThread
  public RetailStyleOneFragment_ViewBinding(final RetailStyleOneFragment target, View source) {
    this.target = target;

    View view;
      // findRequiredView throws if an id is missing, so the layout must contain both click
      // targets.
      view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
      viewClickedOne = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
      view = Utils.findRequiredView(source, 2131297008, "method 'onViewClicked'");
      viewClickedTwo = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
      }

  @Override
  @CallSuper
  public void unbind() {
    RetailStyleOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      // Detaching both listeners breaks the link from the views back to target. The local copy of
      // target serves only for the null check.
      viewClickedOne.setOnClickListener(null);
      viewClickedOne = null;
      viewClickedTwo.setOnClickListener(null);
      viewClickedTwo = null;
  }
}
