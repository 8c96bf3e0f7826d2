/*
 * Puts the views of a shake-for-cash screen's layout into fields of the fragment it is given, and
 * clears them again. The constructor looks up each view by resource id under the source view,
 * casts it to the field's type and writes it straight into the target's public fields. unbind
 * nulls those same fields and drops the target. It can succeed only once per instance, and only
 * after the constructor has filled the fields.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class ShakeRedEnvelopeFragment_ViewBinding implements Unbinder {
  /**
   * Reference to the fragment being bound; unbind sets it to null, and that null also marks the
   * instance as already unbound.
   */
  public ShakeRedEnvelopeFragment target;

  @UiThread
  public ShakeRedEnvelopeFragment_ViewBinding(ShakeRedEnvelopeFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class, and the quoted text names the field in that error. Ids and field names
    // do not always match: tv_bottom_task_count fills mNumberOfGoldCoins, and tv_compensate fills
    // mFrequency.
    target.ctlParent = Utils.findRequiredViewAsType(source, R.id.ctl_parent, "field 'ctlParent'", ViewGroup.class);
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    target.v_start_point = Utils.findRequiredView(source, R.id.v_start_point, "field 'v_start_point'");
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.mNumberOfGoldCoins = Utils.findRequiredViewAsType(source, R.id.tv_bottom_task_count, "field 'mNumberOfGoldCoins'", TextView.class);
    target.mCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_bottom_cash_count, "field 'mCashAmount'", TextView.class);
    target.mRlGoldCoinExchange = Utils.findRequiredViewAsType(source, R.id.rl_gold_coin_exchange, "field 'mRlGoldCoinExchange'", RelativeLayout.class);
    target.mRlCashLayout = Utils.findRequiredViewAsType(source, R.id.rl_cash_layout, "field 'mRlCashLayout'", RelativeLayout.class);
    target.mGoldCoinExchange = Utils.findRequiredViewAsType(source, R.id.tv_gold_coin_exchange, "field 'mGoldCoinExchange'", TextView.class);
    target.mWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mWithdraw'", TextView.class);
    target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.ts_scroll_text, "field 'mTextSwitcher'", TextSwitcher.class);
    target.mShakeReceiveCash = Utils.findRequiredViewAsType(source, R.id.image_shake_receive_cash, "field 'mShakeReceiveCash'", ImageView.class);
    target.mRuleDescription = Utils.findRequiredViewAsType(source, R.id.tv_rule_description, "field 'mRuleDescription'", TextView.class);
    target.mImgCashRedIcon = Utils.findRequiredViewAsType(source, R.id.img_cash_red_icon, "field 'mImgCashRedIcon'", ImageView.class);
    target.mTvCashRedEnvelopeTips = Utils.findRequiredViewAsType(source, R.id.tv_cash_envelope_tips, "field 'mTvCashRedEnvelopeTips'", TextView.class);
    target.mRemind = Utils.findRequiredViewAsType(source, R.id.layout_remind, "field 'mRemind'", LinearLayout.class);
    target.mFrequency = Utils.findRequiredViewAsType(source, R.id.tv_compensate, "field 'mFrequency'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvStageOne = Utils.findRequiredViewAsType(source, R.id.tv_stage1, "field 'mTvStageOne'", TextView.class);
    target.mTvStageTwo = Utils.findRequiredViewAsType(source, R.id.tv_stage2, "field 'mTvStageTwo'", TextView.class);
    target.mTvStageThree = Utils.findRequiredViewAsType(source, R.id.tv_stage3, "field 'mTvStageThree'", TextView.class);
    target.mTvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'mTvReceive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is nulled. A
    // second call sees null and throws IllegalStateException instead of silently doing nothing.
    ShakeRedEnvelopeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each assignment releases one view reference, so the fragment no longer holds the views of
    // the old layout after unbinding.
    target.ctlParent = null;
    target.v_start_point = null;
    target.ivGuide = null;
    target.mNumberOfGoldCoins = null;
    target.mCashAmount = null;
    target.mRlGoldCoinExchange = null;
    target.mRlCashLayout = null;
    target.mGoldCoinExchange = null;
    target.mWithdraw = null;
    target.mTextSwitcher = null;
    target.mShakeReceiveCash = null;
    target.mRuleDescription = null;
    target.mImgCashRedIcon = null;
    target.mTvCashRedEnvelopeTips = null;
    target.mRemind = null;
    target.mFrequency = null;
    target.mProgressBar = null;
    target.mTvStageOne = null;
    target.mTvStageTwo = null;
    target.mTvStageThree = null;
    target.mTvReceive = null;
  }
}
