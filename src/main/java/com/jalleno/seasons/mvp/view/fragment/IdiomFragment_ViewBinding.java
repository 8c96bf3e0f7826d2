/*
 * Wires an inflated idiom page to its IdiomFragment. The constructor looks up each view by id in
 * source and writes it into the fragment's fields, and unbind later undoes this exactly once.
 * Lookups fail fast: a missing id or a view of the wrong class throws, with the quoted field text
 * in the message. The four clickable views are also kept here, because unbind clears the
 * fragment's fields first and still has to remove their listeners afterwards.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalleno.seasons.R;
import com.jalleno.seasons.widget.DrawEntranceView;

/**
 * Binds the idiom page's views. The back, hint and chest views send their clicks to
 * onViewClicked, the rules view to showRules; unbind clears the fields and the listeners.
 */
public class IdiomFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null once unbind has run, which is what makes a second unbind throw.
   */
  public IdiomFragment target;
  /**
   * The back view, kept only so unbind can detach its click listener.
   */
  public View viewBack;
  /**
   * The right-answer view, kept only so unbind can detach its click listener.
   */
  public View viewRightAnswer;
  /**
   * The reward view, kept only so unbind can detach its click listener.
   */
  public View viewReward;
  /**
   * The rules view, kept only so unbind can detach its click listener.
   */
  public View viewRules;

  /**
   * Must run on the UI thread, with source holding every listed id. If a lookup throws, the fields
   * already set stay set.
   */
  @UiThread
  public IdiomFragment_ViewBinding(final IdiomFragment target, View source) {
    this.target = target;

    // Reused for the four views that get a listener. Each is found as a plain view and then cast,
    // so that one reference can be stored, kept and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // Clicks go through Butterknife's debouncing listener, which drops a repeat click that arrives
    // before the first has been handled. It passes the clicked view to onViewClicked, the same
    // method the hint and reward views use.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener need only one typed lookup each.
    target.tvCoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_coin_number, "field 'tvCoinNumber'", TextView.class);
    target.containerCoinNumber = Utils.findRequiredViewAsType(source, R.id.container_coin_number, "field 'containerCoinNumber'", RelativeLayout.class);
    target.rvIdiomQuestion = Utils.findRequiredViewAsType(source, R.id.rv_idiom_question, "field 'rvIdiomQuestion'", RecyclerView.class);
    target.rvAlternative = Utils.findRequiredViewAsType(source, R.id.rv_idiom_alternative, "field 'rvAlternative'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_answer, "field 'tvRightAnswer' and method 'onViewClicked'");
    target.tvRightAnswer = Utils.castView(view, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    viewRightAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_game_guide, "field 'ivGuide'", ImageView.class);
    target.rlGuideTips = Utils.findRequiredViewAsType(source, R.id.rl_game_tips, "field 'rlGuideTips'", RelativeLayout.class);
    target.rlExtraReward = Utils.findRequiredViewAsType(source, R.id.rl_extra_reward, "field 'rlExtraReward'", RelativeLayout.class);
    // The rules view is the only one routed to showRules, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.tvRules, "field 'tvRules' and method 'showRules'");
    target.tvRules = Utils.castView(view, R.id.tvRules, "field 'tvRules'", TextView.class);
    viewRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRules();
      }
    });
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rlContainer'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_idiom, "field 'scrollView'", NestedScrollView.class);
    target.ivFlyCoin = Utils.findRequiredViewAsType(source, R.id.iv_fly_coin, "field 'ivFlyCoin'", ImageView.class);
    target.ivMyCoin = Utils.findRequiredViewAsType(source, R.id.iv_my_coin, "field 'ivMyCoin'", ImageView.class);
    target.tvLeftAnswerTimes = Utils.findRequiredViewAsType(source, R.id.tv_left_answer_times, "field 'tvLeftAnswerTimes'", TextView.class);
    // The class passed to each lookup must match the layout's view, here a MotionLayout; a
    // mismatch throws when the page is bound.
    target.ivPlayGuide = Utils.findRequiredViewAsType(source, R.id.frag_idiom_guide, "field 'ivPlayGuide'", MotionLayout.class);
    target.lottieFiggerGuide = Utils.findRequiredViewAsType(source, R.id.lottie_figger, "field 'lottieFiggerGuide'", LottieAnimationView.class);
    target.rl_entrance = Utils.findRequiredViewAsType(source, R.id.rl_entrance, "field 'rl_entrance'", DrawEntranceView.class);
    target.ivViewEntrance = Utils.findRequiredViewAsType(source, R.id.iv_entrance, "field 'ivViewEntrance'", LottieAnimationView.class);
    target.mTvEntranceCoin = Utils.findRequiredViewAsType(source, R.id.tv_max_coin, "field 'mTvEntranceCoin'", TextView.class);
    target.mTvEntranceValue = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvEntranceValue'", TextView.class);
    target.mTvEntranceDes = Utils.findRequiredViewAsType(source, R.id.tv_idiom_coins_des, "field 'mTvEntranceDes'", TextView.class);
    target.mAdContainerView = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainerView'", ViewGroup.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.viewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'viewBg'", View.class);
    // The reward view shares onViewClicked with the back and hint views.
    view = Utils.findRequiredView(source, R.id.iv_reward, "field 'ivRewardType' and method 'onViewClicked'");
    target.ivRewardType = Utils.castView(view, R.id.iv_reward, "field 'ivRewardType'", ImageView.class);
    viewReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRewardTips = Utils.findRequiredViewAsType(source, R.id.tv_reward_tips, "field 'tvRewardTips'", TextView.class);
    target.tvRewardRedTips = Utils.findRequiredViewAsType(source, R.id.tv_reward_red_tips, "field 'tvRewardRedTips'", TextView.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.frag_idiom_status_bar, "field 'statusBarView'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so its fields can still be cleared after this.target is
    // nulled.
    IdiomFragment target = this.target;
    // A second call throws instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared, so the fragment holds no views after unbinding.
    target.ivBack = null;
    target.tvCoinNumber = null;
    target.containerCoinNumber = null;
    target.rvIdiomQuestion = null;
    target.rvAlternative = null;
    target.tvRightAnswer = null;
    target.ivGuide = null;
    target.rlGuideTips = null;
    target.rlExtraReward = null;
    target.tvRules = null;
    target.rlContainer = null;
    target.scrollView = null;
    target.ivFlyCoin = null;
    target.ivMyCoin = null;
    target.tvLeftAnswerTimes = null;
    target.ivPlayGuide = null;
    target.lottieFiggerGuide = null;
    target.rl_entrance = null;
    target.ivViewEntrance = null;
    target.mTvEntranceCoin = null;
    target.mTvEntranceValue = null;
    target.mTvEntranceDes = null;
    target.mAdContainerView = null;
    target.mainLayout = null;
    target.viewBg = null;
    target.ivRewardType = null;
    target.tvRewardTips = null;
    target.tvRewardRedTips = null;
    target.statusBarView = null;

    // Listeners are removed last, through the kept views, because the fragment's own fields are
    // already null here. Each kept view is then dropped as well.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightAnswer.setOnClickListener(null);
    viewRightAnswer = null;
    viewReward.setOnClickListener(null);
    viewReward = null;
    viewRules.setOnClickListener(null);
    viewRules = null;
  }
}
