/*
 * Binds the turntable screen's views from an inflated layout into the fields of a
 * TurntableFragment and routes taps on four of them to its onViewClicked. The constructor looks up
 * each view by id in source and casts it to the field's type. It also keeps each clickable view in
 * a field of this class. unbind later nulls every fragment field it set and detaches the four
 * click listeners, so it runs once, after the constructor; a second call throws.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalleno.seasons.widget.DrawEntranceView;
import com.jalleno.seasons.widget.TurntableProgressView;
import com.kwad.sdk.R;

public class TurntableFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  public TurntableFragment target;

  /**
   * The clickable views are held here apart from the fragment's fields, so unbind can still reach
   * them to remove listeners after it has cleared the fragment's references.
   */
  public View ivBackView;

  public View rlStartView;

  public View ivRewardTypeView;

  public View llAutoViewHolder;

  /**
   * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException if the id is
   * absent from source or the view has another type. The quoted description names the field in
   * that error. The annotation requires a call on the UI thread.
   */
  @UiThread
  public TurntableFragment_ViewBinding(final TurntableFragment target, View source) {
    this.target = target;

    target.ivGuide = Utils.findRequiredViewAsType(source, 2131296909, "field 'ivGuide'", ImageView.class);
    target.lottieFiggerGuide = Utils.findRequiredViewAsType(source, 2131297810, "field 'lottieFiggerGuide'", LottieAnimationView.class);
    // Clickable views go through findRequiredView and then castView, so the untyped View can be
    // kept for unbind while the fragment field gets the cast type.
    View view;
    view = Utils.findRequiredView(source, 2131296837, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, 2131296837, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous debounced tap has
    // been handled, so a rapid double tap reaches onViewClicked once. All four listeners call the
    // same method, which must tell the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView6 = Utils.findRequiredViewAsType(source, 2131298249, "field 'textView6'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, 2131298078, "field 'rlTitle'", RelativeLayout.class);
    target.tvMyCoinName = Utils.findRequiredViewAsType(source, 2131298622, "field 'tvMyCoinName'", TextView.class);
    target.tvMyCoinNumber = Utils.findRequiredViewAsType(source, 2131298623, "field 'tvMyCoinNumber'", TextView.class);
    target.rlMyCoin = Utils.findRequiredViewAsType(source, 2131298021, "field 'rlMyCoin'", RelativeLayout.class);
    target.ivLuckTurntable = Utils.findRequiredViewAsType(source, 2131296936, "field 'ivLuckTurntable'", ImageView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, 2131297001, "field 'ivStart'", ImageView.class);
    target.rlTurntable = Utils.findRequiredViewAsType(source, 2131298083, "field 'rlTurntable'", RelativeLayout.class);
    target.adContainerView = Utils.findRequiredViewAsType(source, 2131296582, "field 'adContainerView'", ViewGroup.class);
    target.tvRuleTitle = Utils.findRequiredViewAsType(source, 2131298705, "field 'tvRuleTitle'", TextView.class);
    target.rlRule = Utils.findRequiredViewAsType(source, 2131298053, "field 'rlRule'", RelativeLayout.class);
    target.tvRules = Utils.findRequiredViewAsType(source, 2131298706, "field 'tvRules'", TextView.class);
    target.ivPlayGuide = Utils.findRequiredViewAsType(source, 2131296960, "field 'ivPlayGuide'", MotionLayout.class);
    target.rl_entrance = Utils.findRequiredViewAsType(source, 2131297981, "field 'rl_entrance'", DrawEntranceView.class);
    target.ivViewEntrance = Utils.findRequiredViewAsType(source, 2131297033, "field 'ivViewEntrance'", LottieAnimationView.class);
    target.mTvEntranceCoin = Utils.findRequiredViewAsType(source, 2131298484, "field 'mTvEntranceCoin'", TextView.class);
    target.mTvEntranceValue = Utils.findRequiredViewAsType(source, 2131298486, "field 'mTvEntranceValue'", TextView.class);
    target.mTvEntranceDes = Utils.findRequiredViewAsType(source, 2131298485, "field 'mTvEntranceDes'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, 2131298432, "field 'tvCount'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, 2131298064, "field 'rlStart' and method 'onViewClicked'");
    target.rlStart = Utils.castView(view, 2131298064, "field 'rlStart'", RelativeLayout.class);
    rlStartView = view;
    // Same debounced routing as ivBack, passing the rlStart view itself to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCoinLab = Utils.findRequiredViewAsType(source, 2131296872, "field 'ivCoinLab'", ImageView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, 2131297949, "field 'rlContainer'", RelativeLayout.class);
    target.ivMyCoin = Utils.findRequiredViewAsType(source, 2131296819, "field 'ivMyCoin'", ImageView.class);
    // No cast is requested for viewBg, so it is stored as a plain View.
    target.viewBg = Utils.findRequiredView(source, 2131298959, "field 'viewBg'");
    target.rlFlyCoin = Utils.findRequiredViewAsType(source, 2131297986, "field 'rlFlyCoin'", RelativeLayout.class);
    target.ivBgTurntable = Utils.findRequiredViewAsType(source, 2131296844, "field 'ivBgTurntable'", ImageView.class);
    target.rlExtraReward = Utils.findRequiredViewAsType(source, 2131297984, "field 'rlExtraReward'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131296985, "field 'ivRewardType' and method 'onViewClicked'");
    target.ivRewardType = Utils.castView(view, 2131296985, "field 'ivRewardType'", ImageView.class);
    ivRewardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRewardRedTips = Utils.findRequiredViewAsType(source, 2131298700, "field 'tvRewardRedTips'", TextView.class);
    target.tvRewardTips = Utils.findRequiredViewAsType(source, 2131298701, "field 'tvRewardTips'", TextView.class);
    target.mTurntableProgressView = Utils.findRequiredViewAsType(source, 2131298310, "field 'mTurntableProgressView'", TurntableProgressView.class);
    // llAutoViewHolder plays the same role for unbind as the other three held views, despite its
    // different suffix.
    view = Utils.findRequiredView(source, 2131297670, "field 'llAutoView' and method 'onViewClicked'");
    target.llAutoView = Utils.castView(view, 2131297670, "field 'llAutoView'", LinearLayout.class);
    llAutoViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAutoIcon = Utils.findRequiredViewAsType(source, 2131296836, "field 'ivAutoIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // fragment while any later unbind finds null.
    TurntableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view tree be collected even if the fragment instance
    // lives on.
    target.ivGuide = null;
    target.lottieFiggerGuide = null;
    target.ivBack = null;
    target.textView6 = null;
    target.rlTitle = null;
    target.tvMyCoinName = null;
    target.tvMyCoinNumber = null;
    target.rlMyCoin = null;
    target.ivLuckTurntable = null;
    target.ivStart = null;
    target.rlTurntable = null;
    target.adContainerView = null;
    target.tvRuleTitle = null;
    target.rlRule = null;
    target.tvRules = null;
    target.ivPlayGuide = null;
    target.rl_entrance = null;
    target.ivViewEntrance = null;
    target.mTvEntranceCoin = null;
    target.mTvEntranceValue = null;
    target.mTvEntranceDes = null;
    target.tvCount = null;
    target.scrollView = null;
    target.rlStart = null;
    target.ivCoinLab = null;
    target.rlContainer = null;
    target.ivMyCoin = null;
    target.viewBg = null;
    target.rlFlyCoin = null;
    target.ivBgTurntable = null;
    target.rlExtraReward = null;
    target.ivRewardType = null;
    target.tvRewardRedTips = null;
    target.tvRewardTips = null;
    target.mTurntableProgressView = null;
    target.llAutoView = null;
    target.ivAutoIcon = null;

    // Each anonymous listener captures the fragment, so removing it stops a view that outlives
    // unbind from calling onViewClicked on a fragment whose view fields are now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlStartView.setOnClickListener(null);
    rlStartView = null;
    ivRewardTypeView.setOnClickListener(null);
    ivRewardTypeView = null;
    llAutoViewHolder.setOnClickListener(null);
    llAutoViewHolder = null;
  }
}
