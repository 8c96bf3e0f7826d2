/*
 * Sets and clears the three view fields of CashProgressBarDialog. The constructor finds each view
 * by id under source and casts it, failing with IllegalStateException naming the field. unbind
 * nulls the fields and throws on a second call.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class CashProgressBarDialog_ViewBinding implements Unbinder {
  public CashProgressBarDialog target;

  @UiThread
  public CashProgressBarDialog_ViewBinding(CashProgressBarDialog target, View source) {
    this.target = target;

    // Looked up by the same raw id that CashProgressBarDialog declares in its BindView annotation.
    target.mCloseDialog = Utils.findRequiredViewAsType(source, 2131296690, "field 'mCloseDialog'", ImageView.class);
    target.mReceiveCash = Utils.findRequiredViewAsType(source, R.id.receive_cash, "field 'mReceiveCash'", TextView.class);
    target.mCashAmount = Utils.findRequiredViewAsType(source, R.id.cash_amount, "field 'mCashAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashProgressBarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseDialog = null;
    target.mReceiveCash = null;
    target.mCashAmount = null;
  }
}
