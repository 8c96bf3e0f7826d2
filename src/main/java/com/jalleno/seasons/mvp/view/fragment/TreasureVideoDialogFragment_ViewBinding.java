/*
 * A Butter Knife binder for TreasureVideoDialogFragment. The constructor assigns the four bound
 * views to the fragment's fields, and the get-reward and close views also receive click listeners.
 * Both listeners forward to the same onViewClicked method, which tells the buttons apart by view
 * id. unbind nulls the fields, detaches both listeners and releases the target.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class TreasureVideoDialogFragment_ViewBinding implements Unbinder {
  public TreasureVideoDialogFragment target;

  /**
   * Holds the get-reward view outside the fragment so unbind can still detach its listener.
   */
  public View getRewardView;

  /**
   * Holds the close view for the same reason, so its listener can be removed during unbind.
   */
  public View closeView;

  @UiThread
  public TreasureVideoDialogFragment_ViewBinding(final TreasureVideoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method because this one view is required for
    // each of them.
    view = Utils.findRequiredView(source, R.id.tv_get_reward, "field 'tvGetReward' and method 'onViewClicked'");
    target.tvGetReward = Utils.castView(view, R.id.tv_get_reward, "field 'tvGetReward'", TextView.class);
    getRewardView = view;
    // The listener is debounced by Butter Knife, so a quick double tap cannot call onReward twice
    // before the dialog dismisses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRewardCount = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tvRewardCount'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // The local view variable is reused here, and the close view is stored in closeView before the
    // get-reward view reference would be lost.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureVideoDialogFragment target = this.target;
    // A second unbind call fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetReward = null;
    target.tvRewardCount = null;
    target.rlContent = null;
    target.ivClose = null;

    // Removing the listeners releases the anonymous classes' references to the fragment. Each view
    // field is nulled only after its listener is detached.
    getRewardView.setOnClickListener(null);
    getRewardView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
