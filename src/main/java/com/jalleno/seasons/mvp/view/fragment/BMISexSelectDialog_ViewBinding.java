/*
 * Wires the dialog's three option views to onSureExitClicked and removes those click listeners on
 * unbind. The view references are held in fields so unbind can detach the listeners it installed.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class BMISexSelectDialog_ViewBinding implements Unbinder {
  public BMISexSelectDialog target;

  public View maleView;

  public View femaleView;

  public View cancelView;

  @UiThread
  public BMISexSelectDialog_ViewBinding(BMISexSelectDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_male, "method 'onSureExitClicked'");
    maleView = view;
    // DebouncingOnClickListener drops extra clicks arriving in quick succession, so one tap does
    // not report the choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureExitClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "method 'onSureExitClicked'");
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureExitClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onSureExitClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureExitClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null. Detaching each listener below is what
    // stops clicks from reaching the dialog afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
