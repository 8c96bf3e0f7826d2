/*
 * Connects the ScrapCardFragment fields to views in the source layout, and its back and guide
 * buttons to onBackClick and onGuideClick. The constructor does every lookup at once, and unbind
 * undoes them in the same way. Because unbind clears target, it may run only once for each
 * binding.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;
import com.jalleno.seasons.widget.MaskCardView;

public class ScrapCardFragment_ViewBinding implements Unbinder {
  public ScrapCardFragment target;

  public View backView;

  public View guideView;

  @UiThread
  public ScrapCardFragment_ViewBinding(final ScrapCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.bl_root, "field 'mParentView'", ViewGroup.class);
    target.mTvTotalCoin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'mTvTotalCoin'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mRvScrapCard = Utils.findRequiredViewAsType(source, R.id.rv_scrap_card, "field 'mRvScrapCard'", GridView.class);
    target.mMaskCardView = Utils.findRequiredViewAsType(source, R.id.mask_card_view, "field 'mMaskCardView'", MaskCardView.class);
    target.mTvCardWinText = Utils.findRequiredViewAsType(source, R.id.tv_card_win_text, "field 'mTvCardWinText'", TextView.class);
    target.mIvWin = Utils.findRequiredViewAsType(source, R.id.iv_win, "field 'mIvWin'", ImageView.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mTvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'mTvRewardNum'", TextView.class);
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.adContainerView, "field 'adContainerView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    // Debouncing listeners drop rapid repeat clicks, so fast taps do not call onBackClick or
    // onGuideClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide, "method 'onGuideClick'");
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrapCardFragment target = this.target;
    // A second unbind throws instead of clearing the fields again; setting target to null first
    // marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentView = null;
    target.mTvTotalCoin = null;
    target.mTvTotalMoney = null;
    target.mRvScrapCard = null;
    target.mMaskCardView = null;
    target.mTvCardWinText = null;
    target.mIvWin = null;
    target.mTvReward = null;
    target.mTvRewardNum = null;
    target.adContainerView = null;

    // Removing the listeners stops the button views from keeping the fragment reachable through
    // the anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    guideView.setOnClickListener(null);
    guideView = null;
  }
}
