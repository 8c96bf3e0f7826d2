/*
 * Binds CashResultDialog's three views from the inflated layout and wires tv_fentun to
 * onViewClicked through Butter Knife's debounced listener. The constructor fails if a required id
 * is missing or has the wrong type. unbind may run once; it clears the dialog's view fields and
 * removes the listener.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class CashResultDialog_ViewBinding implements Unbinder {
  public CashResultDialog target;

  public View receiveCashView;

  @UiThread
  public CashResultDialog_ViewBinding(CashResultDialog target, View source) {
    this.target = target;

    View view;
    target.mCloseDialog = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mCloseDialog'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_fentun, "field 'mReceiveCash' and method 'onViewClicked'");
    target.mReceiveCash = Utils.castView(view, R.id.tv_fentun, "field 'mReceiveCash'", TextView.class);
    // Kept so that unbind can detach the click listener from this same view after target's fields
    // are cleared.
    receiveCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_result_amount, "field 'mCashAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashResultDialog target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseDialog = null;
    target.mReceiveCash = null;
    target.mCashAmount = null;

    receiveCashView.setOnClickListener(null);
    receiveCashView = null;
  }
}
