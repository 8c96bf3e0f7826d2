/*
 * Connects GetMoneyIngFragment to its layout. The constructor assigns the three text fields and
 * routes back_view clicks to onBackClick through a debouncing listener. unbind clears the fields
 * and the listener, and it can only run once.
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

public class GetMoneyIngFragment_ViewBinding implements Unbinder {
  public GetMoneyIngFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  public View backView;

  @UiThread
  public GetMoneyIngFragment_ViewBinding(final GetMoneyIngFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing or has the wrong view type, so the
    // layout must contain all four ids.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'mTvSubmitTime'", TextView.class);
    target.mTvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'mTvDealTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneyIngFragment target = this.target;
    // The target is set to null here, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
    target.mTvSubmitTime = null;
    target.mTvDealTime = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
