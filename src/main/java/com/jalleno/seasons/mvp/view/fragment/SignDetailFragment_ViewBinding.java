/*
 * Connects the check-in screen's layout to SignDetailFragment. The constructor fills the
 * fragment's public view fields by resource id and attaches click listeners to the back button,
 * the remind switch and the banner. Clicks are routed to onViewClicked or onBannerAdClick. The
 * three clicked views are also kept here, so unbind can clear the fragment's fields and then
 * detach those listeners.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;
import com.ui.RoundImageView;

public class SignDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, and that null blocks a second unbind.
   */
  public SignDetailFragment target;

  /**
   * Kept apart from the target's fields because unbind nulls those fields before it removes the
   * click listeners.
   */
  public View ivBackView;

  public View switchRemindMeView;

  public View bannerAdView;

  @UiThread
  public SignDetailFragment_ViewBinding(final SignDetailFragment target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    View view;
    // The quoted text names both the field and the click method, so a missing view reports both in
    // the thrown error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already being
    // handled. This keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back button and the remind switch share onViewClicked, which tells them apart by
        // view id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
    target.tvTips3 = Utils.findRequiredViewAsType(source, R.id.tv_tips3, "field 'tvTips3'", TextView.class);
    target.tvSign1 = Utils.findRequiredViewAsType(source, R.id.tv_sign1, "field 'tvSign1'", TextView.class);
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
    target.tvSign2 = Utils.findRequiredViewAsType(source, R.id.tv_sign2, "field 'tvSign2'", TextView.class);
    target.recyclerSign = Utils.findRequiredViewAsType(source, R.id.recycler_sign, "field 'recyclerSign'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.switch_remind_me, "field 'switchRemindMe' and method 'onViewClicked'");
    target.switchRemindMe = Utils.castView(view, R.id.switch_remind_me, "field 'switchRemindMe'", ImageView.class);
    switchRemindMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.banner_ad, "field 'bannerAd' and method 'onBannerAdClick'");
    target.bannerAd = Utils.castView(view, R.id.banner_ad, "field 'bannerAd'", RoundImageView.class);
    bannerAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The banner has its own handler and does not go through onViewClicked.
        target.onBannerAdClick();
      }
    });
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.mAdContainer, "field 'mAdContainer'", FrameLayout.class);
    target.mAdParent = Utils.findRequiredViewAsType(source, R.id.ad_parent, "field 'mAdParent'", FrameLayout.class);
    target.mAdTabView = Utils.findRequiredView(source, R.id.ad_tab_id, "field 'mAdTabView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailFragment target = this.target;
    // The target is read into a local before being nulled, so its fields can still be cleared. A
    // repeated call throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvTips3 = null;
    target.tvSign1 = null;
    target.tvSignCount = null;
    target.tvSign2 = null;
    target.recyclerSign = null;
    target.switchRemindMe = null;
    target.rlSign = null;
    target.bannerAd = null;
    target.mAdContainer = null;
    target.mAdParent = null;
    target.mAdTabView = null;

    // Listeners are detached through the stored views, since the target's matching fields are
    // already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    switchRemindMeView.setOnClickListener(null);
    switchRemindMeView = null;
    bannerAdView.setOnClickListener(null);
    bannerAdView = null;
  }
}
