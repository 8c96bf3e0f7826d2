/*
 * Connects ScrapCardListFragment's view fields and three click handlers to the views of an
 * inflated layout, and undoes that in unbind. The constructor looks up each id in source, casts it
 * where the field needs a specific widget type, and stores it on the target. The three clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind clears the target's view fields first and then the listeners, and it may run only once
 * per binding.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class ScrapCardListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; finding null here is how a second unbind call is detected.
   */
  public ScrapCardListFragment target;

  public View newGuideLayoutView;

  public View newGuideItemView;

  public View backView;

  @UiThread
  public ScrapCardListFragment_ViewBinding(final ScrapCardListFragment target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source, so the same found view is
    // cast, stored on the target and given a listener.
    View view;
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.mTvTotalCoin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'mTvTotalCoin'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvCardNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_card_num_left, "field 'mTvCardNumLeft'", TextView.class);
    target.mTvCardTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_card_time_left, "field 'mTvCardTimeLeft'", TextView.class);
    target.mTvCardTimeLeftNoCard = Utils.findRequiredViewAsType(source, R.id.tv_card_time_left_no_card, "field 'mTvCardTimeLeftNoCard'", TextView.class);
    target.mNoCardLayout = Utils.findRequiredView(source, R.id.no_card_layout, "field 'mNoCardLayout'");
    target.mLoadingLayout = Utils.findRequiredView(source, R.id.net_loading_layout, "field 'mLoadingLayout'");
    target.mRvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'mRvCardList'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_guide, "field 'mNewGuideLayout' and method 'onNewGuideLayoutClick'");
    target.mNewGuideLayout = Utils.castView(view, R.id.rl_guide, "field 'mNewGuideLayout'", RelativeLayout.class);
    newGuideLayoutView = view;
    // The debouncing listener ignores further clicks until the re-enable it posts to the view has
    // run, so a quick double tap calls onNewGuideLayoutClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewGuideLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_guide, "field 'mIvNewGuide' and method 'onNewGuideItemClick'");
    target.mIvNewGuide = Utils.castView(view, R.id.iv_new_guide, "field 'mIvNewGuide'", ImageView.class);
    newGuideItemView = view;
    // Same debouncing as above, so rapid taps on the guide image reach onNewGuideItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewGuideItemClick();
      }
    });
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.ivFlyCoin = Utils.findRequiredViewAsType(source, R.id.iv_fly_coin, "field 'ivFlyCoin'", ImageView.class);
    target.ivMyCoin = Utils.findRequiredViewAsType(source, R.id.iv_my_coin, "field 'ivMyCoin'", ImageView.class);
    // back_layout has no field on the target; it is looked up only to attach onBackClick, so
    // backView is the only reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onBackClick'");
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
    ScrapCardListFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.mTvTotalCoin = null;
    target.mTvTotalMoney = null;
    target.mTvCardNumLeft = null;
    target.mTvCardTimeLeft = null;
    target.mTvCardTimeLeftNoCard = null;
    target.mNoCardLayout = null;
    target.mLoadingLayout = null;
    target.mRvCardList = null;
    target.mScrollView = null;
    target.mNewGuideLayout = null;
    target.mIvNewGuide = null;
    target.ivGuide = null;
    target.ivFlyCoin = null;
    target.ivMyCoin = null;

    // Clearing the listeners drops the anonymous classes' reference to the target, so these views
    // no longer call into the fragment after unbind.
    newGuideLayoutView.setOnClickListener(null);
    newGuideLayoutView = null;
    newGuideItemView.setOnClickListener(null);
    newGuideItemView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
