/*
 * Binds InsufficientCashDialog's OK text view to mTextView and nulls it on unbind(), which throws
 * if called a second time.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class InsufficientCashDialog_ViewBinding implements Unbinder {
  public InsufficientCashDialog target;

  @UiThread
  public InsufficientCashDialog_ViewBinding(InsufficientCashDialog target, View source) {
    this.target = target;

    // Throws if dialog_insufficient_cash has no TextView with id tv_ok.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsufficientCashDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
