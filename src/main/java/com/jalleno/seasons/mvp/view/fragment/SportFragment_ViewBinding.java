/*
 * Assigns SportFragment's eight view fields from the inflated layout, checking each by id and
 * type; a missing or mistyped view throws with the field's name. No click listeners are set here,
 * as SportFragment wires its buttons itself in initView. unbind nulls all eight fields so the
 * fragment holds no views after destruction.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class SportFragment_ViewBinding implements Unbinder {
  public SportFragment target;

  @UiThread
  public SportFragment_ViewBinding(SportFragment target, View source) {
    this.target = target;

    target.mSetUp = Utils.findRequiredViewAsType(source, R.id.mSetUp, "field 'mSetUp'", ImageView.class);
    target.mGoFast = Utils.findRequiredViewAsType(source, R.id.mGoFast, "field 'mGoFast'", ImageView.class);
    target.mRun = Utils.findRequiredViewAsType(source, R.id.mRun, "field 'mRun'", ImageView.class);
    target.mTvGoFastKcal = Utils.findRequiredViewAsType(source, R.id.mTvGoFastKcal, "field 'mTvGoFastKcal'", TextView.class);
    target.mTvRunKcal = Utils.findRequiredViewAsType(source, R.id.mTvRunKcal, "field 'mTvRunKcal'", TextView.class);
    target.mTvKcal = Utils.findRequiredViewAsType(source, R.id.mTvKcal, "field 'mTvKcal'", TextView.class);
    target.mTvAllKcal = Utils.findRequiredViewAsType(source, R.id.mTvAllKcal, "field 'mTvAllKcal'", TextView.class);
    target.mTvStep = Utils.findRequiredViewAsType(source, R.id.mTvStep, "field 'mTvStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail the null check above.
    this.target = null;

    target.mSetUp = null;
    target.mGoFast = null;
    target.mRun = null;
    target.mTvGoFastKcal = null;
    target.mTvRunKcal = null;
    target.mTvKcal = null;
    target.mTvAllKcal = null;
    target.mTvStep = null;
  }
}
