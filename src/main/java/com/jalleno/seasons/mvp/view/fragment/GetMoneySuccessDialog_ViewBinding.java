/*
 * Connects GetMoneySuccessDialog to its layout. The constructor assigns the ad container, both
 * buttons and the divider line, and sends clicks on both buttons to onViewClick through debouncing
 * listeners. unbind clears the four fields and both listeners, and a second call throws because
 * the target is already cleared.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;
import com.zentetec.common.ui.widget.ripple.RippleTextView;

public class GetMoneySuccessDialog_ViewBinding implements Unbinder {
  public GetMoneySuccessDialog target;

  /**
   * The raw views are kept here so that unbind can remove their listeners after the dialog's
   * fields are set to null.
   */
  public View btnView;

  public View closeView;

  @UiThread
  public GetMoneySuccessDialog_ViewBinding(final GetMoneySuccessDialog target, View source) {
    this.target = target;

    View view;
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.offer1, "field 'mAdContainer'", ViewGroup.class);
    // The btn view is both a field and a click source; it is cast to RippleTextView, and a
    // different view type throws.
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtnView' and method 'onViewClick'");
    target.mBtnView = Utils.castView(view, R.id.btn, "field 'mBtnView'", RippleTextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClick can tell the two buttons apart by id.
        target.onViewClick(p0);
      }
    });
    // btn_close follows the same pattern and is cast to TextView.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mCloseView' and method 'onViewClick'");
    target.mCloseView = Utils.castView(view, R.id.btn_close, "field 'mCloseView'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The line only needs to be a View, so no cast check is made.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneySuccessDialog target = this.target;
    // After the first unbind the target is null, and this line rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainer = null;
    target.mBtnView = null;
    target.mCloseView = null;
    target.mLine = null;

    // Listeners are removed from the kept views because the dialog's fields have already been set
    // to null above.
    btnView.setOnClickListener(null);
    btnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
