/*
 * Binds the views of a DebrisCollectionFragment with Butter Knife. The constructor fills six view
 * fields on the fragment and connects two clickable views to its onClick method, and unbind undoes
 * both. The two clickable views are kept in fields only so unbind can remove their listeners.
 * unbind may be called once per binding.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;
import com.jalleno.seasons.widget.LotteryView;

public class DebrisCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here means the binding has already been
   * released.
   */
  private DebrisCollectionFragment target;

  private View view2131298345;

  private View view2131296987;

  @UiThread
  public DebrisCollectionFragment_ViewBinding(final DebrisCollectionFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field if the id is absent
    // from source or the view has another class, so a layout mismatch fails at bind time rather
    // than on first use.
    target.mLotteryView = Utils.findRequiredViewAsType(source, R.id.mLotteryView, "field 'mLotteryView'", LotteryView.class);
    target.mIvCenterTop = Utils.findRequiredViewAsType(source, R.id.mIvCenterTop, "field 'mIvCenterTop'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
    target.mRecyclerTimes = Utils.findRequiredViewAsType(source, R.id.mRecyclerTimes, "field 'mRecyclerTimes'", RecyclerView.class);
    target.mNestedScrollVew = Utils.findRequiredViewAsType(source, R.id.mNestedScrollVew, "field 'mNestedScrollVew'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.mTvClickGo, "method 'onClick'");
    view2131298345 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once. Both views share that handler, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvClickTigerGo, "method 'onClick'");
    view2131296987 = view;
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
    DebrisCollectionFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view fields that the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLotteryView = null;
    target.mIvCenterTop = null;
    target.mProgressBar = null;
    target.mTvProgress = null;
    target.mRecyclerTimes = null;
    target.mNestedScrollVew = null;

    view2131298345.setOnClickListener(null);
    view2131298345 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
  }
}
